/*
 * Exposes the seventeen required views of the fragment_video_story layout as typed final fields on
 * a ConstraintLayout root. Both inflate overloads build the tree and defer to bind, which resolves
 * the views in a fixed order below the root. bind either returns a fully populated binding or
 * throws a NullPointerException whose message carries the resource name of the first view it could
 * not find. Nothing is cached between calls: every bind repeats all lookups and yields a new
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCTA;

  /**
   * Held as a ConstraintLayout, as is btnHalfShare; bind requires the views under these ids to be
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout btnFullShare;

  @NonNull
  public final ConstraintLayout btnHalfShare;

  @NonNull
  public final ConstraintLayout clLeftHalf;

  @NonNull
  public final ConstraintLayout clRightHalf;

  /**
   * Holds the container view only; this binding keeps no reference to any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView flVideo;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final ShapeableImageView ivTitle;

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
  public final Guideline verticalGuideline50;

  @NonNull
  public final Guideline verticalGuideline52;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Several parameters share a type, including five ConstraintLayout and five Guideline. The
   * argument order here and in bind must match, or views land in the wrong fields without a
   * compile error.
   */
  private VideoStoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnCTA,
      @NonNull ConstraintLayout btnFullShare, @NonNull ConstraintLayout btnHalfShare,
      @NonNull ConstraintLayout clLeftHalf, @NonNull ConstraintLayout clRightHalf,
      @NonNull FragmentContainerView flVideo, @NonNull AppCompatImageView ivCross,
      @NonNull ShapeableImageView ivTitle, @NonNull AppCompatTextView tvFullShare,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline48, @NonNull Guideline verticalGuideline50,
      @NonNull Guideline verticalGuideline52, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
    this.btnFullShare = btnFullShare;
    this.btnHalfShare = btnHalfShare;
    this.clLeftHalf = clLeftHalf;
    this.clRightHalf = clRightHalf;
    this.flVideo = flVideo;
    this.ivCross = ivCross;
    this.ivTitle = ivTitle;
    this.tvFullShare = tvFullShare;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline48 = verticalGuideline48;
    this.verticalGuideline50 = verticalGuideline50;
    this.verticalGuideline52 = verticalGuideline52;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params; the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The root joins parent only if
    // attachToParent is true, which needs a non-null parent to avoid a NullPointerException from
    // addView.
    View root = inflater.inflate(AppResources.layout.fragment_video_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so the break leaves it on the failing view. With
    // btnCTA through flVideo present and ivCross absent, the message names ivCross's id.
    missingId: {
      id = AppResources.ViewIds.btnCTA;
      // The generic result is cast on assignment: a view under this id that is not an
      // AppCompatButton throws ClassCastException instead of reaching the null check.
      AppCompatButton btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnFullShare;
      ConstraintLayout btnFullShare = ViewBindings.findChildViewById(rootView, id);
      if (btnFullShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnHalfShare;
      ConstraintLayout btnHalfShare = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clLeftHalf;
      ConstraintLayout clLeftHalf = ViewBindings.findChildViewById(rootView, id);
      if (clLeftHalf == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clRightHalf;
      ConstraintLayout clRightHalf = ViewBindings.findChildViewById(rootView, id);
      if (clRightHalf == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flVideo;
      FragmentContainerView flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTitle;
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvFullShare;
      AppCompatTextView tvFullShare = ViewBindings.findChildViewById(rootView, id);
      if (tvFullShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The five guidelines are looked up and required like the other views, so deleting one from
      // the layout makes bind fail even if nothing reads its field.
      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline48;
      Guideline verticalGuideline48 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline48 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline52;
      Guideline verticalGuideline52 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline52 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new VideoStoryBinding((ConstraintLayout) rootView, btnCTA, btnFullShare, btnHalfShare,
          clLeftHalf, clRightHalf, flVideo, ivCross, ivTitle, tvFullShare, tvShare, tvTime, tvTitle,
          verticalGuideline4, verticalGuideline48, verticalGuideline50, verticalGuideline52,
          verticalGuideline96);
    }
    // An id with no resource entry makes getResourceName throw Resources.NotFoundException, which
    // escapes in place of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
