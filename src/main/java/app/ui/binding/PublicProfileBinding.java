/*
 * Resolves the views of the activity_public_profile layout into final fields so the screen can
 * update them directly. inflate, with or without a parent, builds the tree and calls bind. bind
 * looks up nine children of rootView in order and passes one of them to ProfileBinding.bind to get
 * a nested binding. It stops at the first missing ID with a NullPointerException naming it. Unlike
 * the child lookups, the root's type is checked only at the constructor call, after every child
 * has been found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class PublicProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivProfileBanner;

  /**
   * Built by ProfileBinding.bind from the view found under the layoutProfileCommon ID.
   */
  @NonNull
  public final ProfileBinding layoutProfileCommon;

  /**
   * Looked up under the ID nsv, not scrollView, so a missing scroll view is reported as id/nsv.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbPublicProfile;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private PublicProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivProfileBanner,
      @NonNull ProfileBinding layoutProfileCommon,
      @NonNull NestedScrollView scrollView, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbPublicProfile, @NonNull AppCompatTextView pbText,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProfileBanner = ivProfileBanner;
    this.layoutProfileCommon = layoutProfileCommon;
    this.scrollView = scrollView;
    this.pbLoading = pbLoading;
    this.pbPublicProfile = pbPublicProfile;
    this.pbText = pbText;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's XML layout attributes have
    // no parent to become layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProfileBanner;
      AppCompatImageView ivProfileBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileBanner == null) {
        break missingId;
      }

      id = R.id.layoutProfileCommon;
      // Typed as View because it is only handed to ProfileBinding.bind below, never stored.
      View layoutProfileCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileCommon == null) {
        break missingId;
      }
      // If ProfileBinding.bind throws, that exception escapes before nsv and the later IDs are
      // checked.
      ProfileBinding binding_layoutProfileCommon = ProfileBinding.bind(layoutProfileCommon);

      id = R.id.nsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbPublicProfile;
      ProgressBar pbPublicProfile = ViewBindings.findChildViewById(rootView, id);
      if (pbPublicProfile == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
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

      // No earlier cast exists in this method, so a root that is not a ConstraintLayout fails with
      // ClassCastException only here, after all nine lookups.
      return new PublicProfileBinding((ConstraintLayout) rootView, ivBack, ivProfileBanner,
          binding_layoutProfileCommon, scrollView, pbLoading, pbPublicProfile, pbText,
          verticalGuideline4, verticalGuideline96);
    }
    // For example, with pbText absent but pbLoading present, id holds the pbText ID when the block
    // is left, and the message names pbText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
