/*
 * Holds direct references to the views of the reward pathway detail screen, so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the view
 * tree from the layout resource and hands its root to bind, or calls bind directly on a tree that
 * is already inflated. bind finds twenty-one child views by resource ID and passes them, with the
 * root cast to ConstraintLayout, to the private constructor, so each public field is set once and
 * never changes. If any child is absent, bind throws instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ActivityRewardPathwayDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoins;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final AppCompatImageView ivArrowLeft1;

  @NonNull
  public final AppCompatImageView ivArrowLeft2;

  @NonNull
  public final AppCompatImageView ivArrowRight1;

  @NonNull
  public final AppCompatImageView ivArrowRight2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivDetail;

  /**
   * Bound from the ID outerVerticalGuidelineLeft4, not from an ID matching the field name, so
   * renaming either side means updating bind to match.
   */
  @NonNull
  public final Guideline outerLeftGuideline;

  /**
   * Bound from outerVerticalGuidelineRight96, which likewise differs from the field name.
   */
  @NonNull
  public final Guideline outerRightGuideline;

  /**
   * Bound from rvReferrals; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView referralList;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCoinsEarned;

  @NonNull
  public final AppCompatTextView tvEarned;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final AppCompatTextView tvReferrals;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A separate guideline from outerLeftGuideline, bound from the ID verticalGuidelineLeft4.
   */
  @NonNull
  public final Guideline verticalGuidlineLeft4;

  @NonNull
  public final Guideline verticalGuidlineRight96;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; no
   * further checks are made here.
   */
  private ActivityRewardPathwayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoins, @NonNull ConstraintLayout clInvite,
      @NonNull AppCompatButton cta, @NonNull AppCompatImageView ivArrowLeft1,
      @NonNull AppCompatImageView ivArrowLeft2, @NonNull AppCompatImageView ivArrowRight1,
      @NonNull AppCompatImageView ivArrowRight2, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivDetail,
      @NonNull Guideline outerLeftGuideline, @NonNull Guideline outerRightGuideline,
      @NonNull RecyclerView referralList, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvCoinsEarned, @NonNull AppCompatTextView tvEarned,
      @NonNull AppCompatTextView tvInvite, @NonNull AppCompatTextView tvReferrals,
      @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuidlineLeft4,
      @NonNull Guideline verticalGuidlineRight96) {
    this.rootView = rootView;
    this.clCoins = clCoins;
    this.clInvite = clInvite;
    this.cta = cta;
    this.ivArrowLeft1 = ivArrowLeft1;
    this.ivArrowLeft2 = ivArrowLeft2;
    this.ivArrowRight1 = ivArrowRight1;
    this.ivArrowRight2 = ivArrowRight2;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivDetail = ivDetail;
    this.outerLeftGuideline = outerLeftGuideline;
    this.outerRightGuideline = outerRightGuideline;
    this.referralList = referralList;
    this.tvCoin = tvCoin;
    this.tvCoinsEarned = tvCoinsEarned;
    this.tvEarned = tvEarned;
    this.tvInvite = tvInvite;
    this.tvReferrals = tvReferrals;
    this.tvTitle = tvTitle;
    this.verticalGuidlineLeft4 = verticalGuidlineLeft4;
    this.verticalGuidlineRight96 = verticalGuidlineRight96;
  }

  /**
   * Returns the root stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent-specific layout params are created for
   * the root.
   */
  @NonNull
  public static ActivityRewardPathwayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPathwayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type, while the actual attach is left to the step below.
    View root = inflater.inflate(R.layout.activity_reward_pathway_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the root is already added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPathwayDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup break to the single error path below, with id
    // still holding the ID that failed; the only way out of the block without breaking is the
    // return.
    missingId: {
      id = R.id.clCoins;
      ConstraintLayout clCoins = ViewBindings.findChildViewById(rootView, id);
      if (clCoins == null) {
        break missingId;
      }

      id = R.id.clInvite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft1;
      AppCompatImageView ivArrowLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft1 == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft2;
      AppCompatImageView ivArrowLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft2 == null) {
        break missingId;
      }

      id = R.id.ivArrowRight1;
      AppCompatImageView ivArrowRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight1 == null) {
        break missingId;
      }

      id = R.id.ivArrowRight2;
      AppCompatImageView ivArrowRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      AppCompatImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.outerVerticalGuidelineLeft4;
      Guideline outerLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (outerLeftGuideline == null) {
        break missingId;
      }

      id = R.id.outerVerticalGuidelineRight96;
      Guideline outerRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (outerRightGuideline == null) {
        break missingId;
      }

      id = R.id.rvReferrals;
      RecyclerView referralList = ViewBindings.findChildViewById(rootView, id);
      if (referralList == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinsEarned;
      AppCompatTextView tvCoinsEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsEarned == null) {
        break missingId;
      }

      id = R.id.tvEarned;
      AppCompatTextView tvEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvEarned == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      AppCompatTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvReferrals;
      AppCompatTextView tvReferrals = ViewBindings.findChildViewById(rootView, id);
      if (tvReferrals == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft4;
      Guideline verticalGuidlineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidlineLeft4 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline verticalGuidlineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidlineRight96 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast here, after the
      // children were found, so a root of the wrong type fails with ClassCastException rather than
      // the missing-view error.
      return new ActivityRewardPathwayDetailBinding((ConstraintLayout) rootView, clCoins, clInvite,
          cta, ivArrowLeft1, ivArrowLeft2, ivArrowRight1, ivArrowRight2, ivBack, ivCoin, ivDetail,
          outerLeftGuideline, outerRightGuideline, referralList, tvCoin, tvCoinsEarned, tvEarned,
          tvInvite, tvReferrals, tvTitle, verticalGuidlineLeft4, verticalGuidlineRight96);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into a
    // package:type/name string, so a missing tvTitle yields a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a layout-specific type, so code that
    // catches binding failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
