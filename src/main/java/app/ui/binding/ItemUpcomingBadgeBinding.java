/*
 * Binds the item_upcoming_badge layout to typed final fields. Its ConstraintLayout root holds a
 * nested ConstraintLayout, an image, two text views and three plain View elements. inflate builds
 * the hierarchy and passes its root to bind. bind looks up the seven required children by ID in a
 * fixed order and returns an instance only when every one is present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpcomingBadgeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout badgeInfoLayout;

    public final AppCompatImageView badgeIcon;

    public final AppCompatTextView levelText;

    public final AppCompatTextView xpText;

    /**
     * Declared as plain View, so bind checks only that a view with this ID exists, with no
     * narrower class required.
     */
    public final View circleCenterView;

    public final View endView;

    public final View startView;

    private ItemUpcomingBadgeBinding(ConstraintLayout rootView, ConstraintLayout badgeInfoLayout,
            AppCompatImageView badgeIcon, AppCompatTextView levelText, AppCompatTextView xpText,
            View circleCenterView, View endView, View startView) {
        this.rootView = rootView;
        this.badgeInfoLayout = badgeInfoLayout;
        this.badgeIcon = badgeIcon;
        this.levelText = levelText;
        this.xpText = xpText;
        this.circleCenterView = circleCenterView;
        this.endView = endView;
        this.startView = startView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemUpcomingBadgeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only shapes layout parameters; addView then
        // attaches when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_upcoming_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemUpcomingBadgeBinding bind(View rootView) {
        // After a failed lookup this still holds the ID that was searched for, which the throw
        // reports. For example, if viewEnd is absent, viewStart is never checked and the message
        // names viewEnd.
        int id;
        missingId: {
            id = R.id.clBadgeInfo;
            ConstraintLayout badgeInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeInfoLayout == null) {
                break missingId;
            }

            id = R.id.ivBadge;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.tvXP;
            AppCompatTextView xpText = ViewBindings.findChildViewById(rootView, id);
            if (xpText == null) {
                break missingId;
            }

            id = R.id.viewCircleCenter;
            View circleCenterView = ViewBindings.findChildViewById(rootView, id);
            if (circleCenterView == null) {
                break missingId;
            }

            id = R.id.viewEnd;
            View endView = ViewBindings.findChildViewById(rootView, id);
            if (endView == null) {
                break missingId;
            }

            id = R.id.viewStart;
            View startView = ViewBindings.findChildViewById(rootView, id);
            if (startView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException, not the missing-view error, if the root is
            // not a ConstraintLayout.
            return new ItemUpcomingBadgeBinding((ConstraintLayout) rootView, badgeInfoLayout, badgeIcon, levelText, xpText, circleCenterView, endView, startView);
        }
        // Reached only after a break; getResourceName turns the numeric ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
