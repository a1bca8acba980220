/*
 * Wraps an already-inflated profile layout so its child views can be reached through typed fields
 * instead of repeated id lookups. The static bind method resolves a fixed list of 72 ids, one
 * after another, through ViewBindings.findChildViewById under the given root. Only when every
 * lookup returns a view does it pass them all to the private constructor, which stores them in
 * final fields. The first id that resolves to nothing ends the walk with a NullPointerException
 * naming that resource. Callers inflate the layout themselves, call bind with its root, and then
 * read the fields and getRoot; the stored references never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds no logic beyond storage: every public field is final and is set once in the private
 * constructor. To get the views of another inflated copy of the layout, call bind again and
 * receive a separate instance. Because the ViewBinding interface declares only getRoot, code that
 * treats this object as a plain ViewBinding sees nothing but the root; the typed children are
 * reachable only through this concrete class. The instance keeps strong references to every bound
 * view, so holding it keeps that whole view tree reachable.
 */
public final class ProfileBinding implements ViewBinding {

    /**
     * Private, unlike every other field, and read only through getRoot. It is the very view handed
     * to bind, cast to ConstraintLayout, rather than something found by id, so it is the view
     * under which all the other fields were searched for.
     */
    private final ConstraintLayout root;

    /**
     * Resolved from AppResources.ViewIds.btnFollowUser, the first id bind tries. Although the name
     * says button, the field is typed ConstraintLayout, so any listener or state a caller sets
     * goes on that container. Only View and ConstraintLayout methods are reachable through it
     * without a cast.
     */
    public final ConstraintLayout followUserButton;
    /**
     * Resolved from btnShareOwnProfile, second in the lookup order. Like the field above, it is a
     * ConstraintLayout rather than a Button subclass, so button-only methods are not available
     * through this field.
     */
    public final ConstraintLayout shareOwnProfileButton;
    /**
     * Third id looked up. The three fields above are resolved in the same order they are declared,
     * so if several of these ids were missing, the exception would name only the first absent one,
     * btnFollowUser before btnShareOwnProfile before btnShareUser.
     */
    public final ConstraintLayout shareUserButton;

    /**
     * The only ChipGroup in the binding, taken from cgHobbies as the fourth lookup. Changes made
     * through this field act directly on the live group inside the layout, because the binding
     * keeps no separate model of its chips.
     */
    public final ChipGroup hobbiesChipGroup;
    /**
     * Eight ConstraintLayout containers follow, each resolved from its own cl-prefixed id during
     * bind. They are stored as the containers themselves, so setting visibility on one through its
     * field also hides or shows every descendant of that container in the layout.
     */
    public final ConstraintLayout completeProfileLayout;
    /**
     * Taken from clNameFoundOrNot. The field name is shorter than the id it comes from, so search
     * the layout for that id, not for the field name, when matching this field to its view.
     */
    public final ConstraintLayout nameFoundLayout;
    /**
     * Taken from clNameTick; it is a separate container from nameFoundLayout above. Both ids are
     * required and both references are kept even if a caller uses only one of them.
     */
    public final ConstraintLayout nameTickLayout;
    /**
     * Holds the container found under clProfileFrame, while profileFrameImage further down holds
     * the image found under ivProfileFrame. The names are alike, but they are separate ids and
     * separate objects, and changing one does not touch the other.
     */
    public final ConstraintLayout profileFrameLayout;
    /**
     * Taken from clProfilePictureFrameEditProgress, whose id is much longer than the field name.
     * When tracing this field back to the layout or reading an error message, look for that id.
     */
    public final ConstraintLayout profilePictureEditLayout;
    /**
     * Resolved from clShareFollow, the tenth lookup. It comes after the btn-prefixed containers at
     * the top of the list, so any of those that is missing is reported before this one is checked.
     */
    public final ConstraintLayout shareFollowLayout;
    /**
     * userStatsLayout and userStatsCountLayout come from the separate ids clUserStats and
     * clUserStatsCount and are distinct objects. bind resolves clUserStats first.
     */
    public final ConstraintLayout userStatsLayout;
    public final ConstraintLayout userStatsCountLayout;

    /**
     * Three fields are typed as MaterialCardView, so card-specific setters such as stroke colour
     * or checked state are available on them without casting. The layout must use that class or a
     * subclass under cvAppCount, cvBadgeCount and cvCertificateCount.
     */
    public final MaterialCardView appCountCard;
    /**
     * badgeCountCard and badgeCountText further down are distinct views from cvBadgeCount and
     * tvBadgeCount. The binding exposes both and does nothing to keep their contents consistent;
     * the same holds for the app and certificate pairs.
     */
    public final MaterialCardView badgeCountCard;
    public final MaterialCardView certificateCountCard;

    /**
     * Ten AppCompatImageView fields follow, resolved from the iv-prefixed ids as lookups 16
     * through 25, in the same order they are declared here.
     */
    public final AppCompatImageView appViewImage;
    /**
     * Comes from ivEdit, the 17th lookup. editProfilePicFrameImage, from ivEditProfilePicFrame, is
     * checked immediately after it, so a layout missing both reports ivEdit.
     */
    public final AppCompatImageView editImage;
    /**
     * Resolved from ivEditProfilePicFrame, an id separate from ivProfileFrame behind
     * profileFrameImage below. The two are independent views even though their names overlap.
     */
    public final AppCompatImageView editProfilePicFrameImage;
    public final AppCompatImageView followImage;
    public final AppCompatImageView likeImage;
    public final AppCompatImageView profileFrameImage;
    public final AppCompatImageView profilePicImage;
    /**
     * shareImage and shareOwnProfileImage come from two separate ids, ivShare and
     * ivShareOwnProfile. Each must be present on its own; one view cannot satisfy both lookups.
     */
    public final AppCompatImageView shareImage;
    public final AppCompatImageView shareOwnProfileImage;
    /**
     * Comes from ivUserTick, the last image lookup and the 25th overall. A failure here means all
     * three btn containers, the chip group, the eight cl containers, the three cards and the nine
     * earlier images were found.
     */
    public final AppCompatImageView userTickImage;

