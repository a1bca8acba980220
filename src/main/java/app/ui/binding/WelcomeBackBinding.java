/*
 * Exposes the eighteen child views of the layout_welcome_back layout, whose root is a
 * ConstraintLayout, through final fields. inflate builds the tree, optionally adds it to a parent
 * and hands the root to bind. bind resolves every id beneath the root in field order, checking
 * each for null before moving on, and passes the results to the private constructor. The first id
 * without a matching view stops the build and is named in the thrown exception, so no partly
 * filled binding is returned. Two Guideline views are among the required children and are resolved
 * exactly like the visible ones.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class WelcomeBackBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueLearning;

  @NonNull
  public final ConstraintLayout clCoinImageView;

  @NonNull
  public final ConstraintLayout clEarnCoin;

  @NonNull
  public final ConstraintLayout clStreak;

  @NonNull
  public final ConstraintLayout clStreakImageView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivRightCoin;

  @NonNull
  public final AppCompatImageView ivStreak;

  /**
   * A ShapeableImageView, not an AppCompatImageView like the other image fields. The layout must
   * use a matching class under ivTitle, or bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvCoinTitle;

  @NonNull
  public final AppCompatTextView tvCoinsKnowMore;

  @NonNull
  public final AppCompatTextView tvStreakText;

  @NonNull
  public final AppCompatTextView tvStreakTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Guidelines are views in the tree, so they need ids and count toward the required lookups like
   * any other child.
   */
  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Private; bind calls it only after all eighteen references have been found.
   */
  private WelcomeBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinueLearning, @NonNull ConstraintLayout clCoinImageView,
      @NonNull ConstraintLayout clEarnCoin, @NonNull ConstraintLayout clStreak,
      @NonNull ConstraintLayout clStreakImageView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivRightCoin,
      @NonNull AppCompatImageView ivStreak, @NonNull ShapeableImageView ivTitle,
      @NonNull AppCompatTextView tvCoinTitle, @NonNull AppCompatTextView tvCoinsKnowMore,
      @NonNull AppCompatTextView tvStreakText, @NonNull AppCompatTextView tvStreakTitle,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnContinueLearning = btnContinueLearning;
    this.clCoinImageView = clCoinImageView;
    this.clEarnCoin = clEarnCoin;
    this.clStreak = clStreak;
    this.clStreakImageView = clStreakImageView;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivRightCoin = ivRightCoin;
    this.ivStreak = ivStreak;
    this.ivTitle = ivTitle;
    this.tvCoinTitle = tvCoinTitle;
    this.tvCoinsKnowMore = tvCoinsKnowMore;
    this.tvStreakText = tvStreakText;
    this.tvStreakTitle = tvStreakTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent-derived layout
   * params.
   */
  @NonNull
  public static WelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the root is added to parent. Inflation itself never
   * attaches, so bind receives the layout root and not the parent.
   */
  @NonNull
  public static WelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_welcome_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast after all lookups, so a missing child is reported by id before any wrong root
   * type.
   */
  @NonNull
  public static WelcomeBackBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Eighteen lookups run from btnContinueLearning to verticalGuideline96. With both ivClose and
    // tvTitle absent, the block exits at ivClose, the sixth lookup, and tvTitle is never checked.
    missingId: {
      id = R.id.btnContinueLearning;
      AppCompatButton btnContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLearning == null) {
        break missingId;
      }

      id = R.id.clCoinImageView;
      ConstraintLayout clCoinImageView = ViewBindings.findChildViewById(rootView, id);
      if (clCoinImageView == null) {
        break missingId;
      }

      id = R.id.clEarnCoin;
      ConstraintLayout clEarnCoin = ViewBindings.findChildViewById(rootView, id);
      if (clEarnCoin == null) {
        break missingId;
      }

      id = R.id.clStreak;
      ConstraintLayout clStreak = ViewBindings.findChildViewById(rootView, id);
      if (clStreak == null) {
        break missingId;
      }

      id = R.id.clStreakImageView;
      ConstraintLayout clStreakImageView = ViewBindings.findChildViewById(rootView, id);
      if (clStreakImageView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivRightCoin;
      AppCompatImageView ivRightCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCoin == null) {
        break missingId;
      }

      id = R.id.ivStreak;
      AppCompatImageView ivStreak = ViewBindings.findChildViewById(rootView, id);
      if (ivStreak == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvCoinTitle;
      AppCompatTextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvCoinsKnowMore;
      AppCompatTextView tvCoinsKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsKnowMore == null) {
        break missingId;
      }

      id = R.id.tvStreakText;
      AppCompatTextView tvStreakText = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakText == null) {
        break missingId;
      }

      id = R.id.tvStreakTitle;
      AppCompatTextView tvStreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // Every argument here has passed its null check.
      return new WelcomeBackBinding((ConstraintLayout) rootView, btnContinueLearning,
          clCoinImageView, clEarnCoin, clStreak, clStreakImageView, ivClose, ivCoin, ivRightCoin,
          ivStreak, ivTitle, tvCoinTitle, tvCoinsKnowMore, tvStreakText, tvStreakTitle, tvSubTitle,
          tvTitle, verticalGuideline4, verticalGuideline96);
    }
    // id is left at the failed lookup's value. For example, a missing verticalGuideline4 yields a
    // message ending in id/verticalGuideline4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
