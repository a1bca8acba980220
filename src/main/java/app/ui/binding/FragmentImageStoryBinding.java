/*
 * Holds typed references to every child of the fragment_image_story layout, so callers reach them
 * through final fields rather than id lookups. inflate builds the layout and passes its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind checks each required child
 * in field order and throws on the first absent one, so a returned instance never holds a null
 * field. getRoot returns the root ConstraintLayout.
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

import com.fendavo.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImageStoryBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so a layout whose root is another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCTA;

  /**
   * btnFullShare and btnShare are typed as ConstraintLayout, not as buttons. bind casts them to
   * that class, so changing their tag in the layout also means changing these fields.
   */
  @NonNull
  public final ConstraintLayout btnFullShare;

  @NonNull
  public final ConstraintLayout btnShare;

  @NonNull
  public final AppCompatImageView ivBlurred;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivImageStory;

  /**
   * ShapeableImageView is the Material image view. The cast in bind requires the layout to use
   * exactly that class, or a subclass of it, here.
   */
  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvFullShare;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline48;

  @NonNull
  public final Guideline verticalGuideline52;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Private, so only bind creates instances. Four AppCompatTextView and four Guideline parameters
   * sit next to each other, so arguments are matched by position alone.
   */
  private FragmentImageStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCTA, @NonNull ConstraintLayout btnFullShare,
      @NonNull ConstraintLayout btnShare, @NonNull AppCompatImageView ivBlurred,
      @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView ivImageStory,
      @NonNull ShapeableImageView ivTitle, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView tvFullShare, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline48,
      @NonNull Guideline verticalGuideline52, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
    this.btnFullShare = btnFullShare;
    this.btnShare = btnShare;
    this.ivBlurred = ivBlurred;
    this.ivCross = ivCross;
    this.ivImageStory = ivImageStory;
    this.ivTitle = ivTitle;
    this.pbLoading = pbLoading;
    this.tvFullShare = tvFullShare;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline48 = verticalGuideline48;
    this.verticalGuideline52 = verticalGuideline52;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated without a container, and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs. A true value
    // would make it return parent instead.
    View root = inflater.inflate(AppResources.layout.fragment_image_story, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the sixteen required children in field order. It only reads rootView and inflates
   * nothing.
   */
  @NonNull
  public static FragmentImageStoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // Nothing is allocated until every check passes, so a failed bind leaves no partly filled
    // binding behind.
    missingId: {
      id = AppResources.ViewIds.btnCTA;
      // findChildViewById yields null when no view under rootView has the id. A view of another
      // class fails the cast instead of reaching the null check.
      AppCompatButton btnCTA = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnFullShare;
      ConstraintLayout btnFullShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnFullShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnShare;
      ConstraintLayout btnShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBlurred;
      AppCompatImageView ivBlurred = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlurred == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCross;
      AppCompatImageView ivCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivImageStory;
      AppCompatImageView ivImageStory = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageStory == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTitle;
      ShapeableImageView ivTitle = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvFullShare;
      AppCompatTextView tvFullShare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvShare;
      AppCompatTextView tvShare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTime;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline48;
      Guideline verticalGuideline48 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline48 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline52;
      Guideline verticalGuideline52 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline52 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The order of the arguments must match the
      // constructor's parameters.
      return new FragmentImageStoryBinding((ConstraintLayout) rootView, btnCTA, btnFullShare,
          btnShare, ivBlurred, ivCross, ivImageStory, ivTitle, pbLoading, tvFullShare, tvShare,
          tvTime, tvTitle, verticalGuideline4, verticalGuideline48, verticalGuideline52,
          verticalGuideline96);
    }
    // getResourceName maps the failing id to its resource name. If tvTime were missing, for
    // example, the message would name tvTime's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
