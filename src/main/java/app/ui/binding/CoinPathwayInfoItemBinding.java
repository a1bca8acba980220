/*
 * Holds typed references to the views of the coin pathway info item layout: the root
 * ConstraintLayout, a bottom line view, two image views and three text views. inflate builds the
 * view tree from the layout resource and hands it to bind. bind looks up each child by id, then
 * either returns a binding holding all six or throws an exception naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Concrete ViewBinding implementation for: item_coin_pathway_info.xml
 */
public final class CoinPathwayInfoItemBinding implements ViewBinding {
    /**
     * Root of the inflated item, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final AppCompatImageView ivCTA;

    @NonNull
    public final AppCompatImageView ivTitle;

    @NonNull
    public final AppCompatTextView tvCTA;

    @NonNull
    public final AppCompatTextView tvMoreInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    private CoinPathwayInfoItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull View bottomLine,
                                        @NonNull AppCompatImageView ivCTA,
                                        @NonNull AppCompatImageView ivTitle,
                                        @NonNull AppCompatTextView tvCTA,
                                        @NonNull AppCompatTextView tvMoreInfo,
                                        @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.ivCTA = ivCTA;
        this.ivTitle = ivTitle;
        this.tvCTA = tvCTA;
        this.tvMoreInfo = tvMoreInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinPathwayInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent can still supply layout params, then
        // adds the view separately; passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_coin_pathway_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinPathwayInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so when a break leaves this block it names the
        // missing view; for example, with bottomLine present but ivCTA absent, the message ends in
        // the resource name of ivCTA and later ids are never checked.
        missingId: {
        id = R.id.bottomLine;
        View bottomLine = ViewBindings.findChildViewById(rootView, id);
        if (bottomLine == null) {
            break missingId;
        }
        id = R.id.ivCTA;
        AppCompatImageView ivCTA = ViewBindings.findChildViewById(rootView, id);
        if (ivCTA == null) {
            break missingId;
        }
        id = R.id.ivTitle;
        AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
        if (ivTitle == null) {
            break missingId;
        }
        id = R.id.tvCTA;
        AppCompatTextView tvCTA = ViewBindings.findChildViewById(rootView, id);
        if (tvCTA == null) {
            break missingId;
        }
        id = R.id.tvMoreInfo;
        AppCompatTextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvMoreInfo == null) {
            break missingId;
        }
        id = R.id.tvTitle;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // Reached only when all six lookups succeed.
        return new CoinPathwayInfoItemBinding((ConstraintLayout) rootView, bottomLine, ivCTA,
                ivTitle, tvCTA, tvMoreInfo, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
