/*
 * Wraps an already inflated coin balance view tree in an object that holds typed references to its
 * root and four child views, so callers can reach them without repeated lookups. Instances are
 * built only through bind. It checks each required child id in a fixed order and either returns a
 * complete binding or throws, naming the first id that could not be found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class CoinBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvPlus;

  private CoinBalanceBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvPlus) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.ivCoin = ivCoin;
    this.tvCoin = tvCoin;
    this.tvCurrency = tvCurrency;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoinBalanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root itself serves as contentLayout, so contentLayout and getRoot() return the same
      // object. If rootView is not a ConstraintLayout, this cast throws ClassCastException before
      // any child lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPlus;
      AppCompatTextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      return new CoinBalanceBinding((ConstraintLayout) rootView, contentLayout, ivCoin, tvCoin,
          tvCurrency, tvPlus);
    }
    // At this point id still holds the last id assigned, which is the one whose lookup returned
    // null. getResourceName turns that number into a readable resource name for the exception
    // message, and it throws Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
