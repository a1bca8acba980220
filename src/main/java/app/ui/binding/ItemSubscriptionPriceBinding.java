/*
 * Binds the subscription price item layout, which holds a card, a tick image and five text views
 * under a ConstraintLayout root. inflate builds the tree and hands its root to bind, which looks
 * up those seven children by ID and passes them to the private constructor, or throws naming the
 * first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSubscriptionPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from ivTick; because the field is a plain ImageView, any ImageView subclass under that
   * ID satisfies the lookup, and the same holds for the TextView fields.
   */
  @NonNull
  public final ImageView tick;

  /**
   * Bound from mcv.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView tvBestValue;

  /**
   * duration and freeDays come from tvDuration and tvFreeDays; the other text fields keep their ID
   * names.
   */
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView freeDays;

  @NonNull
  public final TextView tvPerMonthPrice;

  @NonNull
  public final TextView tvPricing;

  private ItemSubscriptionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tick, @NonNull MaterialCardView card, @NonNull TextView tvBestValue,
      @NonNull TextView duration, @NonNull TextView freeDays, @NonNull TextView tvPerMonthPrice,
      @NonNull TextView tvPricing) {
    this.rootView = rootView;
    this.tick = tick;
    this.card = card;
    this.tvBestValue = tvBestValue;
    this.duration = duration;
    this.freeDays = freeDays;
    this.tvPerMonthPrice = tvPerMonthPrice;
    this.tvPricing = tvPricing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; the attach is done below and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscription_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Seven lookups run in the order ivTick, mcv, tvBestValue, tvDuration, tvFreeDays,
    // tvPerMonthPrice, tvPricing; the first absent one ends the search.
    missingId: {
      id = R.id.ivTick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.mcv;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tvBestValue;
      TextView tvBestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBestValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tvFreeDays;
      TextView freeDays = ViewBindings.findChildViewById(rootView, id);
      if (freeDays == null) {
        break missingId;
      }

      id = R.id.tvPerMonthPrice;
      TextView tvPerMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonthPrice == null) {
        break missingId;
      }

      id = R.id.tvPricing;
      TextView tvPricing = ViewBindings.findChildViewById(rootView, id);
      if (tvPricing == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all seven children were found.
      return new ItemSubscriptionPriceBinding((ConstraintLayout) rootView, tick, card, tvBestValue,
          duration, freeDays, tvPerMonthPrice, tvPricing);
    }
    // getResourceName turns the failed ID into package:type/name, so a missing mcv yields a name
    // ending in id/mcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
