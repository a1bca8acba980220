/*
 * Gives typed, non-null access to the views of the fragment_faq_dialog layout: a close image, a
 * RecyclerView, a title text, two guidelines and a plain View under a ConstraintLayout root.
 * inflate builds the view tree and delegates to bind. bind checks each child in turn and
 * constructs the binding only when all six exist, so the public fields of a built instance are
 * never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class FragmentFaqDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvFAQ;

  @NonNull
  public final AppCompatTextView tvFAQ;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View viewTop;

  private FragmentFaqDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvFAQ,
      @NonNull AppCompatTextView tvFAQ, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvFAQ = rvFAQ;
    this.tvFAQ = tvFAQ;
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
  public static FragmentFaqDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached
    // until the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params and false defers attaching to the addView below.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_faq_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = AppResources.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvFAQ;
      RecyclerView rvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (rvFAQ == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvFAQ;
      AppCompatTextView tvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQ == null) {
        break missingId;
      }

      // Guidelines are required like any other child; a layout without one fails bind.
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

      // The cast happens only after every lookup succeeds, so a root of the wrong class gives
      // ClassCastException and not the missing-view error.
      return new FragmentFaqDialogBinding((ConstraintLayout) rootView, ivClose, rvFAQ, tvFAQ,
          verticalGuideline4, verticalGuideline96, viewTop);
    }
    // id still holds the first child whose lookup returned null, because every break leaves it
    // set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
