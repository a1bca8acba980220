/*
 * Holds typed references to the badge screen's views: a share button, the badge image, three text
 * views, two vertical guidelines and a top view. The one-argument inflate delegates with no
 * parent; the other inflates the layout, attaches it on request and passes the root to bind. bind
 * looks up all eight children in declaration order before building the binding, throwing on the
 * first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class ShowBadgeFragmentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatButton btnShareBadge;

  @NonNull public final AppCompatImageView ivBadgeImage;

  @NonNull public final AppCompatTextView tvBadgeDetails;

  @NonNull public final AppCompatTextView tvBadgeName;

  @NonNull public final AppCompatTextView tvContinueLearning;

  /**
   * Guidelines hold no content and other views in the ConstraintLayout align to them, yet bind
   * still requires both to be present in the layout.
   */
  @NonNull public final Guideline verticalGuideline4;

  @NonNull public final Guideline verticalGuideline96;

  @NonNull public final View viewTop;

  private ShowBadgeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShareBadge, @NonNull AppCompatImageView ivBadgeImage,
      @NonNull AppCompatTextView tvBadgeDetails, @NonNull AppCompatTextView tvBadgeName,
      @NonNull AppCompatTextView tvContinueLearning, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnShareBadge = btnShareBadge;
    this.ivBadgeImage = ivBadgeImage;
    this.tvBadgeDetails = tvBadgeDetails;
    this.tvBadgeName = tvBadgeName;
    this.tvContinueLearning = tvContinueLearning;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowBadgeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and attachToParent false
    // keeps the later addView from being reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowBadgeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to the addView below.
    View root = inflater.inflate(AppResources.layout.fragment_show_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowBadgeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    // All eight lookups must succeed before the constructor runs. For example, if only
    // tvContinueLearning is absent, the first four lookups pass, the fifth breaks out, and the
    // three after it are skipped.
    missingId: {
      id = AppResources.ViewIds.btnShareBadge;
      AppCompatButton btnShareBadge = ViewBindings.findChildViewById(rootView, id);
      if (btnShareBadge == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBadgeImage;
      AppCompatImageView ivBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBadgeDetails;
      AppCompatTextView tvBadgeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBadgeName;
      AppCompatTextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvContinueLearning;
      AppCompatTextView tvContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLearning == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = AppResources.view.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast happens last here, so a missing child is reported ahead of a root of the
      // wrong type.
      return new ShowBadgeFragmentBinding((ConstraintLayout) rootView, btnShareBadge, ivBadgeImage,
          tvBadgeDetails, tvBadgeName, tvContinueLearning, verticalGuideline4, verticalGuideline96,
          viewTop);
    }
    // The stored int id is turned into its resource name for the message; if the id is not a known
    // resource, getResourceName itself throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
