/*
 * Holds the twelve child views of one item_reward_commodity row, plus its ConstraintLayout root,
 * as final fields. inflate creates the tree from the layout, optionally adds it to a given parent
 * and passes the root to bind. bind resolves each of the twelve ids beneath the root in a fixed
 * order and hands them to the private constructor. A missing id aborts the build with an exception
 * that names the first absent view. Instances only hold references and do not change after
 * construction.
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

public final class RewardCommodityItemBinding implements ViewBinding {
  /**
   * The inflated root. Unlike the child fields it is private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPaid;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final MaterialCardView cvCommodity;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivCommodity;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvDiscountPct;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPaidTitle;

  @NonNull
  public final AppCompatTextView tvPlus;

  @NonNull
  public final AppCompatTextView tvSubscriptionInfo;

  /**
   * Only bind calls this, and every argument has already been checked for null.
   */
  private RewardCommodityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaid, @NonNull ConstraintLayout clPrice,
      @NonNull MaterialCardView cvCommodity, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivCommodity, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvDiscountPct,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull AppCompatTextView tvPaidTitle,
      @NonNull AppCompatTextView tvPlus, @NonNull AppCompatTextView tvSubscriptionInfo) {
    this.rootView = rootView;
    this.clPaid = clPaid;
    this.clPrice = clPrice;
    this.cvCommodity = cvCommodity;
    this.ivCoin = ivCoin;
    this.ivCommodity = ivCommodity;
    this.tvCoin = tvCoin;
    this.tvCurrency = tvCurrency;
    this.tvDiscountPct = tvDiscountPct;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPaidTitle = tvPaidTitle;
    this.tvPlus = tvPlus;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent so its root can take layout params from it, but it is
   * attached only when attachToParent is true. Otherwise the caller adds getRoot() where it
   * belongs.
   */
  @NonNull
  public static RewardCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not cast until all twelve lookups succeed, so a missing child is reported before a
   * wrong root type would be.
   */
  @NonNull
  public static RewardCommodityItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Order follows the fields. If tvCoin and tvPlus were both absent, the block exits at tvCoin
    // and the message names tvCoin only.
    missingId: {
      id = R.id.clPaid;
      // Each lookup searches the root's descendants. A view found under the id but of another
      // class fails with ClassCastException at the assignment and never reaches the missing-view
      // path.
      ConstraintLayout clPaid = ViewBindings.findChildViewById(rootView, id);
      if (clPaid == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cvCommodity;
      MaterialCardView cvCommodity = ViewBindings.findChildViewById(rootView, id);
      if (cvCommodity == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivCommodity;
      AppCompatImageView ivCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDiscountPct;
      AppCompatTextView tvDiscountPct = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPct == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPaidTitle;
      AppCompatTextView tvPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidTitle == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      AppCompatTextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionInfo;
      AppCompatTextView tvSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionInfo == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views.
      return new RewardCommodityItemBinding((ConstraintLayout) rootView, clPaid, clPrice,
          cvCommodity, ivCoin, ivCommodity, tvCoin, tvCurrency, tvDiscountPct, tvOriginalPrice,
          tvPaidTitle, tvPlus, tvSubscriptionInfo);
    }
    // The failed id's resource name, in package:type/entry form, is appended to the message. The
    // NullPointerException propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
