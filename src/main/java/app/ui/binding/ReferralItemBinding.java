/*
 * Builds the item_referrals layout, or binds an existing tree made from it, and exposes its
 * children through public final fields. inflate hands the new tree to bind. bind resolves six
 * child ids one after another, casts each to its field's class, and leaves through a single error
 * path at the first id not found. Because the constructor runs only after every lookup succeeds,
 * no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fendavo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReferralItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivProfilePic;

  public final AppCompatTextView tvCoinDetails;

  public final AppCompatTextView tvRefereeName;

  public final Guideline verticalGuideline4;

  public final Guideline verticalGuideline96;

  /**
   * Typed as plain View, so its lookup in bind needs no cast and any view class under this id is
   * accepted.
   */
  public final View viewBottomLine;

  private ReferralItemBinding(ConstraintLayout rootView,
      AppCompatImageView ivProfilePic, AppCompatTextView tvCoinDetails,
      AppCompatTextView tvRefereeName, Guideline verticalGuideline4,
      Guideline verticalGuideline96, View viewBottomLine) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.tvCoinDetails = tvCoinDetails;
    this.tvRefereeName = tvRefereeName;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReferralItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attach false to the inflater keeps its return value the new root while still giving
    // the root parent's layout params. The manual addView that follows needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReferralItemBinding bind(View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivProfilePic;
      // A view under this id of a different class throws ClassCastException here, not the
      // missing-view error.
      AppCompatImageView ivProfilePic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tvCoinDetails;
      AppCompatTextView tvCoinDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDetails == null) {
        break missingId;
      }

      id = R.id.tvRefereeName;
      AppCompatTextView tvRefereeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefereeName == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      // No cast is applied, so the only way this step fails is a missing id.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a ConstraintLayout fails
      // at this cast with ClassCastException.
      return new ReferralItemBinding((ConstraintLayout) rootView, ivProfilePic, tvCoinDetails,
          tvRefereeName, verticalGuideline4, verticalGuideline96, viewBottomLine);
    }
    // The first failed lookup decides the message. With tvCoinDetails and viewBottomLine both
    // absent, the break at tvCoinDetails fires first, so only tvCoinDetails is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