    /**
     * outerLeftHalfLayout, outerRightHalfLayout and outerGuideline50 come from the ids
     * outerClLeftHalf, outerClRightHalf and outerVerticalGuideline50. The field names drop the Cl
     * and Vertical parts, so match these fields to the layout by their ids.
     */
    public final ConstraintLayout outerLeftHalfLayout;
    public final ConstraintLayout outerRightHalfLayout;
    /**
     * Kept distinct from guideline50 further down: this one is resolved from
     * outerVerticalGuideline50 and that one from verticalGuideline50. Adjusting one through its
     * field does not move the other.
     */
    public final Guideline outerGuideline50;

    /**
     * Two ProgressBar fields, from pbProfile and pbProfileCompletion. They are declared as the
     * framework ProgressBar class, so a subclass placed in the layout still satisfies the cast in
     * bind. Only ProgressBar methods are reachable through these fields without a further cast.
     */
    public final ProgressBar profileProgressBar;
    public final ProgressBar profileCompletionProgressBar;

    /**
     * Thirty AppCompatTextView fields follow, all resolved from tv-prefixed ids as lookups 31
     * through 60. bind looks them up in the same order they are declared here, so a missing text
     * view reports the earliest absent id in that order.
     */
    public final AppCompatTextView achievementsDetailText;
    public final AppCompatTextView achievementsTitleText;
    /**
     * A text view, separate from appCountCard above. Setting text here does not touch the card,
     * which comes from cvAppCount instead of tvAppCount.
     */
    public final AppCompatTextView appCountText;
    public final AppCompatTextView appLikesText;
    public final AppCompatTextView appStatsTitleText;
    /**
     * Comes from tvAppViewAll. badgeViewAllText and certificateViewAllText follow the same naming,
     * each with its own id, so all three must exist separately in the layout.
     */
    public final AppCompatTextView appViewAllText;
    public final AppCompatTextView appViewsText;
    /**
     * Comes from tvApps, an id different from tvAppCount behind appCountText. Both fields are
     * required, and they refer to two distinct views.
     */
    public final AppCompatTextView appsText;
    public final AppCompatTextView badgeCountText;
    public final AppCompatTextView badgeViewAllText;
    public final AppCompatTextView badgesText;
    public final AppCompatTextView certificateCountText;
    public final AppCompatTextView certificateViewAllText;
    public final AppCompatTextView certificatesText;
    public final AppCompatTextView claimUsernameText;
    /**
     * completeProfileText comes from tvCompleteProfile and is distinct from completeProfileLayout,
     * which comes from clCompleteProfile. Hiding the container may hide this text if it sits
     * inside it, but the binding itself does not link them.
     */
    public final AppCompatTextView completeProfileText;
    public final AppCompatTextView followText;
    public final AppCompatTextView followersText;
    /**
     * followersText and followersCountText come from tvFollowers and tvFollowersCount. The same
     * pairing of a plain id and a Count id recurs for following and stars, and each pair is two
     * separate views, each required.
     */
    public final AppCompatTextView followersCountText;
    public final AppCompatTextView followingText;
    public final AppCompatTextView followingCountText;
    /**
     * Comes from tvHobbiesTitle and is separate from hobbiesChipGroup. Nothing in this class ties
     * the title to the group, so a caller that changes one has to change the other itself.
     */
    public final AppCompatTextView hobbiesTitleText;
    /**
     * Sits beside profileCompletionProgressBar in name only. Nothing in this class connects the
     * two, so a caller that sets progress on the bar must update this text separately.
     */
    public final AppCompatTextView profileCompletePercentText;
    public final AppCompatTextView shareText;
    public final AppCompatTextView shareOwnProfileText;
    public final AppCompatTextView starsText;
    public final AppCompatTextView starsCountText;
    /**
     * AppCompatTextView keeps the full TextView API, so callers set content with setText on this
     * field directly. The binding neither caches nor checks what is shown.
     */
    public final AppCompatTextView userBioText;
    public final AppCompatTextView userLevelText;
    /**
     * userNameText comes from tvUserName, the 60th and last text lookup. It is distinct from
     * claimUsernameText, which comes from tvClaimUsername.
     */
    public final AppCompatTextView userNameText;

    /**
     * Five Guideline fields come from verticalGuideline33 through verticalGuideline66. The numeric
     * suffix is part of both the id and the field name, and this class neither reads nor sets
     * their positions.
     */
    public final Guideline guideline33;
    public final Guideline guideline46;
    /**
     * guideline50 comes from verticalGuideline50, the 63rd lookup. It is a different object from
     * outerGuideline50, even though the two field names differ only by the outer prefix.
     */
    public final Guideline guideline50;
    public final Guideline guideline54;
    public final Guideline guideline66;

    /**
     * view33 and view66 keep the exact names of their ids, unlike most fields here. Both are typed
     * as plain View, so no cast can fail for them and only View methods are available.
     */
    public final View view33;
    public final View view66;
    /**
     * The remaining View fields come from ids starting with view, and the field names move that
     * word to the end; for example, viewBottomHobbies is read through bottomHobbiesView.
     */
    public final View bottomHobbiesView;
    /**
     * topAchievementView and the three fields after it are resolved from ids held in
     * AppResources.view, not AppResources.ViewIds like every earlier field. Look there when
     * renaming or tracing these four ids.
     */
    public final View topAchievementView;
    public final View topAppStatsView;
    public final View topHobbiesView;
    public final View topStatsCountView;

