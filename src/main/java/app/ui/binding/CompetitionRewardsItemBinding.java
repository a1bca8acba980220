/*
 * Binds the views of one competition rewards list item. inflate creates the layout and hands its
 * root to bind. bind looks up seven required child views by ID in a fixed order and stores them,
 * with the root, in final fields. The first ID not found stops the bind with an exception naming
 * it, so a returned binding never holds a null view.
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

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompetitionRewardsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvRewards;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivPrize;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvPlus;

  @NonNull
  public final AppCompatTextView tvPrize;

  @NonNull
  public final AppCompatTextView tvWinnersRange;

  /**
   * Private, so bind is the only place an instance is built, and only after every lookup has
   * succeeded.
   */
  private CompetitionRewardsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvRewards, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivPrize, @NonNull AppCompatTextView tvCoins,
      @NonNull AppCompatTextView tvPlus, @NonNull AppCompatTextView tvPrize,
      @NonNull AppCompatTextView tvWinnersRange) {
    this.rootView = rootView;
    this.cvRewards = cvRewards;
    this.ivCoin = ivCoin;
    this.ivPrize = ivPrize;
    this.tvCoins = tvCoins;
    this.tvPlus = tvPlus;
    this.tvPrize = tvPrize;
    this.tvWinnersRange = tvWinnersRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the item root rather than
    // the parent, which bind needs for its ConstraintLayout cast. A given parent still supplies
    // layout params for the root.
    View root = inflater.inflate(AppResources.layout.item_competition_rewards, parent, false);
    // A true flag needs a non-null parent; with a null parent, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionRewardsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and any null result breaks to the error path below the
    // block. id is declared outside the block so it still holds the failing ID after the break.
    missingId: {
      id = AppResources.ViewIds.cvRewards;
      MaterialCardView cvRewards = ViewBindings.findChildViewById(rootView, id);
      if (cvRewards == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivPrize;
      AppCompatImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCoins;
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPlus;
      AppCompatTextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPrize;
      AppCompatTextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvWinnersRange;
      AppCompatTextView tvWinnersRange = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnersRange == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new CompetitionRewardsItemBinding((ConstraintLayout) rootView, cvRewards, ivCoin,
          ivPrize, tvCoins, tvPlus, tvPrize, tvWinnersRange);
    }
    // Example: if cvRewards is found but ivCoin is not, the second break runs with id still set to
    // ivCoin's ID. getResourceName then gives that ID's package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
