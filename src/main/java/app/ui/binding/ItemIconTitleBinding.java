/*
 * Wraps an already inflated ConstraintLayout root and its four required children: an icon, two
 * text views and a plain separator view. bind is the only way to obtain an instance. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIconTitleBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Set from the same root as rootLayout, so this field and getRoot return one object.
     */
    public final ConstraintLayout layoutRoot;
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView tvSubTitle;
    public final AppCompatTextView tvTitle;
    public final View separatorView;
    private ItemIconTitleBinding(ConstraintLayout rootLayout, ConstraintLayout layoutRoot, AppCompatImageView ivIcon, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle, View separatorView) {
        this.rootLayout = rootLayout;
        this.layoutRoot = layoutRoot;
        this.ivIcon = ivIcon;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.separatorView = separatorView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Unlike bindings that cast the root only at the end, this one casts first. A root that is not
     * a ConstraintLayout throws ClassCastException before any child lookup.
     */
    public static ItemIconTitleBinding bind(View rootView) {
        int id;
        AppCompatImageView ivIcon;
        AppCompatTextView tvSubTitle;
        AppCompatTextView tvTitle;
        View separatorView;
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        id = AppResources.ViewIds.ivIcon;
        ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
            id = AppResources.ViewIds.tvSubTitle;
            tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle != null) {
                id = AppResources.ViewIds.tvTitle;
                tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // The separator is found under ViewIds.view and is stored as plain View,
                    // without a cast.
                    id = AppResources.ViewIds.view;
                    separatorView = ViewBindings.findChildViewById(rootView, id);
                    if (separatorView != null) {
                        // rootLayout is passed twice, filling both the private root and the public
                        // layoutRoot.
                        return new ItemIconTitleBinding(rootLayout, rootLayout, ivIcon, tvSubTitle, tvTitle, separatorView);
                    }
                }
            }
        }
        // id still holds the lookup that failed; for example, a missing tvTitle yields that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
