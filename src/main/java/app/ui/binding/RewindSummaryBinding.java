/*
 * Binds the fragment_rewind_summary layout: a share button, seven images, a progress bar, five
 * texts and four guidelines under a ConstraintLayout root. Both inflate overloads produce the view
 * tree and pass the root to bind. bind resolves each child in a fixed order, casting the root to
 * its container partway through. It returns a binding only when every child exists, and otherwise
 * throws with the resource name of the first missing one, so all public fields are non-null on any
 * returned instance.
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

public final class RewindSummaryBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton shareButton;

  /**
   * Aliases the root, with no separate child view. bind assigns it from the cast rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView blurredImage;

  @NonNull
  public final AppCompatImageView crossImage;

  @NonNull
  public final AppCompatImageView footerImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView rewindInfoImage;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final ShapeableImageView titleImage;

  /**
   * A ProgressBar for loading state. Showing and hiding it is left to callers, since the binding
   * only holds the reference.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView honorText;

  @NonNull
  public final AppCompatTextView messageOneText;

  @NonNull
  public final AppCompatTextView messageTwoText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline48;

  @NonNull
  public final Guideline guideline52;

  @NonNull
  public final Guideline guideline96;

  /**
   * Private, with one parameter per field in the same order as the lookups in bind. Adding a view
   * means changing the field, this signature, the assignment and bind together.
   */
  private RewindSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton shareButton, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView blurredImage,
      @NonNull AppCompatImageView crossImage, @NonNull AppCompatImageView footerImage,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView rewindInfoImage,
      @NonNull AppCompatImageView thumbnailImage, @NonNull ShapeableImageView titleImage,
      @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView honorText,
      @NonNull AppCompatTextView messageOneText, @NonNull AppCompatTextView messageTwoText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText,
      @NonNull Guideline guideline4, @NonNull Guideline guideline48, @NonNull Guideline guideline52,
      @NonNull Guideline guideline96) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.container = container;
    this.backgroundImage = backgroundImage;
    this.blurredImage = blurredImage;
    this.crossImage = crossImage;
    this.footerImage = footerImage;
    this.image = image;
    this.rewindInfoImage = rewindInfoImage;
    this.thumbnailImage = thumbnailImage;
    this.titleImage = titleImage;
    this.loadingBar = loadingBar;
    this.honorText = honorText;
    this.messageOneText = messageOneText;
    this.messageTwoText = messageTwoText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.guideline4 = guideline4;
    this.guideline48 = guideline48;
    this.guideline52 = guideline52;
    this.guideline96 = guideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns a detached root, so any LayoutParams come from the caller
   * when it attaches the view.
   */
  @NonNull
  public static RewindSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewindSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams generation. The explicit addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_rewind_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding wraps the root as it sits in parent.
    return bind(root);
  }

  @NonNull
  public static RewindSummaryBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    // The labeled block gives all lookups one exit. A break skips the return and falls through to
    // the exception, and success returns from inside.
    missingId: {
      // The share button is checked before the root is cast. If it is missing, the error names
      // btnShare even when the root type is also wrong.
      id = AppResources.ViewIds.btnShare;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-ConstraintLayout root with btnShare present throws
      // ClassCastException before any image is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The seven image lookups follow in constructor order. If ivFooter is missing, ivImage and
      // everything after it go unchecked and only ivFooter is reported.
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
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvHonor;
      AppCompatTextView honorText = ViewBindings.findChildViewById(rootView, id);
      if (honorText == null) {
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

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline48;
      Guideline guideline48 = ViewBindings.findChildViewById(rootView, id);
      if (guideline48 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline52;
      Guideline guideline52 = ViewBindings.findChildViewById(rootView, id);
      if (guideline52 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
      if (guideline96 == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the one above already succeeded on the
      // same object.
      return new RewindSummaryBinding((ConstraintLayout) rootView, shareButton, container,
          backgroundImage, blurredImage, crossImage, footerImage, image, rewindInfoImage,
          thumbnailImage, titleImage, loadingBar, honorText, messageOneText, messageTwoText,
          timeText, titleText, guideline4, guideline48, guideline52, guideline96);
    }
    // Reached only via break, so id holds the lookup that returned null. getResourceName throws
    // Resources.NotFoundException if that id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, for example "Missing
    // required view with ID: " followed by the tvHonor entry's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
