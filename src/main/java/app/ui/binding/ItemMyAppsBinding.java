/*
 * Turns an inflated app list item into a holder of typed views: seven are found by id, and the
 * root is exposed both through getRoot and as container. inflate always takes a parent, inflates
 * the item layout detached from it, attaches it on request and hands the root to bind. bind stops
 * at the first id it does not find in the tree and throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class ItemMyAppsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up as an AppCompatTextView, so a view of an incompatible type under this id fails
     * with ClassCastException at its assignment in bind.
     */
    public final AppCompatTextView btnCTA;

    /**
     * The root itself, cast in bind rather than looked up, so getRoot() and container return the
     * same view.
     */
    public final ConstraintLayout container;

    public final AppCompatImageView ivIcon;

    public final AppCompatImageView ivStatus;

    public final MaterialCardView mcv;

    public final MaterialCardView mcvIcon;

    public final AppCompatTextView tvSubTitle;

    public final AppCompatTextView tvTitle;

    private ItemMyAppsBinding(ConstraintLayout rootView, AppCompatTextView btnCTA,
            ConstraintLayout container, AppCompatImageView ivIcon,
            AppCompatImageView ivStatus, MaterialCardView mcv,
            MaterialCardView mcvIcon, AppCompatTextView tvSubTitle,
            AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCTA = btnCTA;
        this.container = container;
        this.ivIcon = ivIcon;
        this.ivStatus = ivStatus;
        this.mcv = mcv;
        this.mcvIcon = mcvIcon;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true; attachToRoot stays false below so the
     * item root, not parent, reaches bind.
     */
    public static ItemMyAppsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.item_my_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root with all seven ids among its descendants; the first id in
     * lookup order that is absent decides the error message.
     */
    public static ItemMyAppsBinding bind(View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = AppResources.ViewIds.btnCTA;
            AppCompatTextView btnCTA = ViewBindings.findChildViewById(rootView, id);
            if (btnCTA == null) {
                break missingId;
            }

            // The cast runs after the btnCTA check, so with btnCTA present, a root of another type
            // fails here with ClassCastException before the remaining lookups.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivStatus;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = AppResources.ViewIds.mcv;
            // If ivIcon and ivStatus are found and mcv is not, the break leaves id at the mcv id,
            // and the exception names mcv even if mcvIcon and the texts are missing too.
            MaterialCardView mcv = ViewBindings.findChildViewById(rootView, id);
            if (mcv == null) {
                break missingId;
            }

            id = AppResources.ViewIds.mcvIcon;
            MaterialCardView mcvIcon = ViewBindings.findChildViewById(rootView, id);
            if (mcvIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvSubTitle;
            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new ItemMyAppsBinding((ConstraintLayout) rootView, btnCTA, container, ivIcon,
                    ivStatus, mcv, mcvIcon, tvSubTitle, tvTitle);
        }
        // The name in package:type/entry form ties the failure to the layout XML entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
