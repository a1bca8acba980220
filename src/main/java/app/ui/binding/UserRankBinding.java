/*
 * Gives typed access to an already inflated user rank row: crown, rank, profile and XP images,
 * three text views and a background view under a ConstraintLayout root. Only bind is offered, so
 * the caller inflates the layout and passes its root. bind casts the root into rootLayout, looks
 * up the other children in a fixed order and throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class UserRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same instance as the private rootView; bind fills it by casting the root, not by an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView crownIcon;

    @NonNull
    public final AppCompatImageView rankIcon;

    @NonNull
    public final AppCompatImageView profilePic;

    @NonNull
    public final AppCompatImageView xpIcon;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView userNameText;

    @NonNull
    public final AppCompatTextView userXpCountText;

    /**
     * Typed as plain View, so bind checks only that a view with this id exists, not its class.
     */
    @NonNull
    public final View imageBackground;

    /**
     * Called only from bind, once each child reference has passed its null check.
     */
    private UserRankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
                            @NonNull AppCompatImageView crownIcon, @NonNull AppCompatImageView rankIcon,
                            @NonNull AppCompatImageView profilePic, @NonNull AppCompatImageView xpIcon,
                            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView userNameText,
                            @NonNull AppCompatTextView userXpCountText, @NonNull View imageBackground) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.crownIcon = crownIcon;
        this.rankIcon = rankIcon;
        this.profilePic = profilePic;
        this.xpIcon = xpIcon;
        this.nameText = nameText;
        this.userNameText = userNameText;
        this.userXpCountText = userXpCountText;
        this.imageBackground = imageBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Ids are checked in this order: ivCrown, ivRank, ivUserProfilePic, ivXP, tvName, tvUserName,
     * tvUserXPCount, viewImageBg; only the first absent one is reported.
     */
    @NonNull
    public static UserRankBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException here rather than giving a missing-view message.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // id is set before each lookup so that a break leaves it naming the view that was not
            // found.
            id = AppResources.ViewIds.ivCrown;
            AppCompatImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
            if (crownIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivRank;
            AppCompatImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
            if (rankIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivUserProfilePic;
            AppCompatImageView profilePic = ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivXP;
            AppCompatImageView xpIcon = ViewBindings.findChildViewById(rootView, id);
            if (xpIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvName;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvUserName;
            AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvUserXPCount;
            AppCompatTextView userXpCountText = ViewBindings.findChildViewById(rootView, id);
            if (userXpCountText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.viewImageBg;
            View imageBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageBackground == null) {
                break missingId;
            }

            // The root is cast a second time, so rootView and rootLayout hold the same object.
            return new UserRankBinding((ConstraintLayout) rootView, rootLayout, crownIcon, rankIcon,
                    profilePic, xpIcon, nameText, userNameText, userXpCountText, imageBackground);
        }
        // Reached only through a break; the numeric id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
