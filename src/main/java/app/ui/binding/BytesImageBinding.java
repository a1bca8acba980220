/*
 * Holds typed references to the views of the fragment_bytes_image layout so that callers do not
 * have to look each one up. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by resource id, one after another, and stores them in final
 * public fields through the private constructor. If any child is missing, bind stops at the first
 * one and throws with that view's resource name, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class BytesImageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and is exposed only through getRoot, so callers
   * reach the whole tree from there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fullShareLayout;

  @NonNull
  public final AppCompatImageView blurredImage;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView storyImage;

  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView fullShareText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The guidelines are stored with the other views even though callers usually only read their
   * positions. The numbers in their names come from the layout ids.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline48;

  @NonNull
  public final Guideline guideline52;

  @NonNull
  public final Guideline guideline96;

  /**
   * The constructor is private, so bind is the only way to create an instance. It runs only after
   * every lookup has returned a non-null view.
   */
  private BytesImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullShareLayout, @NonNull AppCompatImageView blurredImage,
      @NonNull AppCompatImageView crossImage, @NonNull AppCompatImageView storyImage,
      @NonNull ShapeableImageView titleImage, @NonNull ProgressBar loadingBar,
      @NonNull AppCompatTextView fullShareText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView titleText, @NonNull Guideline guideline4,
      @NonNull Guideline guideline48, @NonNull Guideline guideline52,
      @NonNull Guideline guideline96) {
    this.rootView = rootView;
    this.fullShareLayout = fullShareLayout;
    this.blurredImage = blurredImage;
    this.ivCross = crossImage;
    this.storyImage = storyImage;
    this.ivTitle = titleImage;
    this.pbLoading = loadingBar;
    this.fullShareText = fullShareText;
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
   * Inflates without a parent and leaves the root detached. With no parent, no LayoutParams are
   * generated for the root.
   */
  @NonNull
  public static BytesImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BytesImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the parent while
    // deferring attachment to the explicit addView below. A null parent is only allowed when
    // attachToParent is false, otherwise addView throws.
    View root = inflater.inflate(AppResources.layout.fragment_bytes_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the returned binding wraps the same root that now sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static BytesImageBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    // The labeled block acts as an early exit: every failed lookup breaks to the throw after the
    // block, and full success returns from inside it. The code after the block therefore runs only
    // on failure.
    missingId: {
      // Lookups run in constructor-argument order and stop at the first missing view. If both
      // ivCross and tvTime are absent, only ivCross is reported.
      id = AppResources.ViewIds.btnFullShare;
      ConstraintLayout fullShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullShareLayout == null) {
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

      id = AppResources.ViewIds.ivImageStory;
      AppCompatImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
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

      id = AppResources.ViewIds.tvFullShare;
      AppCompatTextView fullShareText = ViewBindings.findChildViewById(rootView, id);
      if (fullShareText == null) {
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

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new BytesImageBinding((ConstraintLayout) rootView, fullShareLayout, blurredImage,
          crossImage, storyImage, titleImage, loadingBar, fullShareText, timeText, titleText,
          guideline4, guideline48, guideline52, guideline96);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
