/*
 * Wraps the rewind likes-and-views layout, giving typed fields for its images, texts, share
 * button, progress bar and four guidelines. The inflate overloads create the tree and call bind.
 * bind looks up twenty children by ID in a fixed order, stopping at the first missing one to throw
 * an exception naming it. Once every lookup succeeds, the root, already cast to ConstraintLayout,
 * is passed as both rootView and contentLayout, so those two refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding for AppResources.layout.fragment_rewind_likes_views
 */
public final class RewindLikesViewsBinding implements ViewBinding {
    /**
     * Same instance as contentLayout.
     */
    private final ConstraintLayout rootView;
    
    /**
     * Each public view is assigned once in the constructor. Twenty come from ID lookups and
     * contentLayout is the root itself, so none is null in a constructed binding.
     */
    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView blurredImage;
    /**
     * Not looked up by ID: it is the root view cast to ConstraintLayout, so it aliases rootView
     * and getRoot().
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView crossImage;
    public final AppCompatImageView footerImage;
    public final AppCompatImageView image;
    public final ProgressBar loadingProgress;
    public final AppCompatTextView likesCountText;
    public final AppCompatTextView messageOneText;
    public final AppCompatTextView messageTwoText;
    public final AppCompatImageView rewindInfoImage;
    public final AppCompatButton shareButton;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatTextView timeText;
    public final ShapeableImageView titleImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView viewsCountText;
    /**
     * bind assigns verticalGuideline4, verticalGuideline48, verticalGuideline52 and
     * verticalGuideline96 to guidelineStart, guidelineMiddle, guidelineCenter and guidelineEnd
     * respectively. The field names do not appear in the IDs, so match them through bind.
     */
    public final Guideline guidelineStart;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineCenter;
    public final Guideline guidelineEnd;

    private RewindLikesViewsBinding(
            ConstraintLayout rootView,
            AppCompatImageView backgroundImage,
            AppCompatImageView blurredImage,
            ConstraintLayout contentLayout,
            AppCompatImageView crossImage,
            AppCompatImageView footerImage,
            AppCompatImageView image,
            ProgressBar loadingProgress,
            AppCompatTextView likesCountText,
            AppCompatTextView messageOneText,
            AppCompatTextView messageTwoText,
            AppCompatImageView rewindInfoImage,
            AppCompatButton shareButton,
            AppCompatImageView thumbnailImage,
            AppCompatTextView timeText,
            ShapeableImageView titleImage,
            AppCompatTextView titleText,
            AppCompatTextView viewsCountText,
            Guideline guidelineStart,
            Guideline guidelineMiddle,
            Guideline guidelineCenter,
            Guideline guidelineEnd) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.blurredImage = blurredImage;
        this.contentLayout = contentLayout;
        this.crossImage = crossImage;
        this.footerImage = footerImage;
        this.image = image;
        this.loadingProgress = loadingProgress;
        this.likesCountText = likesCountText;
        this.messageOneText = messageOneText;
        this.messageTwoText = messageTwoText;
        this.rewindInfoImage = rewindInfoImage;
        this.shareButton = shareButton;
        this.thumbnailImage = thumbnailImage;
        this.timeText = timeText;
        this.titleImage = titleImage;
        this.titleText = titleText;
        this.viewsCountText = viewsCountText;
        this.guidelineStart = guidelineStart;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so layout params on the XML root are not applied; the
     * caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static RewindLikesViewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewindLikesViewsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent is passed to LayoutInflater only so it can build layout params.
        // Attaching happens separately below and requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(AppResources.layout.fragment_rewind_likes_views, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewindLikesViewsBinding bind(@NonNull View rootView) {
        // After a break, this still holds the ID whose lookup returned null, which the throw at
        // the end turns into a resource name.
        int id;
        
        missingId: {
            // The share button is checked before the root cast. If btnShare is missing, the
            // exception names it even when the root is not a ConstraintLayout. Once btnShare is
            // found, a ViewGroup root of the wrong type fails at the cast on the next step.
            id = AppResources.ViewIds.btnShare;
            AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            
            // Each later lookup follows the same pattern: id is set first, the found view is
            // assigned to its typed local, and a null sends control to the throw. Because
            // findChildViewById is generic, a view of the wrong class under an ID throws
            // ClassCastException at its assignment instead.
            id = AppResources.ViewIds.ivBgImage;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.ivBlurred;
            AppCompatImageView blurredImage = ViewBindings.findChildViewById(rootView, id);
            if (blurredImage == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.ivCross;
            AppCompatImageView crossImage = ViewBindings.findChildViewById(rootView, id);
            if (crossImage == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.ivFooter;
            AppCompatImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.ivImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.ivRewindInfo;
            AppCompatImageView rewindInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (rewindInfoImage == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.ivThumbnail;
            AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.ivTitle;
            ShapeableImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.pbLoading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvLikesCount;
            AppCompatTextView likesCountText = ViewBindings.findChildViewById(rootView, id);
            if (likesCountText == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvMsgOne;
            AppCompatTextView messageOneText = ViewBindings.findChildViewById(rootView, id);
            if (messageOneText == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvMsgTwo;
            AppCompatTextView messageTwoText = ViewBindings.findChildViewById(rootView, id);
            if (messageTwoText == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvTime;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            
            // tvTitle is looked up as an AppCompatTextView, separate from the ivTitle lookup
            // above, which is typed as ShapeableImageView.
            id = AppResources.ViewIds.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvViewsCount;
            AppCompatTextView viewsCountText = ViewBindings.findChildViewById(rootView, id);
            if (viewsCountText == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.verticalGuideline4;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }
            
            // guidelineMiddle and guidelineCenter come from verticalGuideline48 and
            // verticalGuideline52. Swapping these two IDs here would swap the fields with no
            // exception.
            id = AppResources.ViewIds.verticalGuideline48;
            Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMiddle == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.verticalGuideline52;
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.verticalGuideline96;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }
            
            // Reached only after all twenty lookups succeed. Argument order must follow the
            // constructor's parameter list, which differs from the lookup order above.
            return new RewindLikesViewsBinding(
                    contentLayout,
                    backgroundImage,
                    blurredImage,
                    contentLayout,
                    crossImage,
                    footerImage,
                    image,
                    loadingProgress,
                    likesCountText,
                    messageOneText,
                    messageTwoText,
                    rewindInfoImage,
                    shareButton,
                    thumbnailImage,
                    timeText,
                    titleImage,
                    titleText,
                    viewsCountText,
                    guidelineStart,
                    guidelineMiddle,
                    guidelineCenter,
                    guidelineEnd);
        }
        
        // If we get here, throw exception with missing view ID
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with btnShare through tvTime present but tvTitle missing, id is tvTitle here.
        // The message ends with its full resource name, and tvViewsCount and the guidelines are
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
