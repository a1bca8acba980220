/*
 * Wraps one inflated coin-info layout and exposes its twenty-one required child views as final
 * fields, next to the ConstraintLayout root. Callers either call inflate, which creates the view
 * tree and hands it to bind, or pass an existing tree straight to bind. bind looks up each child
 * by id in a fixed order, stops at the first one it cannot find and throws, so a returned instance
 * always has every field non-null. The fields are final and set once in the private constructor,
 * which only bind calls.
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
import com.google.android.material.card.MaterialCardView;

public final class ActivityCoinInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object bind received, cast to ConstraintLayout, and
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final MaterialCardView cvCoin;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final Guideline outerVerticalGuideline4;

  @NonNull
  public final Guideline outerVerticalGuideline96;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final RecyclerView rvExternalCommodity;

  @NonNull
  public final RecyclerView rvInAppCommodity;

  @NonNull
  public final RecyclerView rvRewardPathway;

  @NonNull
  public final AppCompatTextView tvCoinBenefits;

  @NonNull
  public final AppCompatTextView tvCoinsCount;

  @NonNull
  public final AppCompatTextView tvExternalTitle;

  @NonNull
  public final AppCompatTextView tvInAppTitle;

  @NonNull
  public final AppCompatTextView tvStep1;

  @NonNull
  public final AppCompatTextView tvStep2;

  @NonNull
  public final Guideline verticalGuidelineLeft4;

  @NonNull
  public final Guideline verticalGuidelineRight96;

  /**
   * Typed as plain View, so the lookup for this id accepts a child of any view class, unlike the
   * other fields whose declared types force a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind; arguments arrive in the order bind finds them and
   * are stored without further checks, relying on bind never passing null.
   */
  private ActivityCoinInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnGotIt, @NonNull ConstraintLayout clCoin,
      @NonNull MaterialCardView cvCoin, @NonNull AppCompatImageView ivCross,
      @NonNull NestedScrollView nsv, @NonNull Guideline outerVerticalGuideline4,
      @NonNull Guideline outerVerticalGuideline96, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView pbText, @NonNull RecyclerView rvExternalCommodity,
      @NonNull RecyclerView rvInAppCommodity, @NonNull RecyclerView rvRewardPathway,
      @NonNull AppCompatTextView tvCoinBenefits, @NonNull AppCompatTextView tvCoinsCount,
      @NonNull AppCompatTextView tvExternalTitle, @NonNull AppCompatTextView tvInAppTitle,
      @NonNull AppCompatTextView tvStep1, @NonNull AppCompatTextView tvStep2,
      @NonNull Guideline verticalGuidelineLeft4, @NonNull Guideline verticalGuidelineRight96,
      @NonNull View view) {
    this.rootLayout = rootLayout;
    this.btnGotIt = btnGotIt;
    this.clCoin = clCoin;
    this.cvCoin = cvCoin;
    this.ivCross = ivCross;
    this.nsv = nsv;
    this.outerVerticalGuideline4 = outerVerticalGuideline4;
    this.outerVerticalGuideline96 = outerVerticalGuideline96;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rvExternalCommodity = rvExternalCommodity;
    this.rvInAppCommodity = rvInAppCommodity;
    this.rvRewardPathway = rvRewardPathway;
    this.tvCoinBenefits = tvCoinBenefits;
    this.tvCoinsCount = tvCoinsCount;
    this.tvExternalTitle = tvExternalTitle;
    this.tvInAppTitle = tvInAppTitle;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
    this.view = view;
  }

  /**
   * Satisfies ViewBinding by returning the stored root; the covariant ConstraintLayout return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * For a tree with no container yet: with a null parent the inflater cannot build layout params
   * for the root, so the layout_ attributes on the root element are not applied at this point.
   */
  @NonNull
  public static ActivityCoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and then binds it; when attachToParent is true the parent
   * must be non-null, otherwise parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCoinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return the layout's own root rather
    // than parent, which bind needs, while a non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_coin_info, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing child the root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere too; rootView must be a ConstraintLayout or the cast
   * in the final return throws ClassCastException, and that cast only happens after every child is
   * found.
   */
  @NonNull
  public static ActivityCoinInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block is a single exit for every failed lookup: a break skips the return and
    // falls through to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.btnGotIt;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none matches; assigning the generic result to AppCompatButton means a child with
      // this id but another class fails with ClassCastException instead of reaching the null
      // check.
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // Example: if btnGotIt was found but this lookup returns null, the break leaves id equal to
      // the clCoin id, so the message names clCoin and none of the remaining nineteen lookups run.
      id = R.id.clCoin;
      ConstraintLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.cvCoin;
      MaterialCardView cvCoin = ViewBindings.findChildViewById(rootView, id);
      if (cvCoin == null) {
        break missingId;
      }

      id = R.id.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.outerVerticalGuideline4;
      Guideline outerVerticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (outerVerticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.outerVerticalGuideline96;
      Guideline outerVerticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (outerVerticalGuideline96 == null) {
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

      id = R.id.rvExternalCommodity;
      RecyclerView rvExternalCommodity = ViewBindings.findChildViewById(rootView, id);
      if (rvExternalCommodity == null) {
        break missingId;
      }

      id = R.id.rvInAppCommodity;
      RecyclerView rvInAppCommodity = ViewBindings.findChildViewById(rootView, id);
      if (rvInAppCommodity == null) {
        break missingId;
      }

      id = R.id.rvRewardPathway;
      RecyclerView rvRewardPathway = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardPathway == null) {
        break missingId;
      }

      id = R.id.tvCoinBenefits;
      AppCompatTextView tvCoinBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBenefits == null) {
        break missingId;
      }

      id = R.id.tvCoinsCount;
      AppCompatTextView tvCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tvExternalTitle;
      AppCompatTextView tvExternalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalTitle == null) {
        break missingId;
      }

      id = R.id.tvInAppTitle;
      AppCompatTextView tvInAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppTitle == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      AppCompatTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      AppCompatTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft4;
      Guideline verticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, so every argument is non-null as the
      // constructor's annotations expect.
      return new ActivityCoinInfoBinding((ConstraintLayout) rootView, btnGotIt, clCoin, cvCoin,
          ivCross, nsv, outerVerticalGuideline4, outerVerticalGuideline96, pbLoading, pbText,
          rvExternalCommodity, rvInAppCommodity, rvRewardPathway, tvCoinBenefits, tvCoinsCount,
          tvExternalTitle, tvInAppTitle, tvStep1, tvStep2, verticalGuidelineLeft4,
          verticalGuidelineRight96, view);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message is readable; getResourceName throws Resources.NotFoundException if the id is unknown
    // to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partial binding keeps the non-null promise on every
    // field; concat appends the name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
