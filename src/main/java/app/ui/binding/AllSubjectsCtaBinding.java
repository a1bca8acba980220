/*
 * Wraps an inflated item_all_subjects_cta view tree in an object whose final fields reference its
 * children, so callers look each one up only once. inflate builds the tree and hands it to bind,
 * and bind can also take a tree inflated elsewhere. bind resolves every child and delegates the
 * nested card view to CardBackgroundBinding. It throws instead of returning when any required view
 * is absent, so no field of a returned instance is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class AllSubjectsCtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardBackgroundBinding layoutGetPro;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private AllSubjectsCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardBackgroundBinding layoutGetPro,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.container = container;
    this.layoutGetPro = layoutGetPro;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllSubjectsCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the root's layout parameters without attaching it; the
    // manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_subjects_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllSubjectsCtaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with a
      // ClassCastException, not the missing-ID message.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.layoutGetPro;
      View layoutGetPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetPro == null) {
        break missingId;
      }
      // CardBackgroundBinding can throw for its own missing children before the guidelines are
      // checked.
      CardBackgroundBinding binding_layoutGetPro = CardBackgroundBinding.bind(layoutGetPro);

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

      return new AllSubjectsCtaBinding((ConstraintLayout) rootView, container, binding_layoutGetPro,
          verticalGuideline4, verticalGuideline96);
    }
    // Each break follows an assignment to id, so id names the failed lookup; with
    // verticalGuideline96 absent, the message ends in id/verticalGuideline96.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
