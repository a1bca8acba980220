/*
 * Binds the intro video item layout to typed references. These cover a MaterialCardView found by
 * btnOpenIntroVideo, star and video images, a shimmer container, three text views, two guidelines
 * and two plain views. inflate builds the tree under a given parent and delegates to bind, which
 * looks up the eleven children in a fixed order and throws on the first one missing. Because bind
 * returns only after every lookup succeeds, each public field of a finished binding is non-null
 * and comes from the same tree as the root ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIntroVideoBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A MaterialCardView looked up by the btnOpenIntroVideo ID; callers get the card itself, not a
     * Button.
     */
    public final MaterialCardView openIntroVideoButton;

    public final AppCompatImageView starImage, videoImage;

    /**
     * ShimmerFrameLayout from the com.facebook.shimmer library; this binding only holds it and
     * starts no animation.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final AppCompatTextView materialTypeText, rewardPointsText, titleText;

    public final Guideline leftGuideline, rightGuideline;

    /**
     * Plain View references, found by viewBottomChild and viewCircle without a cast, so any view
     * class with those IDs is accepted.
     */
    public final View bottomChildView, circleView;

    /**
     * Private, so instances come only from bind after all eleven children are found.
     */
    private ItemIntroVideoBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull MaterialCardView openIntroVideoButton, @NonNull AppCompatImageView starImage,
                                  @NonNull AppCompatImageView videoImage, @NonNull ShimmerFrameLayout shimmerLayout,
                                  @NonNull AppCompatTextView materialTypeText,
                                  @NonNull AppCompatTextView rewardPointsText, @NonNull AppCompatTextView titleText,
                                  @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
                                  @NonNull View bottomChildView, @NonNull View circleView) {
        this.rootView = rootView;
        this.openIntroVideoButton = openIntroVideoButton;
        this.starImage = starImage;
        this.videoImage = videoImage;
        this.shimmerLayout = shimmerLayout;
        this.materialTypeText = materialTypeText;
        this.rewardPointsText = rewardPointsText;
        this.titleText = titleText;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.bottomChildView = bottomChildView;
        this.circleView = circleView;
    }

    @NonNull
    public static ItemIntroVideoBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and never after, so when any check fails it names
        // the view that was not found. For example, with the card and both images present but
        // shimmerFrameLayout absent, the throw reports shimmerFrameLayout.
        int id;
        id = AppResources.ViewIds.btnOpenIntroVideo;
        // Casting lookups throw ClassCastException when a view with the ID exists but has another
        // class; only a true absence reaches the missing-view message.
        MaterialCardView openIntroVideoButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (openIntroVideoButton != null) {
            id = AppResources.ViewIds.ivStar;
            AppCompatImageView starImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (starImage != null) {
                id = AppResources.ViewIds.ivVideo;
                AppCompatImageView videoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (videoImage != null) {
                    id = AppResources.ViewIds.shimmerFrameLayout;
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (shimmerLayout != null) {
                        id = AppResources.ViewIds.tvMaterialType;
                        AppCompatTextView materialTypeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (materialTypeText != null) {
                            id = AppResources.ViewIds.tvRewardPoints;
                            AppCompatTextView rewardPointsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (rewardPointsText != null) {
                                // tvTitle and the two guideline IDs are also used by other
                                // bindings here; lookups search only below this rootView, so the
                                // same IDs in other inflated layouts do not interfere.
                                id = AppResources.ViewIds.tvTitle;
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = AppResources.ViewIds.verticalGuidelineLeft4;
                                    Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (leftGuideline != null) {
                                        id = AppResources.ViewIds.verticalGuidelineRight96;
                                        Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                        if (rightGuideline != null) {
                                            id = AppResources.ViewIds.viewBottomChild;
                                            View bottomChildView = ViewBindings.findChildViewById(rootView, id);
                                            if (bottomChildView != null) {
                                                id = AppResources.ViewIds.viewCircle;
                                                View circleView = ViewBindings.findChildViewById(rootView, id);
                                                if (circleView != null) {
                                                    // Only reached once all eleven lookups succeed; the
                                                    // root must be a ConstraintLayout for this cast.
                                                    return new ItemIntroVideoBinding((ConstraintLayout) rootView,
                                                                                     openIntroVideoButton,
                                                                                     starImage, videoImage,
                                                                                     shimmerLayout,
                                                                                     materialTypeText,
                                                                                     rewardPointsText,
                                                                                     titleText, leftGuideline,
                                                                                     rightGuideline,
                                                                                     bottomChildView,
                                                                                     circleView);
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
        // Shared failure path for every lookup; getResourceName converts the numeric ID held in id
        // into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemIntroVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent lends layout params without attaching; attaching follows only on request,
        // which then needs a non-null parent, and bind sees the tree after any attachment.
        View root = inflater.inflate(AppResources.layout.item_intro_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
