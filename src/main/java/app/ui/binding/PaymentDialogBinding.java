/*
 * Binds the views of the payment layout. Either inflate overload creates the layout and passes its
 * root to bind. bind resolves forty required child views by ID and stores them, with the root, in
 * public final fields. Lookups follow the field order, which is sorted by name, and the first ID
 * not found stops the bind with an exception naming that ID. The class only locates views: it sets
 * no text, listeners, adapters or visibility, so all behaviour of the screen lives with its
 * callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentDialogBinding implements ViewBinding {
  /**
   * The layout root, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final: callers may change the view's state but cannot swap the reference.
   * Every field is non-null once bind has returned.
   */
  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clCouponEt;

  @NonNull
  public final ConstraintLayout clCoupons;

  @NonNull
  public final ConstraintLayout clPaymentFailed;

  @NonNull
  public final ConstraintLayout clWA;

  @NonNull
  public final AppCompatCheckBox coinCheckBox;

  @NonNull
  public final AppCompatEditText etCouponCode;

  @NonNull
  public final AppCompatImageView ivCoupon;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivDeleteCoupon;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final AppCompatImageView ivWA;

  /**
   * Typed as the platform ProgressBar, so a layout view of any ProgressBar subclass with this ID
   * also passes the cast in bind.
   */
  @NonNull
  public final ProgressBar pbCoupon;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvApplyCoupon;

  @NonNull
  public final AppCompatTextView tvCouponCodeAppliedSuccessfully;

  @NonNull
  public final AppCompatTextView tvCouponDiscount;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvDiscountedPrice;

  @NonNull
  public final AppCompatTextView tvDiscountedPriceTitle;

  @NonNull
  public final AppCompatTextView tvExchangePrice;

  @NonNull
  public final AppCompatTextView tvExchangeRate;

  @NonNull
  public final AppCompatTextView tvMaxRedeemCoins;

  @NonNull
  public final AppCompatTextView tvMsgPaymentFailed;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOr;

  @NonNull
  public final AppCompatTextView tvPayablePrice;

  @NonNull
  public final AppCompatTextView tvPayablePriceTitle;

  @NonNull
  public final AppCompatTextView tvPaymentFailed;

  @NonNull
  public final AppCompatTextView tvPopular;

  @NonNull
  public final AppCompatTextView tvRedeemableCoins;

  @NonNull
  public final AppCompatTextView tvWA;

  /**
   * Guideline is a ConstraintLayout helper view. Both guidelines are required like any other
   * field, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * The three plain View fields offer only base View methods, whatever subclass the layout places
   * under these IDs.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBelowCoupon;

  @NonNull
  public final View viewTop;

  /**
   * Private; bind is its only caller and runs it only after all forty lookups pass, so no instance
   * holds a null field.
   */
  private PaymentDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnBuy,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clCouponEt,
      @NonNull ConstraintLayout clCoupons, @NonNull ConstraintLayout clPaymentFailed,
      @NonNull ConstraintLayout clWA, @NonNull AppCompatCheckBox coinCheckBox,
      @NonNull AppCompatEditText etCouponCode, @NonNull AppCompatImageView ivCoupon,
      @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView ivDeleteCoupon,
      @NonNull AppCompatImageView ivDiscount, @NonNull AppCompatImageView ivWA,
      @NonNull ProgressBar pbCoupon, @NonNull RecyclerView rvCoupon,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressTitle,
      @NonNull AppCompatTextView tvApplyCoupon,
      @NonNull AppCompatTextView tvCouponCodeAppliedSuccessfully,
      @NonNull AppCompatTextView tvCouponDiscount, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull AppCompatTextView tvDiscountedPrice,
      @NonNull AppCompatTextView tvDiscountedPriceTitle,
      @NonNull AppCompatTextView tvExchangePrice, @NonNull AppCompatTextView tvExchangeRate,
      @NonNull AppCompatTextView tvMaxRedeemCoins,
      @NonNull AppCompatTextView tvMsgPaymentFailed, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOr, @NonNull AppCompatTextView tvPayablePrice,
      @NonNull AppCompatTextView tvPayablePriceTitle,
      @NonNull AppCompatTextView tvPaymentFailed, @NonNull AppCompatTextView tvPopular,
      @NonNull AppCompatTextView tvRedeemableCoins, @NonNull AppCompatTextView tvWA,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96,
      @NonNull View view, @NonNull View viewBelowCoupon, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clAddress = clAddress;
    this.clCouponEt = clCouponEt;
    this.clCoupons = clCoupons;
    this.clPaymentFailed = clPaymentFailed;
    this.clWA = clWA;
    this.coinCheckBox = coinCheckBox;
    this.etCouponCode = etCouponCode;
    this.ivCoupon = ivCoupon;
    this.ivCross = ivCross;
    this.ivDeleteCoupon = ivDeleteCoupon;
    this.ivDiscount = ivDiscount;
    this.ivWA = ivWA;
    this.pbCoupon = pbCoupon;
    this.rvCoupon = rvCoupon;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvApplyCoupon = tvApplyCoupon;
    this.tvCouponCodeAppliedSuccessfully = tvCouponCodeAppliedSuccessfully;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponPrice = tvCouponPrice;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvDiscountedPriceTitle = tvDiscountedPriceTitle;
    this.tvExchangePrice = tvExchangePrice;
    this.tvExchangeRate = tvExchangeRate;
    this.tvMaxRedeemCoins = tvMaxRedeemCoins;
    this.tvMsgPaymentFailed = tvMsgPaymentFailed;
    this.tvName = tvName;
    this.tvOr = tvOr;
    this.tvPayablePrice = tvPayablePrice;
    this.tvPayablePriceTitle = tvPayablePriceTitle;
    this.tvPaymentFailed = tvPaymentFailed;
    this.tvPopular = tvPopular;
    this.tvRedeemableCoins = tvRedeemableCoins;
    this.tvWA = tvWA;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.view = view;
    this.viewBelowCoupon = viewBelowCoupon;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes in the XML are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the inflated root rather
    // than the parent; bind needs that root for its cast. A given parent still supplies layout
    // params.
    View root = inflater.inflate(AppResources.layout.fragment_payment_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break and still holds the ID of the
    // failed lookup.
    int id;
    // Each lookup sets id first and breaks out on null. The block ends with the return, so control
    // leaves it for the error lines only through a break.
    missingId: {
      id = AppResources.ViewIds.btnBuy;
      // findChildViewById searches inside the root's children, not the root itself, and returns
      // the first match it meets. Its generic result is cast at this assignment, so a view with
      // this ID but another class throws ClassCastException rather than producing the missing-view
      // message.
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clAddress;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported when several are missing: with both
      // clCouponEt and clCoupons absent, only clCouponEt is named, because it is checked first.
      id = AppResources.ViewIds.clCouponEt;
      ConstraintLayout clCouponEt = ViewBindings.findChildViewById(rootView, id);
      if (clCouponEt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clCoupons;
      ConstraintLayout clCoupons = ViewBindings.findChildViewById(rootView, id);
      if (clCoupons == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clPaymentFailed;
      ConstraintLayout clPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentFailed == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clWA;
      ConstraintLayout clWA = ViewBindings.findChildViewById(rootView, id);
      if (clWA == null) {
        break missingId;
      }

      id = AppResources.ViewIds.coinCheckBox;
      AppCompatCheckBox coinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (coinCheckBox == null) {
        break missingId;
      }

      // The edit text is bound as inflated; bind adds no watchers or filters, so input handling is
      // left to callers.
      id = AppResources.ViewIds.etCouponCode;
      AppCompatEditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCoupon;
      AppCompatImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivDeleteCoupon;
      AppCompatImageView ivDeleteCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCoupon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivDiscount;
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivWA;
      AppCompatImageView ivWA = ViewBindings.findChildViewById(rootView, id);
      if (ivWA == null) {
        break missingId;
      }

      // Found through the platform ProgressBar type, so any ProgressBar subclass the layout uses
      // here satisfies the cast.
      id = AppResources.ViewIds.pbCoupon;
      ProgressBar pbCoupon = ViewBindings.findChildViewById(rootView, id);
      if (pbCoupon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvCoupon;
      // bind sets no adapter on the RecyclerView, so it shows no items until a caller supplies
      // one.
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAddressTitle;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvApplyCoupon;
      AppCompatTextView tvApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCoupon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCouponCodeAppliedSuccessfully;
      AppCompatTextView tvCouponCodeAppliedSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCodeAppliedSuccessfully == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCouponDiscount;
      AppCompatTextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCouponPrice;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDiscountedPrice;
      AppCompatTextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDiscountedPriceTitle;
      AppCompatTextView tvDiscountedPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPriceTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvExchangePrice;
      AppCompatTextView tvExchangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePrice == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvExchangeRate;
      AppCompatTextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMaxRedeemCoins;
      AppCompatTextView tvMaxRedeemCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRedeemCoins == null) {
        break missingId;
      }

      // Every text view is found as an AppCompatTextView, and bind sets no text, so each shows
      // what the layout declares until a caller changes it.
      id = AppResources.ViewIds.tvMsgPaymentFailed;
      AppCompatTextView tvMsgPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPaymentFailed == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvOr;
      AppCompatTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPayablePrice;
      AppCompatTextView tvPayablePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayablePrice == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPayablePriceTitle;
      AppCompatTextView tvPayablePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayablePriceTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPaymentFailed;
      AppCompatTextView tvPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFailed == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPopular;
      AppCompatTextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRedeemableCoins;
      AppCompatTextView tvRedeemableCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemableCoins == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvWA;
      AppCompatTextView tvWA = ViewBindings.findChildViewById(rootView, id);
      if (tvWA == null) {
        break missingId;
      }

      // Guidelines are found the same way as other children: a Guideline with this ID anywhere
      // under the root satisfies the lookup.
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

      id = AppResources.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewBelowCoupon;
      View viewBelowCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowCoupon == null) {
        break missingId;
      }

      // Last of the forty lookups. Reaching the return below means every check passed.
      id = AppResources.view.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root class throws
      // ClassCastException here, even after all lookups have succeeded.
      return new PaymentDialogBinding((ConstraintLayout) rootView, btnBuy, clAddress, clCouponEt,
          clCoupons, clPaymentFailed, clWA, coinCheckBox, etCouponCode, ivCoupon, ivCross,
          ivDeleteCoupon, ivDiscount, ivWA, pbCoupon, rvCoupon, tvAddress, tvAddressTitle,
          tvApplyCoupon, tvCouponCodeAppliedSuccessfully, tvCouponDiscount, tvCouponPrice,
          tvDiscountedPrice, tvDiscountedPriceTitle, tvExchangePrice, tvExchangeRate,
          tvMaxRedeemCoins, tvMsgPaymentFailed, tvName, tvOr, tvPayablePrice, tvPayablePriceTitle,
          tvPaymentFailed, tvPopular, tvRedeemableCoins, tvWA, verticalGuideline4,
          verticalGuideline96, view, viewBelowCoupon, viewTop);
    }
    // Example: with btnBuy and clAddress present but clCouponEt missing, the third check breaks
    // with id set to clCouponEt's ID, and the remaining thirty-seven lookups never run.
    // getResourceName turns that ID into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name. getResourceName itself throws
    // Resources.NotFoundException instead if the ID has no resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
