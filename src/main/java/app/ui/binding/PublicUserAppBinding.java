/*
 * Collects the views of the activity_public_user_app layout into final fields, two of which are
 * nested bindings built from child views. The inflate overloads create the tree and delegate to
 * bind. bind checks ten IDs in a fixed order and hands the two matching child views to
 * ConstraintRootBinding and ViewingOthersBinding. Any null lookup ends the search and raises a
 * NullPointerException carrying that view's resource name. The root is cast to ConstraintLayout
 * only when the instance is finally constructed.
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

public final class PublicUserAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserAppViewing;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Built by ConstraintRootBinding.bind from the child found under layoutNoApp; the raw child view
   * itself is not kept.
   */
  @NonNull
  public final ConstraintRootBinding layoutNoApp;

  @NonNull
  public final ViewingOthersBinding layoutYouAreViewing;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final RecyclerView rvAllApps;

  @NonNull
  public final AppCompatTextView tvAllApps;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private PublicUserAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserAppViewing, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintRootBinding layoutNoApp, @NonNull ViewingOthersBinding layoutYouAreViewing,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull RecyclerView rvAllApps, @NonNull AppCompatTextView tvAllApps,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.clUserAppViewing = clUserAppViewing;
    this.ivBack = ivBack;
    this.layoutNoApp = layoutNoApp;
    this.layoutYouAreViewing = layoutYouAreViewing;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rvAllApps = rvAllApps;
    this.tvAllApps = tvAllApps;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicUserAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicUserAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added by hand, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_public_user_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicUserAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clUserAppViewing;
      ConstraintLayout clUserAppViewing = ViewBindings.findChildViewById(rootView, id);
      if (clUserAppViewing == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutNoApp;
      // Found as a plain View since it is converted by ConstraintRootBinding.bind rather than
      // stored directly.
      View layoutNoApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoApp == null) {
        break missingId;
      }
      // This nested bind runs before layoutYouAreViewing is searched, so if it throws, the later
      // lookups are never reached.
      ConstraintRootBinding binding_layoutNoApp = ConstraintRootBinding.bind(layoutNoApp);

      id = R.id.layoutYouAreViewing;
      View layoutYouAreViewing = ViewBindings.findChildViewById(rootView, id);
      if (layoutYouAreViewing == null) {
        break missingId;
      }
      // ViewingOthersBinding can throw for its own missing children before the lookups below run.
      ViewingOthersBinding binding_layoutYouAreViewing = ViewingOthersBinding.bind(layoutYouAreViewing);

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

      id = R.id.rvAllApps;
      RecyclerView rvAllApps = ViewBindings.findChildViewById(rootView, id);
      if (rvAllApps == null) {
        break missingId;
      }

      id = R.id.tvAllApps;
      AppCompatTextView tvAllApps = ViewBindings.findChildViewById(rootView, id);
      if (tvAllApps == null) {
        break missingId;
      }

      // With two IDs absent, say rvAllApps and verticalGuideline4, only rvAllApps is reported
      // since the search stops at the first break.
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

      // The root is cast only here, after all ten lookups; a root of another type therefore passes
      // every lookup first and then fails with ClassCastException.
      return new PublicUserAppBinding((ConstraintLayout) rootView, clUserAppViewing, ivBack,
          binding_layoutNoApp, binding_layoutYouAreViewing, pbLoading, pbText, rvAllApps, tvAllApps,
          verticalGuideline4, verticalGuideline96);
    }
    // id names the lookup that broke out, because every break comes right after the ID it was
    // checking was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
