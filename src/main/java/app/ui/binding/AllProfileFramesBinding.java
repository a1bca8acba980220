/*
 * Holds direct references to the views of the activity_all_profile_frames layout, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout, optionally
 * attaches it, and hands the root to bind; bind can also be called alone on a root that is already
 * inflated. bind finds each required child by ID and passes them to the private constructor, which
 * also fetches two optional views itself. If a required child is absent, bind throws instead of
 * returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class AllProfileFramesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root and passes it in twice, so the two fields are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public final AppCompatImageView backButton;

  /**
   * Fetched the same way as backButton, so it is also null when the layout lacks the ID.
   */
  public final View snackbarAnchor;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final RecyclerView rvAllFrames;

  @NonNull
  public final AppCompatTextView tvAllFrames;

  @NonNull
  public final AppCompatTextView tvNoFramesAvailable;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private AllProfileFramesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull RecyclerView rvAllFrames, @NonNull AppCompatTextView tvAllFrames,
      @NonNull AppCompatTextView tvNoFramesAvailable, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rvAllFrames = rvAllFrames;
    this.tvAllFrames = tvAllFrames;
    this.tvNoFramesAvailable = tvNoFramesAvailable;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    // findViewById searches the whole subtree under the root and returns null, without throwing,
    // when no view has the ID; that is why these two lookups can't fail construction the way the
    // bind lookups do.
    this.backButton = rootView.findViewById(R.id.backButton);
    this.snackbarAnchor = rootView.findViewById(R.id.snackbarAnchor);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllProfileFramesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllProfileFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so it returns the new root rather than the
    // parent; parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_all_profile_frames, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws. The view is
      // attached before bind runs, so if bind then fails the view stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllProfileFramesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root itself must be a ConstraintLayout or this cast throws ClassCastException before
      // any lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.rvAllFrames;
      RecyclerView rvAllFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvAllFrames == null) {
        break missingId;
      }

      id = R.id.tvAllFrames;
      AppCompatTextView tvAllFrames = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFrames == null) {
        break missingId;
      }

      id = R.id.tvNoFramesAvailable;
      AppCompatTextView tvNoFramesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFramesAvailable == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      return new AllProfileFramesBinding((ConstraintLayout) rootView, contentLayout, ivBack,
          pbLoading, pbText, rvAllFrames, tvAllFrames, tvNoFramesAvailable, verticalGuideline4,
          verticalGuideline96);
    }
    // id still holds the last ID tried, so the message names the first view that is missing: if
    // ivBack and pbLoading are found but pbText is not, the message ends in id/pbText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
