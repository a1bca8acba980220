/*
 * Inflates item_plan and wraps it in an object holding its card, image and text views, which bind
 * finds from a fixed list of ids. Only the three-argument inflate exists, so callers always state
 * the parent and whether to attach. The card field is filled from the view with id cvPlan, so the
 * field name and the layout id differ. A missing view ends bind with a NullPointerException naming
 * its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class PlanItemBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the rootView given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up under R.id.cvPlan, not an id matching this field's name; renaming the id in the
   * layout means changing that lookup, not this field.
   */
  @NonNull
  public final MaterialCardView cardPlan;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivRadioBtn;

  /**
   * A Material ShapeableImageView rather than an AppCompatImageView like the other images; bind
   * assigns the lookup to this type, so the view in the layout must be compatible with it.
   */
  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final AppCompatTextView tvBenefits;

  @NonNull
  public final AppCompatTextView tvPlanDescription;

  @NonNull
  public final AppCompatTextView tvPlanName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceLine;

  @NonNull
  public final AppCompatTextView tvPriceSymbol;

  /**
   * Private, so only bind creates instances and each field is non-null.
   */
  private PlanItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView cardPlan,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivRadioBtn,
      @NonNull ShapeableImageView ivThumbnail, @NonNull AppCompatTextView tvBenefits,
      @NonNull AppCompatTextView tvPlanDescription, @NonNull AppCompatTextView tvPlanName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceLine,
      @NonNull AppCompatTextView tvPriceSymbol) {
    this.root = root;
    this.cardPlan = cardPlan;
    this.ivPlay = ivPlay;
    this.ivRadioBtn = ivRadioBtn;
    this.ivThumbnail = ivThumbnail;
    this.tvBenefits = tvBenefits;
    this.tvPlanDescription = tvPlanDescription;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.tvPriceLine = tvPriceLine;
    this.tvPriceSymbol = tvPriceSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root; a given parent still supplies
    // layout params, and with attachToParent false the caller decides where the view goes.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    // Requires a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return PlanItemBinding.bind(root);
  }

  @NonNull
  public static PlanItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that a break reports the right view; lookups stop at the
    // first null, in the order below.
    int id;
    missingId: {
      id = R.id.cvPlan;
      MaterialCardView cardPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardPlan == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRadioBtn;
      AppCompatImageView ivRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioBtn == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvBenefits;
      AppCompatTextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tvPlanDescription;
      AppCompatTextView tvPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      AppCompatTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLine;
      AppCompatTextView tvPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLine == null) {
        break missingId;
      }

      id = R.id.tvPriceSymbol;
      AppCompatTextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a ClassCastException here means the root is
      // not a ConstraintLayout.
      return new PlanItemBinding((ConstraintLayout) rootView, cardPlan, ivPlay, ivRadioBtn,
          ivThumbnail, tvBenefits, tvPlanDescription, tvPlanName, tvPrice, tvPriceLine,
          tvPriceSymbol);
    }
    // A missing view is reported as a NullPointerException carrying the resource name, e.g.
    // "com.fendavo:id/cvPlan" when the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
