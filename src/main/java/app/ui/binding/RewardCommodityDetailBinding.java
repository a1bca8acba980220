/*
 * Binds the reward commodity detail screen: buttons, price and discount containers, images, a
 * scroll view, four guidelines, two progress bars, a recycler view, many text views and two plain
 * views. Two children are included layouts, and each is wrapped in its own CoinBalanceBinding as
 * soon as it is found. inflate builds the tree and calls bind. bind performs thirty-five lookups
 * in declaration order and stops at the first absent id. Callers must use getRoot or the public
 * fields, and must not search the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class RewardCommodityDetailBinding implements ViewBinding {
  /**
   * Kept private so the root is reachable only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAddress;

  /**
   * Typed as ConstraintLayout, not as a button, so it is matched by its layout type rather than by
   * its name.
   */
  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final AppCompatButton btnCTAAfterOrder;

  /**
   * A nested binding, not a view. Its own fields reach into the included subtree found under the
   * btnPrice id.
   */
  @NonNull
  public final CoinBalanceBinding btnPrice;

  @NonNull
  public final ConstraintLayout clDiscountedPct;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCommodity;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * The nsv-prefixed pair and the outer pair are four separate views with their own ids. All four
   * must be present for bind to succeed.
   */
  @NonNull
  public final Guideline nsvVerticalGuideline96;

  @NonNull
  public final Guideline nsvVerticalGuidelineLeft4;

  @NonNull
  public final Guideline outerVerticalGuideline96;

  @NonNull
  public final Guideline outerVerticalGuidelineLeft4;

  @NonNull
  public final ProgressBar pbBtn;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Despite its prefix this is a text view, not a progress bar.
   */
  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final RecyclerView rvInfo;

  /**
   * A second nested binding of the same type as btnPrice, built from the subtree with the
   * textPrice id. The two share no views.
   */
  @NonNull
  public final CoinBalanceBinding textPrice;

  @NonNull
  public final AppCompatTextView tvActiveNow;

  @NonNull
  public final AppCompatTextView tvDiscountPct;

  @NonNull
  public final AppCompatTextView tvDiscountedPriceTitle;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  @NonNull
  public final AppCompatTextView tvInstructionTitle;

  @NonNull
  public final AppCompatTextView tvInstructions;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvOriginalPriceTitle;

  @NonNull
  public final AppCompatTextView tvRedeem;

  @NonNull
  public final AppCompatTextView tvTAndC;

  @NonNull
  public final AppCompatTextView tvTAndCTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Private so that only bind creates instances. The argument order must match the order in bind's
   * return statement, because many parameters share a type and a swap would compile silently.
   */
  private RewardCommodityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddAddress, @NonNull ConstraintLayout btnBuy,
      @NonNull AppCompatButton btnCTAAfterOrder, @NonNull CoinBalanceBinding btnPrice,
      @NonNull ConstraintLayout clDiscountedPct, @NonNull ConstraintLayout clPrice,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCommodity,
      @NonNull AppCompatImageView ivDiscount, @NonNull NestedScrollView nsv,
      @NonNull Guideline nsvVerticalGuideline96, @NonNull Guideline nsvVerticalGuidelineLeft4,
      @NonNull Guideline outerVerticalGuideline96,
      @NonNull Guideline outerVerticalGuidelineLeft4, @NonNull ProgressBar pbBtn,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull RecyclerView rvInfo, @NonNull CoinBalanceBinding textPrice,
      @NonNull AppCompatTextView tvActiveNow, @NonNull AppCompatTextView tvDiscountPct,
      @NonNull AppCompatTextView tvDiscountedPriceTitle, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvInfoTitle, @NonNull AppCompatTextView tvInstructionTitle,
      @NonNull AppCompatTextView tvInstructions, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOriginalPrice,
      @NonNull AppCompatTextView tvOriginalPriceTitle, @NonNull AppCompatTextView tvRedeem,
      @NonNull AppCompatTextView tvTAndC, @NonNull AppCompatTextView tvTAndCTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnBuy = btnBuy;
    this.btnCTAAfterOrder = btnCTAAfterOrder;
    this.btnPrice = btnPrice;
    this.clDiscountedPct = clDiscountedPct;
    this.clPrice = clPrice;
    this.ivBack = ivBack;
    this.ivCommodity = ivCommodity;
    this.ivDiscount = ivDiscount;
    this.nsv = nsv;
    this.nsvVerticalGuideline96 = nsvVerticalGuideline96;
    this.nsvVerticalGuidelineLeft4 = nsvVerticalGuidelineLeft4;
    this.outerVerticalGuideline96 = outerVerticalGuideline96;
    this.outerVerticalGuidelineLeft4 = outerVerticalGuidelineLeft4;
    this.pbBtn = pbBtn;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rvInfo = rvInfo;
    this.textPrice = textPrice;
    this.tvActiveNow = tvActiveNow;
    this.tvDiscountPct = tvDiscountPct;
    this.tvDiscountedPriceTitle = tvDiscountedPriceTitle;
    this.tvInfo = tvInfo;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInstructionTitle = tvInstructionTitle;
    this.tvInstructions = tvInstructions;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceTitle = tvOriginalPriceTitle;
    this.tvRedeem = tvRedeem;
    this.tvTAndC = tvTAndC;
    this.tvTAndCTitle = tvTAndCTitle;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for the screen case: there is no parent, so the root is returned detached and
    // without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand so the returned binding always wraps this layout's root.
    // Passing true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_reward_commodity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCommodityDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this block to the error lines with id set to the failing
    // lookup. For example, if btnAddAddress and tvTitle were both missing, the message would name
    // btnAddAddress, because it is checked first.
    missingId: {
      id = R.id.btnAddAddress;
      AppCompatButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      ConstraintLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnCTAAfterOrder;
      AppCompatButton btnCTAAfterOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCTAAfterOrder == null) {
        break missingId;
      }

      id = R.id.btnPrice;
      // Fetched as a plain View because only the nested binding needs it. The null check comes
      // before the nested bind so that an absent include is reported here by its id.
      View btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }
      // The nested binding is built right away, so any failure inside the included layout happens
      // before the later lookups run.
      CoinBalanceBinding binding_btnPrice = CoinBalanceBinding.bind(btnPrice);

      id = R.id.clDiscountedPct;
      ConstraintLayout clDiscountedPct = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountedPct == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCommodity;
      AppCompatImageView ivCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.nsvVerticalGuideline96;
      Guideline nsvVerticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (nsvVerticalGuideline96 == null) {
        break missingId;
      }

      id = R.id.nsvVerticalGuidelineLeft4;
      Guideline nsvVerticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (nsvVerticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = R.id.outerVerticalGuideline96;
      Guideline outerVerticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (outerVerticalGuideline96 == null) {
        break missingId;
      }

      id = R.id.outerVerticalGuidelineLeft4;
      Guideline outerVerticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (outerVerticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = R.id.pbBtn;
      ProgressBar pbBtn = ViewBindings.findChildViewById(rootView, id);
      if (pbBtn == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.textPrice;
      // Same pattern as btnPrice: first check that the include exists, then bind it.
      View textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }
      // Wraps the textPrice subtree separately from the btnPrice one, so the two price displays
      // can be updated independently.
      CoinBalanceBinding binding_textPrice = CoinBalanceBinding.bind(textPrice);

      id = R.id.tvActiveNow;
      AppCompatTextView tvActiveNow = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNow == null) {
        break missingId;
      }

      id = R.id.tvDiscountPct;
      AppCompatTextView tvDiscountPct = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPct == null) {
        break missingId;
      }

      id = R.id.tvDiscountedPriceTitle;
      AppCompatTextView tvDiscountedPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      AppCompatTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvInstructionTitle;
      AppCompatTextView tvInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionTitle == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      AppCompatTextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPriceTitle;
      AppCompatTextView tvOriginalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      AppCompatTextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvTAndC;
      AppCompatTextView tvTAndC = ViewBindings.findChildViewById(rootView, id);
      if (tvTAndC == null) {
        break missingId;
      }

      id = R.id.tvTAndCTitle;
      AppCompatTextView tvTAndCTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTAndCTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // viewBottom and viewTop need no specific type, so the lookup accepts any View with these
      // ids.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The two nested bindings are passed in place of the raw include views. The root cast throws
      // ClassCastException if this layout's top view is not a ConstraintLayout.
      return new RewardCommodityDetailBinding((ConstraintLayout) rootView, btnAddAddress, btnBuy,
          btnCTAAfterOrder, binding_btnPrice, clDiscountedPct, clPrice, ivBack, ivCommodity,
          ivDiscount, nsv, nsvVerticalGuideline96, nsvVerticalGuidelineLeft4,
          outerVerticalGuideline96, outerVerticalGuidelineLeft4, pbBtn, pbLoading, pbText, rvInfo,
          binding_textPrice, tvActiveNow, tvDiscountPct, tvDiscountedPriceTitle, tvInfo,
          tvInfoTitle, tvInstructionTitle, tvInstructions, tvName, tvOriginalPrice,
          tvOriginalPriceTitle, tvRedeem, tvTAndC, tvTAndCTitle, tvTitle, viewBottom, viewTop);
    }
    // getResourceName gives the full resource name for the message, and throws
    // Resources.NotFoundException if the id is unnamed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
