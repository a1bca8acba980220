/*
 * Binds the fragment_show_tick layout. inflate creates the tree, and bind resolves a button, an
 * image, two texts, two guidelines and a plain top view by id in a fixed order. The first id not
 * found ends the search and raises a NullPointerException carrying its resource name. Otherwise
 * the root, cast to ConstraintLayout, and all seven views are kept in final fields, reachable as
 * public fields and through getRoot.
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

public final class ShowTickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and refers to a view inside rootView's tree.
   */
  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final AppCompatImageView ivTickImage;

  @NonNull
  public final AppCompatTextView tvTickDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Typed as plain View, so its lookup can fail only by absence, never by type.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private ShowTickBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnGotIt,
      @NonNull AppCompatImageView ivTickImage, @NonNull AppCompatTextView tvTickDetails,
      @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.ivTickImage = ivTickImage;
    this.tvTickDetails = tvTickDetails;
    this.tvTitle = tvTitle;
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
  public static ShowTickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only as a source of LayoutParams. Attaching is done by hand below and
    // requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_show_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a bind failure leaves the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ShowTickBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error path can name it.
    int id;
    missingId: {
      id = AppResources.ViewIds.btnGotIt;
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTickImage;
      AppCompatImageView ivTickImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTickImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTickDetails;
      AppCompatTextView tvTickDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTickDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // All seven lookups succeeded; the root cast is the only remaining way to fail.
      return new ShowTickBinding((ConstraintLayout) rootView, btnGotIt, ivTickImage, tvTickDetails,
          tvTitle, verticalGuideline4, verticalGuideline96, viewTop);
    }
    // Example: a layout missing btnGotIt fails on the first lookup, so id is ViewIds.btnGotIt and
    // no later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
