/*
 * Gives typed access to the views of the fragment_chapter_streak layout. inflate creates the
 * layout and hands its root to bind. bind resolves 22 child views by id in a fixed order and wraps
 * them, with the root, in one immutable object. bind can also be called directly on a tree
 * inflated elsewhere. If any id is absent, bind fails with a NullPointerException naming the first
 * missing id, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;

public final class ChapterStreakBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor. The fields point into rootView's
   * tree and never change after bind returns.
   */
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clCoinImageView;

  @NonNull
  public final ConstraintLayout clEarnCoin;

  @NonNull
  public final ConstraintLayout clStreak;

  @NonNull
  public final ConstraintLayout clStreakImageView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChapterComplete;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivRightCoin;

  @NonNull
  public final AppCompatImageView ivStreak;

  /**
   * Typed as LottieAnimationView, so the layout element with this id must be that class or a
   * subclass. The generic result of findChildViewById is cast implicitly when it is assigned in
   * bind.
   */
  @NonNull
  public final LottieAnimationView lottieCelebrate;

  /**
   * A plain framework ProgressBar rather than an AppCompat widget; the type is checked at
   * assignment the same way as the others.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final AppCompatTextView tvCoinTitle;

  @NonNull
  public final AppCompatTextView tvCoinsKnowMore;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvStreakKnowMore;

  @NonNull
  public final AppCompatTextView tvStreakText;

  @NonNull
  public final AppCompatTextView tvStreakTitle;

  /**
   * Guidelines are resolved and required like any other view, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Private, so instances come only from bind, which passes only non-null views. Arguments must
   * follow the field order exactly, because several share a type and a swap would still compile.
   */
  private ChapterStreakBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clCoinImageView, @NonNull ConstraintLayout clEarnCoin,
      @NonNull ConstraintLayout clStreak, @NonNull ConstraintLayout clStreakImageView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivChapterComplete,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivRightCoin, @NonNull AppCompatImageView ivStreak,
      @NonNull LottieAnimationView lottieCelebrate, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView pbText, @NonNull AppCompatTextView tvCoinTitle,
      @NonNull AppCompatTextView tvCoinsKnowMore, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvStreakKnowMore, @NonNull AppCompatTextView tvStreakText,
      @NonNull AppCompatTextView tvStreakTitle, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clCoinImageView = clCoinImageView;
    this.clEarnCoin = clEarnCoin;
    this.clStreak = clStreak;
    this.clStreakImageView = clStreakImageView;
    this.ivBack = ivBack;
    this.ivChapterComplete = ivChapterComplete;
    this.ivCoin = ivCoin;
    this.ivRight = ivRight;
    this.ivRightCoin = ivRightCoin;
    this.ivStreak = ivStreak;
    this.lottieCelebrate = lottieCelebrate;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.tvCoinTitle = tvCoinTitle;
    this.tvCoinsKnowMore = tvCoinsKnowMore;
    this.tvMsg = tvMsg;
    this.tvStreakKnowMore = tvStreakKnowMore;
    this.tvStreakText = tvStreakText;
    this.tvStreakTitle = tvStreakTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no parent-derived
   * LayoutParams and is not attached.
   */
  @NonNull
  public static ChapterStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns this layout's own root rather than
    // the parent. The parent is still passed so the root's layout attributes become LayoutParams
    // for it.
    View root = inflater.inflate(AppResources.layout.fragment_chapter_streak, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ChapterStreakBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can read the last id
    // tried.
    int id;
    // Each step sets id, looks the view up, and breaks out on null. Reaching the return means all
    // 22 lookups found a view.
    missingId: {
      id = AppResources.ViewIds.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Several ConstraintLayout children are required here besides the root, and each is found by
      // its own id.
      id = AppResources.ViewIds.clCoinImageView;
      ConstraintLayout clCoinImageView = ViewBindings.findChildViewById(rootView, id);
      if (clCoinImageView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clEarnCoin;
      ConstraintLayout clEarnCoin = ViewBindings.findChildViewById(rootView, id);
      if (clEarnCoin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clStreak;
      ConstraintLayout clStreak = ViewBindings.findChildViewById(rootView, id);
      if (clStreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clStreakImageView;
      ConstraintLayout clStreakImageView = ViewBindings.findChildViewById(rootView, id);
      if (clStreakImageView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivChapterComplete;
      AppCompatImageView ivChapterComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterComplete == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivRightCoin;
      AppCompatImageView ivRightCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCoin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivStreak;
      AppCompatImageView ivStreak = ViewBindings.findChildViewById(rootView, id);
      if (ivStreak == null) {
        break missingId;
      }

      // A lookup that finds a view of another class throws ClassCastException at this assignment
      // rather than taking the missing-view path.
      id = AppResources.ViewIds.lottieCelebrate;
      LottieAnimationView lottieCelebrate = ViewBindings.findChildViewById(rootView, id);
      if (lottieCelebrate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCoinTitle;
      AppCompatTextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCoinsKnowMore;
      AppCompatTextView tvCoinsKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsKnowMore == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStreakKnowMore;
      AppCompatTextView tvStreakKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakKnowMore == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStreakText;
      AppCompatTextView tvStreakText = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStreakTitle;
      AppCompatTextView tvStreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakTitle == null) {
        break missingId;
      }

      // The two guidelines are the last lookups, so a layout missing only these still runs all
      // twenty earlier lookups first.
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

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ChapterStreakBinding((ConstraintLayout) rootView, btnNext, clCoinImageView,
          clEarnCoin, clStreak, clStreakImageView, ivBack, ivChapterComplete, ivCoin, ivRight,
          ivRightCoin, ivStreak, lottieCelebrate, pbLoading, pbText, tvCoinTitle, tvCoinsKnowMore,
          tvMsg, tvStreakKnowMore, tvStreakText, tvStreakTitle, verticalGuideline4,
          verticalGuideline96);
    }
    // Example: if clStreak is absent, the first four lookups succeed, the break leaves id equal to
    // ViewIds.clStreak, and the message ends with that id's resource name. Later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