    private ProfileBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout followUserButton,
            @NonNull ConstraintLayout shareOwnProfileButton,
            @NonNull ConstraintLayout shareUserButton,
            @NonNull ChipGroup hobbiesChipGroup,
            @NonNull ConstraintLayout completeProfileLayout,
            @NonNull ConstraintLayout nameFoundLayout,
            @NonNull ConstraintLayout nameTickLayout,
            @NonNull ConstraintLayout profileFrameLayout,
            @NonNull ConstraintLayout profilePictureEditLayout,
            @NonNull ConstraintLayout shareFollowLayout,
            @NonNull ConstraintLayout userStatsLayout,
            @NonNull ConstraintLayout userStatsCountLayout,
            @NonNull MaterialCardView appCountCard,
            @NonNull MaterialCardView badgeCountCard,
            @NonNull MaterialCardView certificateCountCard,
            @NonNull AppCompatImageView appViewImage,
            @NonNull AppCompatImageView editImage,
            @NonNull AppCompatImageView editProfilePicFrameImage,
            @NonNull AppCompatImageView followImage,
            @NonNull AppCompatImageView likeImage,
            @NonNull AppCompatImageView profileFrameImage,
            @NonNull AppCompatImageView profilePicImage,
            @NonNull AppCompatImageView shareImage,
            @NonNull AppCompatImageView shareOwnProfileImage,
            @NonNull AppCompatImageView userTickImage,
            @NonNull ConstraintLayout outerLeftHalfLayout,
            @NonNull ConstraintLayout outerRightHalfLayout,
            @NonNull Guideline outerGuideline50,
            @NonNull ProgressBar profileProgressBar,
            @NonNull ProgressBar profileCompletionProgressBar,
            @NonNull AppCompatTextView achievementsDetailText,
            @NonNull AppCompatTextView achievementsTitleText,
            @NonNull AppCompatTextView appCountText,
            @NonNull AppCompatTextView appLikesText,
            @NonNull AppCompatTextView appStatsTitleText,
            @NonNull AppCompatTextView appViewAllText,
            @NonNull AppCompatTextView appViewsText,
            @NonNull AppCompatTextView appsText,
            @NonNull AppCompatTextView badgeCountText,
            @NonNull AppCompatTextView badgeViewAllText,
            @NonNull AppCompatTextView badgesText,
            @NonNull AppCompatTextView certificateCountText,
            @NonNull AppCompatTextView certificateViewAllText,
            @NonNull AppCompatTextView certificatesText,
            @NonNull AppCompatTextView claimUsernameText,
            @NonNull AppCompatTextView completeProfileText,
            @NonNull AppCompatTextView followText,
            @NonNull AppCompatTextView followersText,
            @NonNull AppCompatTextView followersCountText,
            @NonNull AppCompatTextView followingText,
            @NonNull AppCompatTextView followingCountText,
            @NonNull AppCompatTextView hobbiesTitleText,
            @NonNull AppCompatTextView profileCompletePercentText,
            @NonNull AppCompatTextView shareText,
            @NonNull AppCompatTextView shareOwnProfileText,
            @NonNull AppCompatTextView starsText,
            @NonNull AppCompatTextView starsCountText,
            @NonNull AppCompatTextView userBioText,
            @NonNull AppCompatTextView userLevelText,
            @NonNull AppCompatTextView userNameText,
            @NonNull Guideline guideline33,
            @NonNull Guideline guideline46,
            @NonNull Guideline guideline50,
            @NonNull Guideline guideline54,
            @NonNull Guideline guideline66,
            @NonNull View view33,
            @NonNull View view66,
            @NonNull View bottomHobbiesView,
            @NonNull View topAchievementView,
            @NonNull View topAppStatsView,
            @NonNull View topHobbiesView,
            @NonNull View topStatsCountView
    ) {
        // Each parameter is copied into the final field of the same name with no transformation or
        // checks. The order of these assignments does not matter, since none of them reads another
        // field.
        this.root = root;
        this.followUserButton = followUserButton;
        this.shareOwnProfileButton = shareOwnProfileButton;
        this.shareUserButton = shareUserButton;
        this.hobbiesChipGroup = hobbiesChipGroup;
        this.completeProfileLayout = completeProfileLayout;
        this.nameFoundLayout = nameFoundLayout;
        this.nameTickLayout = nameTickLayout;
        this.profileFrameLayout = profileFrameLayout;
        this.profilePictureEditLayout = profilePictureEditLayout;
        this.shareFollowLayout = shareFollowLayout;
        this.userStatsLayout = userStatsLayout;
        this.userStatsCountLayout = userStatsCountLayout;
        this.appCountCard = appCountCard;
        this.badgeCountCard = badgeCountCard;
        this.certificateCountCard = certificateCountCard;
        this.appViewImage = appViewImage;
        this.editImage = editImage;
        this.editProfilePicFrameImage = editProfilePicFrameImage;
        this.followImage = followImage;
        this.likeImage = likeImage;
        this.profileFrameImage = profileFrameImage;
        this.profilePicImage = profilePicImage;
        this.shareImage = shareImage;
        this.shareOwnProfileImage = shareOwnProfileImage;
        this.userTickImage = userTickImage;
        this.outerLeftHalfLayout = outerLeftHalfLayout;
        this.outerRightHalfLayout = outerRightHalfLayout;
        this.outerGuideline50 = outerGuideline50;
        this.profileProgressBar = profileProgressBar;
        this.profileCompletionProgressBar = profileCompletionProgressBar;
        // The text view assignments run in the same order as the parameters and as the lookups in
        // bind. Keeping the three lists in one order lets them be compared line by line when a
        // view is added or removed.
        this.achievementsDetailText = achievementsDetailText;
        this.achievementsTitleText = achievementsTitleText;
        this.appCountText = appCountText;
        this.appLikesText = appLikesText;
        this.appStatsTitleText = appStatsTitleText;
        this.appViewAllText = appViewAllText;
        this.appViewsText = appViewsText;
        this.appsText = appsText;
        this.badgeCountText = badgeCountText;
        this.badgeViewAllText = badgeViewAllText;
        this.badgesText = badgesText;
        this.certificateCountText = certificateCountText;
        this.certificateViewAllText = certificateViewAllText;
        this.certificatesText = certificatesText;
        this.claimUsernameText = claimUsernameText;
        this.completeProfileText = completeProfileText;
        this.followText = followText;
        this.followersText = followersText;
        this.followersCountText = followersCountText;
        this.followingText = followingText;
        this.followingCountText = followingCountText;
        this.hobbiesTitleText = hobbiesTitleText;
        this.profileCompletePercentText = profileCompletePercentText;
        this.shareText = shareText;
        this.shareOwnProfileText = shareOwnProfileText;
        this.starsText = starsText;
        this.starsCountText = starsCountText;
        this.userBioText = userBioText;
        this.userLevelText = userLevelText;
        this.userNameText = userNameText;
        this.guideline33 = guideline33;
        this.guideline46 = guideline46;
        this.guideline50 = guideline50;
        this.guideline54 = guideline54;
        this.guideline66 = guideline66;
        this.view33 = view33;
        this.view66 = view66;
        this.bottomHobbiesView = bottomHobbiesView;
        this.topAchievementView = topAchievementView;
        this.topAppStatsView = topAppStatsView;
        this.topHobbiesView = topHobbiesView;
        // After this last assignment every final field is set, as Java requires before the
        // constructor returns. Adding a view therefore means adding a field, a parameter, an
        // assignment here, and both a lookup and an argument in bind.
        this.topStatsCountView = topStatsCountView;
    }

    /**
     * Satisfies the only method of ViewBinding. It returns the same object that was passed to
     * bind, narrowed to ConstraintLayout. The value never changes because the field is final.
     */
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Fails fast: every one of the 72 ids below is required, and the method either returns a fully
     * populated binding or throws. It does not inflate anything; the caller passes the root of a
     * layout that has already been inflated, and the lookups search only beneath that root. Each
     * lookup goes through ViewBindings.findChildViewById, which returns null for a missing id
     * instead of throwing. The nested ifs turn the first null into the exception at the end.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View view) {
        // id is reassigned before every lookup and never after a success. So when a lookup returns
        // null and control falls out of the nesting, id still holds the value that failed, and the
        // final throw reads it to build its message. It has no initial value because the first
        // assignment comes before any read.
        int id;

        // First lookup. If view is not a ViewGroup, findChildViewById has no children to search
        // and returns null. bind then stops here, and the exception names the resource behind
        // btnFollowUser, even though every other id may also be absent.
        id = AppResources.ViewIds.btnFollowUser;
        // findChildViewById searches the children of view and their descendants, not view itself,
        // so an id set only on the root would not be found by this or any other lookup in bind.
        ConstraintLayout followUserButton = ViewBindings.findChildViewById(view, id);
        if (followUserButton != null) {

            // Reached only if the previous view was found. Each if in this chain encloses the next
            // lookup, so the depth of nesting equals a view's position in the required list, and a
            // failure at any depth skips straight to the throw below the closing braces.
            id = AppResources.ViewIds.btnShareOwnProfile;
            ConstraintLayout shareOwnProfileButton = ViewBindings.findChildViewById(view, id);
            if (shareOwnProfileButton != null) {

                // Worked case: with btnFollowUser and btnShareOwnProfile present but btnShareUser
                // absent, the first two lookups succeed and this one returns null. The if is
                // skipped, id still equals AppResources.ViewIds.btnShareUser, and the exception
                // reports that resource; none of the later 69 lookups run.
                id = AppResources.ViewIds.btnShareUser;
                ConstraintLayout shareUserButton = ViewBindings.findChildViewById(view, id);
                if (shareUserButton != null) {

                    // The found view is cast to ChipGroup at this assignment because
                    // findChildViewById is generic. A view of another class under cgHobbies raises
                    // ClassCastException here. That exception is not caught, so it escapes bind
                    // unchanged and bypasses the message built at the end.
                    id = AppResources.ViewIds.cgHobbies;
                    ChipGroup hobbiesChipGroup = ViewBindings.findChildViewById(view, id);
                    if (hobbiesChipGroup != null) {

                        // From here, the eight cl-prefixed containers are looked up one after
                        // another. The lookups do not depend on each other, so any order would
                        // find the same views; the order only decides which missing id is reported
                        // first.
                        id = AppResources.ViewIds.clCompleteProfile;
                        ConstraintLayout completeProfileLayout = ViewBindings.findChildViewById(view, id);
                        if (completeProfileLayout != null) {

                            // If the layout holds more than one view with this id under the root,
                            // findChildViewById returns the first match in a depth-first walk of
                            // the root's children. Duplicates therefore do not make bind fail, but
                            // only one of them is bound.
                            id = AppResources.ViewIds.clNameFoundOrNot;
                            ConstraintLayout nameFoundLayout = ViewBindings.findChildViewById(view, id);
                            if (nameFoundLayout != null) {

                                id = AppResources.ViewIds.clNameTick;
                                ConstraintLayout nameTickLayout = ViewBindings.findChildViewById(view, id);
                                if (nameTickLayout != null) {

                                    id = AppResources.ViewIds.clProfileFrame;
                                    ConstraintLayout profileFrameLayout = ViewBindings.findChildViewById(view, id);
                                    if (profileFrameLayout != null) {

                                        // The id here is the long
                                        // clProfilePictureFrameEditProgress. A null result reports
                                        // that resource name, not profilePictureEditLayout,
                                        // because the message is built from the id and never from
                                        // the local variable.
                                        id = AppResources.ViewIds.clProfilePictureFrameEditProgress;
                                        ConstraintLayout profilePictureEditLayout = ViewBindings.findChildViewById(view, id);
                                        if (profilePictureEditLayout != null) {

                                            id = AppResources.ViewIds.clShareFollow;
                                            ConstraintLayout shareFollowLayout = ViewBindings.findChildViewById(view, id);
                                            if (shareFollowLayout != null) {

                                                // clUserStats is checked before clUserStatsCount.
                                                // Each call walks the tree again from the root, so
                                                // the cost of bind grows with both the number of
                                                // required ids and the size of the layout beneath
                                                // view.
                                                id = AppResources.ViewIds.clUserStats;
                                                ConstraintLayout userStatsLayout = ViewBindings.findChildViewById(view, id);
                                                if (userStatsLayout != null) {

                                                    id = AppResources.ViewIds.clUserStatsCount;
                                                    ConstraintLayout userStatsCountLayout = ViewBindings.findChildViewById(view, id);
                                                    if (userStatsCountLayout != null) {

                                                        // The card lookups start here as lookups 13 to 15.
                                                        // The expected type is MaterialCardView, so the
                                                        // layout must use that class or a subclass under
                                                        // each of these three ids, or the assignment throws
                                                        // ClassCastException.
                                                        id = AppResources.ViewIds.cvAppCount;
                                                        MaterialCardView appCountCard = ViewBindings.findChildViewById(view, id);
                                                        if (appCountCard != null) {

                                                            id = AppResources.ViewIds.cvBadgeCount;
                                                            MaterialCardView badgeCountCard = ViewBindings.findChildViewById(view, id);
                                                            if (badgeCountCard != null) {

                                                                id = AppResources.ViewIds.cvCertificateCount;
                                                                MaterialCardView certificateCountCard = ViewBindings.findChildViewById(view, id);
                                                                if (certificateCountCard != null) {

                                                                    // The ten image lookups start here and follow the
                                                                    // same order in which the image fields are declared.
                                                                    // A failure among them means all fifteen container
                                                                    // and card lookups above have already succeeded.
                                                                    id = AppResources.ViewIds.ivAppView;
                                                                    AppCompatImageView appViewImage = ViewBindings.findChildViewById(view, id);
                                                                    if (appViewImage != null) {

                                                                        id = AppResources.ViewIds.ivEdit;
                                                                        AppCompatImageView editImage = ViewBindings.findChildViewById(view, id);
                                                                        if (editImage != null) {

                                                                            id = AppResources.ViewIds.ivEditProfilePicFrame;
                                                                            AppCompatImageView editProfilePicFrameImage = ViewBindings.findChildViewById(view, id);
                                                                            if (editProfilePicFrameImage != null) {

                                                                                id = AppResources.ViewIds.ivFollow;
                                                                                AppCompatImageView followImage = ViewBindings.findChildViewById(view, id);
                                                                                if (followImage != null) {

                                                                                    id = AppResources.ViewIds.ivLike;
                                                                                    AppCompatImageView likeImage = ViewBindings.findChildViewById(view, id);
                                                                                    if (likeImage != null) {

                                                                                        id = AppResources.ViewIds.ivProfileFrame;
                                                                                        AppCompatImageView profileFrameImage = ViewBindings.findChildViewById(view, id);
                                                                                        if (profileFrameImage != null) {

                                                                                            // ivProfilePic is required like every other id. A
                                                                                            // layout variant that omits it cannot be bound by
                                                                                            // this class at all, even if the caller never
                                                                                            // touches profilePicImage.
                                                                                            id = AppResources.ViewIds.ivProfilePic;
                                                                                            AppCompatImageView profilePicImage = ViewBindings.findChildViewById(view, id);
                                                                                            if (profilePicImage != null) {

                                                                                                id = AppResources.ViewIds.ivShare;
                                                                                                AppCompatImageView shareImage = ViewBindings.findChildViewById(view, id);
                                                                                                if (shareImage != null) {

                                                                                                    id = AppResources.ViewIds.ivShareOwnProfile;
                                                                                                    AppCompatImageView shareOwnProfileImage = ViewBindings.findChildViewById(view, id);
                                                                                                    if (shareOwnProfileImage != null) {

                                                                                                        id = AppResources.ViewIds.ivUserTick;
                                                                                                        AppCompatImageView userTickImage = ViewBindings.findChildViewById(view, id);
                                                                                                        if (userTickImage != null) {

                                                                                                            // outerClLeftHalf and outerClRightHalf are ordinary
                                                                                                            // lookups under the same root. Nothing here checks
                                                                                                            // that either is a direct child of view or where
                                                                                                            // they sit relative to each other.
                                                                                                            id = AppResources.ViewIds.outerClLeftHalf;
                                                                                                            ConstraintLayout outerLeftHalfLayout = ViewBindings.findChildViewById(view, id);
                                                                                                            if (outerLeftHalfLayout != null) {

                                                                                                                id = AppResources.ViewIds.outerClRightHalf;
                                                                                                                ConstraintLayout outerRightHalfLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                if (outerRightHalfLayout != null) {

                                                                                                                    // outerVerticalGuideline50 resolves to a Guideline.
                                                                                                                    // This lookup and the later one for
                                                                                                                    // verticalGuideline50 are separate, so the layout
                                                                                                                    // must define both ids for bind to succeed.
                                                                                                                    id = AppResources.ViewIds.outerVerticalGuideline50;
                                                                                                                    Guideline outerGuideline50 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (outerGuideline50 != null) {

                                                                                                                        // Lookups 29 and 30 accept any ProgressBar subclass.
                                                                                                                        // pbProfile and pbProfileCompletion must both exist;
                                                                                                                        // one view cannot stand in for both ids.
                                                                                                                        id = AppResources.ViewIds.pbProfile;
                                                                                                                        ProgressBar profileProgressBar = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (profileProgressBar != null) {

                                                                                                                            id = AppResources.ViewIds.pbProfileCompletion;
                                                                                                                            ProgressBar profileCompletionProgressBar = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (profileCompletionProgressBar != null) {

                                                                                                                                // The thirty text lookups begin here and run through
                                                                                                                                // tvUserName. A failure among them still means every
                                                                                                                                // non-text view before this point was found, which
                                                                                                                                // narrows where to look in the layout.
                                                                                                                                id = AppResources.ViewIds.tvAchievementsDetail;
                                                                                                                                AppCompatTextView achievementsDetailText = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (achievementsDetailText != null) {

                                                                                                                                    id = AppResources.ViewIds.tvAchievementsTitle;
                                                                                                                                    AppCompatTextView achievementsTitleText = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (achievementsTitleText != null) {

                                                                                                                                        id = AppResources.ViewIds.tvAppCount;
                                                                                                                                        AppCompatTextView appCountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (appCountText != null) {

                                                                                                                                            // Worked case: if only tvAppLikes were missing, the
                                                                                                                                            // first 33 lookups, from btnFollowUser through
                                                                                                                                            // tvAppCount, would succeed. This 34th lookup would
                                                                                                                                            // return null, and the throw would name tvAppLikes
                                                                                                                                            // without trying any of the 38 ids after it.
                                                                                                                                            id = AppResources.ViewIds.tvAppLikes;
                                                                                                                                            AppCompatTextView appLikesText = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (appLikesText != null) {

                                                                                                                                                id = AppResources.ViewIds.tvAppStatsTitle;
                                                                                                                                                AppCompatTextView appStatsTitleText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (appStatsTitleText != null) {

                                                                                                                                                    id = AppResources.ViewIds.tvAppViewAll;
                                                                                                                                                    AppCompatTextView appViewAllText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (appViewAllText != null) {

                                                                                                                                                        id = AppResources.ViewIds.tvAppViews;
                                                                                                                                                        AppCompatTextView appViewsText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (appViewsText != null) {

                                                                                                                                                            id = AppResources.ViewIds.tvApps;
                                                                                                                                                            AppCompatTextView appsText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (appsText != null) {

                                                                                                                                                                // tvBadgeCount is looked up after the cards, so a
                                                                                                                                                                // layout that has cvBadgeCount but lacks this text
                                                                                                                                                                // id passes the card check and fails only here, as
                                                                                                                                                                // the 39th lookup.
                                                                                                                                                                id = AppResources.ViewIds.tvBadgeCount;
                                                                                                                                                                AppCompatTextView badgeCountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (badgeCountText != null) {

                                                                                                                                                                    id = AppResources.ViewIds.tvBadgeViewAll;
                                                                                                                                                                    AppCompatTextView badgeViewAllText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (badgeViewAllText != null) {

                                                                                                                                                                        id = AppResources.ViewIds.tvBadges;
                                                                                                                                                                        AppCompatTextView badgesText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (badgesText != null) {

                                                                                                                                                                            id = AppResources.ViewIds.tvCertificateCount;
                                                                                                                                                                            AppCompatTextView certificateCountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (certificateCountText != null) {

                                                                                                                                                                                id = AppResources.ViewIds.tvCertificateViewAll;
                                                                                                                                                                                AppCompatTextView certificateViewAllText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (certificateViewAllText != null) {

                                                                                                                                                                                    id = AppResources.ViewIds.tvCertificates;
                                                                                                                                                                                    AppCompatTextView certificatesText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (certificatesText != null) {

                                                                                                                                                                                        // A layout without tvClaimUsername cannot be bound.
                                                                                                                                                                                        // Hiding the view in the layout keeps it findable,
                                                                                                                                                                                        // because the lookup finds views regardless of their
                                                                                                                                                                                        // visibility.
                                                                                                                                                                                        id = AppResources.ViewIds.tvClaimUsername;
                                                                                                                                                                                        AppCompatTextView claimUsernameText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (claimUsernameText != null) {

                                                                                                                                                                                            id = AppResources.ViewIds.tvCompleteProfile;
                                                                                                                                                                                            AppCompatTextView completeProfileText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (completeProfileText != null) {

                                                                                                                                                                                                id = AppResources.ViewIds.tvFollow;
                                                                                                                                                                                                AppCompatTextView followText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (followText != null) {

                                                                                                                                                                                                    // tvFollowers and tvFollowersCount are different
                                                                                                                                                                                                    // ids, so both must exist. A single view carrying
                                                                                                                                                                                                    // one of them does not satisfy the other lookup.
                                                                                                                                                                                                    id = AppResources.ViewIds.tvFollowers;
                                                                                                                                                                                                    AppCompatTextView followersText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (followersText != null) {

                                                                                                                                                                                                        id = AppResources.ViewIds.tvFollowersCount;
                                                                                                                                                                                                        AppCompatTextView followersCountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (followersCountText != null) {

                                                                                                                                                                                                            id = AppResources.ViewIds.tvFollowing;
                                                                                                                                                                                                            AppCompatTextView followingText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (followingText != null) {

                                                                                                                                                                                                                id = AppResources.ViewIds.tvFollowingCount;
                                                                                                                                                                                                                AppCompatTextView followingCountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (followingCountText != null) {

                                                                                                                                                                                                                    id = AppResources.ViewIds.tvHobbiesTitle;
                                                                                                                                                                                                                    AppCompatTextView hobbiesTitleText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (hobbiesTitleText != null) {

                                                                                                                                                                                                                        // tvProfileCompletePercent is the 53rd lookup. Its
                                                                                                                                                                                                                        // presence is all that bind checks; the view's text,
                                                                                                                                                                                                                        // and any value shown in it, are left to callers.
                                                                                                                                                                                                                        id = AppResources.ViewIds.tvProfileCompletePercent;
                                                                                                                                                                                                                        AppCompatTextView profileCompletePercentText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (profileCompletePercentText != null) {

                                                                                                                                                                                                                            id = AppResources.ViewIds.tvShare;
                                                                                                                                                                                                                            AppCompatTextView shareText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (shareText != null) {

                                                                                                                                                                                                                                id = AppResources.ViewIds.tvShareOwnProfile;
                                                                                                                                                                                                                                AppCompatTextView shareOwnProfileText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (shareOwnProfileText != null) {

                                                                                                                                                                                                                                    id = AppResources.ViewIds.tvStars;
                                                                                                                                                                                                                                    AppCompatTextView starsText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (starsText != null) {

                                                                                                                                                                                                                                        id = AppResources.ViewIds.tvStarsCount;
                                                                                                                                                                                                                                        AppCompatTextView starsCountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (starsCountText != null) {

                                                                                                                                                                                                                                            id = AppResources.ViewIds.tvUserBio;
                                                                                                                                                                                                                                            AppCompatTextView userBioText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (userBioText != null) {

                                                                                                                                                                                                                                                id = AppResources.ViewIds.tvUserLevel;
                                                                                                                                                                                                                                                AppCompatTextView userLevelText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (userLevelText != null) {

                                                                                                                                                                                                                                                    // tvUserName is the last text lookup. After it, only
                                                                                                                                                                                                                                                    // the guidelines and the plain View fields remain.
                                                                                                                                                                                                                                                    id = AppResources.ViewIds.tvUserName;
                                                                                                                                                                                                                                                    AppCompatTextView userNameText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (userNameText != null) {

                                                                                                                                                                                                                                                        // The five guideline ids are required just like the
                                                                                                                                                                                                                                                        // visible views. Guideline extends View, which is
                                                                                                                                                                                                                                                        // why findChildViewById can return them and why a
                                                                                                                                                                                                                                                        // missing guideline fails bind with the same
                                                                                                                                                                                                                                                        // exception.
                                                                                                                                                                                                                                                        id = AppResources.ViewIds.verticalGuideline33;
                                                                                                                                                                                                                                                        Guideline guideline33 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (guideline33 != null) {

                                                                                                                                                                                                                                                            id = AppResources.ViewIds.verticalGuideline46;
                                                                                                                                                                                                                                                            Guideline guideline46 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                            if (guideline46 != null) {

                                                                                                                                                                                                                                                                // verticalGuideline50 feeds guideline50, which is
                                                                                                                                                                                                                                                                // distinct from outerGuideline50 found earlier. With
                                                                                                                                                                                                                                                                // both ids present, two separate objects are stored.
                                                                                                                                                                                                                                                                id = AppResources.ViewIds.verticalGuideline50;
                                                                                                                                                                                                                                                                Guideline guideline50 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                if (guideline50 != null) {

                                                                                                                                                                                                                                                                    id = AppResources.ViewIds.verticalGuideline54;
                                                                                                                                                                                                                                                                    Guideline guideline54 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                    if (guideline54 != null) {

                                                                                                                                                                                                                                                                        id = AppResources.ViewIds.verticalGuideline66;
                                                                                                                                                                                                                                                                        Guideline guideline66 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                        if (guideline66 != null) {

                                                                                                                                                                                                                                                                            // view33 and view66 are stored as plain View, so the
                                                                                                                                                                                                                                                                            // generic cast at these assignments always succeeds
                                                                                                                                                                                                                                                                            // and only the presence of the id is checked.
                                                                                                                                                                                                                                                                            id = AppResources.ViewIds.view33;
                                                                                                                                                                                                                                                                            View view33 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                            if (view33 != null) {

                                                                                                                                                                                                                                                                                id = AppResources.ViewIds.view66;
                                                                                                                                                                                                                                                                                View view66 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                if (view66 != null) {

                                                                                                                                                                                                                                                                                    // viewBottomHobbies is the last id read from
                                                                                                                                                                                                                                                                                    // AppResources.ViewIds; the next four come from
                                                                                                                                                                                                                                                                                    // AppResources.view.
                                                                                                                                                                                                                                                                                    id = AppResources.ViewIds.viewBottomHobbies;
                                                                                                                                                                                                                                                                                    View bottomHobbiesView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                    if (bottomHobbiesView != null) {

                                                                                                                                                                                                                                                                                        // The lookup works the same as the others despite
                                                                                                                                                                                                                                                                                        // the different id source. findChildViewById sees
                                                                                                                                                                                                                                                                                        // only the integer, so it does not matter which
                                                                                                                                                                                                                                                                                        // holder class supplies it, as long as the value
                                                                                                                                                                                                                                                                                        // matches an id in the inflated layout.
                                                                                                                                                                                                                                                                                        id = AppResources.view.viewTopAchievement;
                                                                                                                                                                                                                                                                                        View topAchievementView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                        if (topAchievementView != null) {

                                                                                                                                                                                                                                                                                            id = AppResources.view.viewTopAppStats;
                                                                                                                                                                                                                                                                                            View topAppStatsView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                            if (topAppStatsView != null) {

                                                                                                                                                                                                                                                                                                id = AppResources.view.viewTopHobbies;
                                                                                                                                                                                                                                                                                                View topHobbiesView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                if (topHobbiesView != null) {

                                                                                                                                                                                                                                                                                                    // Last of the 72 lookups. Reaching the inside of
                                                                                                                                                                                                                                                                                                    // this if means every required id resolved to a view
                                                                                                                                                                                                                                                                                                    // of its declared type, so the constructor call
                                                                                                                                                                                                                                                                                                    // below receives no null.
                                                                                                                                                                                                                                                                                                    id = AppResources.view.viewTopStatsCount;
                                                                                                                                                                                                                                                                                                    View topStatsCountView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                    if (topStatsCountView != null) {

                                                                                                                                                                                                                                                                                                        // The argument order mirrors the constructor's
                                                                                                                                                                                                                                                                                                        // parameter list one for one. The root is cast to
                                                                                                                                                                                                                                                                                                        // ConstraintLayout only here, after all children
                                                                                                                                                                                                                                                                                                        // were found, so a root of another class passes
                                                                                                                                                                                                                                                                                                        // every lookup and then fails with
                                                                                                                                                                                                                                                                                                        // ClassCastException instead of the missing-view
                                                                                                                                                                                                                                                                                                        // message.
                                                                                                                                                                                                                                                                                                        return new ProfileBinding(
                                                                                                                                                                                                                                                                                                                (ConstraintLayout) view,
                                                                                                                                                                                                                                                                                                                followUserButton,
                                                                                                                                                                                                                                                                                                                shareOwnProfileButton,
                                                                                                                                                                                                                                                                                                                shareUserButton,
                                                                                                                                                                                                                                                                                                                hobbiesChipGroup,
                                                                                                                                                                                                                                                                                                                completeProfileLayout,
                                                                                                                                                                                                                                                                                                                nameFoundLayout,
                                                                                                                                                                                                                                                                                                                nameTickLayout,
                                                                                                                                                                                                                                                                                                                profileFrameLayout,
                                                                                                                                                                                                                                                                                                                profilePictureEditLayout,
                                                                                                                                                                                                                                                                                                                shareFollowLayout,
                                                                                                                                                                                                                                                                                                                userStatsLayout,
                                                                                                                                                                                                                                                                                                                userStatsCountLayout,
                                                                                                                                                                                                                                                                                                                appCountCard,
                                                                                                                                                                                                                                                                                                                badgeCountCard,
                                                                                                                                                                                                                                                                                                                certificateCountCard,
                                                                                                                                                                                                                                                                                                                appViewImage,
                                                                                                                                                                                                                                                                                                                editImage,
                                                                                                                                                                                                                                                                                                                editProfilePicFrameImage,
                                                                                                                                                                                                                                                                                                                followImage,
                                                                                                                                                                                                                                                                                                                likeImage,
                                                                                                                                                                                                                                                                                                                profileFrameImage,
                                                                                                                                                                                                                                                                                                                profilePicImage,
                                                                                                                                                                                                                                                                                                                shareImage,
                                                                                                                                                                                                                                                                                                                shareOwnProfileImage,
                                                                                                                                                                                                                                                                                                                userTickImage,
                                                                                                                                                                                                                                                                                                                outerLeftHalfLayout,
                                                                                                                                                                                                                                                                                                                outerRightHalfLayout,
                                                                                                                                                                                                                                                                                                                outerGuideline50,
                                                                                                                                                                                                                                                                                                                profileProgressBar,
                                                                                                                                                                                                                                                                                                                profileCompletionProgressBar,
                                                                                                                                                                                                                                                                                                                achievementsDetailText,
                                                                                                                                                                                                                                                                                                                achievementsTitleText,
                                                                                                                                                                                                                                                                                                                appCountText,
                                                                                                                                                                                                                                                                                                                appLikesText,
                                                                                                                                                                                                                                                                                                                appStatsTitleText,
                                                                                                                                                                                                                                                                                                                appViewAllText,
                                                                                                                                                                                                                                                                                                                appViewsText,
                                                                                                                                                                                                                                                                                                                appsText,
                                                                                                                                                                                                                                                                                                                badgeCountText,
                                                                                                                                                                                                                                                                                                                badgeViewAllText,
                                                                                                                                                                                                                                                                                                                badgesText,
                                                                                                                                                                                                                                                                                                                certificateCountText,
                                                                                                                                                                                                                                                                                                                certificateViewAllText,
                                                                                                                                                                                                                                                                                                                certificatesText,
                                                                                                                                                                                                                                                                                                                claimUsernameText,
                                                                                                                                                                                                                                                                                                                completeProfileText,
                                                                                                                                                                                                                                                                                                                followText,
                                                                                                                                                                                                                                                                                                                followersText,
                                                                                                                                                                                                                                                                                                                followersCountText,
                                                                                                                                                                                                                                                                                                                followingText,
                                                                                                                                                                                                                                                                                                                followingCountText,
                                                                                                                                                                                                                                                                                                                hobbiesTitleText,
                                                                                                                                                                                                                                                                                                                profileCompletePercentText,
                                                                                                                                                                                                                                                                                                                shareText,
                                                                                                                                                                                                                                                                                                                shareOwnProfileText,
                                                                                                                                                                                                                                                                                                                starsText,
                                                                                                                                                                                                                                                                                                                starsCountText,
                                                                                                                                                                                                                                                                                                                userBioText,
                                                                                                                                                                                                                                                                                                                userLevelText,
                                                                                                                                                                                                                                                                                                                userNameText,
                                                                                                                                                                                                                                                                                                                guideline33,
                                                                                                                                                                                                                                                                                                                guideline46,
                                                                                                                                                                                                                                                                                                                guideline50,
                                                                                                                                                                                                                                                                                                                guideline54,
                                                                                                                                                                                                                                                                                                                guideline66,
                                                                                                                                                                                                                                                                                                                view33,
                                                                                                                                                                                                                                                                                                                view66,
                                                                                                                                                                                                                                                                                                                bottomHobbiesView,
                                                                                                                                                                                                                                                                                                                topAchievementView,
                                                                                                                                                                                                                                                                                                                topAppStatsView,
                                                                                                                                                                                                                                                                                                                topHobbiesView,
                                                                                                                                                                                                                                                                                                                topStatsCountView
                                                                                                                                                                                                                                                                                                        );
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null, because the success path returns from
        // inside the nesting. The message appends the resource name of the failing id, obtained
        // from getResourceName. If that id is not a resource known to view's Resources,
        // getResourceName throws Resources.NotFoundException instead, which replaces this
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
