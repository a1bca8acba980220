/*
 * Binds the market-place sales flyer item: inflate builds item_market_place_sales_flyer, and bind
 * resolves an included card layout, wrapped as CardBackgroundBinding, plus two guidelines under
 * the ConstraintLayout root. Unlike the other fields, contentLayout is the root itself, so it and
 * getRoot refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarketPlaceSalesFlyerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so any change made through it acts on the whole item.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardBackgroundBinding layoutMarketPlaceSalesFlyer;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private MarketPlaceSalesFlyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull CardBackgroundBinding layoutMarketPlaceSalesFlyer,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutMarketPlaceSalesFlyer = layoutMarketPlaceSalesFlyer;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPlaceSalesFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_market_place_sales_flyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPlaceSalesFlyerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      // Taken from rootView by a cast rather than a search, because findChildViewById looks only
      // below the root; it can never trigger the missing-id break, but a root of another type
      // throws ClassCastException here, before any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Only the include's root is checked for null; views inside it are left to
      // CardBackgroundBinding.bind, whose exceptions pass straight out of this method.
      id = AppResources.ViewIds.layoutMarketPlaceSalesFlyer;
      View layoutMarketPlaceSalesFlyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketPlaceSalesFlyer == null) {
        break missingId;
      }
      // The included flyer layout is bound through CardBackgroundBinding, which resolves its
      // inner views.
      CardBackgroundBinding binding_layoutMarketPlaceSalesFlyer = CardBackgroundBinding.bind(layoutMarketPlaceSalesFlyer);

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

      return new MarketPlaceSalesFlyerBinding((ConstraintLayout) rootView, contentLayout,
          binding_layoutMarketPlaceSalesFlyer, verticalGuideline4, verticalGuideline96);
    }
    // Example: a layout lacking verticalGuideline96 passes the first two lookups, breaks with id
    // at that guideline, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
