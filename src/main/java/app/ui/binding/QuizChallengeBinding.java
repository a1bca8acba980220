/*
 * Binds the quiz challenge layout to thirty-four typed child references. These are a button, seven
 * nested ConstraintLayout containers, image and text views, a standard progress bar with its text,
 * a CircularProgressBarView, a RecyclerView, a ShimmerFrameLayout and six guidelines. inflate
 * turns the layout into views and hands the root to bind. bind looks up each child once, in
 * alphabetical order of field name, and stops with an exception at the first one that is absent. A
 * binding that exists therefore has no null field, and because the fields are final they keep
 * pointing at the same views for the binding's whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.fendavo.ui.customview.CircularProgressBarView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class QuizChallengeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast rather than looked up, so it is the one reference whose presence
   * is not checked. getRoot is its only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets no property on any of these views; it only finds them. Visibility, text and progress
   * come from the layout until a caller changes them.
   */
  @NonNull
  public final AppCompatButton btnLeaderboard;

  /**
   * The seven ConstraintLayout fields are containers found by id below the root. They are distinct
   * from rootView, which is also a ConstraintLayout but is never searched for.
   */
  @NonNull
  public final ConstraintLayout clLeaderboard;

  @NonNull
  public final ConstraintLayout clParticipants;

  @NonNull
  public final ConstraintLayout clQuizProgress;

  @NonNull
  public final ConstraintLayout clQuizStats;

  @NonNull
  public final ConstraintLayout clQuizpacks;

  @NonNull
  public final ConstraintLayout clUserRank;

  @NonNull
  public final ConstraintLayout clUserXP;

  /**
   * Found from the same root as the outer vertical guidelines. The lookup searches the whole
   * subtree below the root, so how deeply a view is nested does not matter, only that its id
   * exists somewhere beneath.
   */
  @NonNull
  public final Guideline innerVerticalGuideline4;

  @NonNull
  public final Guideline innerVerticalGuideline96;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivParticipants;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatImageView ivXP;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Uses the app's own CircularProgressBarView type, so a view with this id must be that class or
   * a subclass, or bind fails when it casts the lookup result.
   */
  @NonNull
  public final CircularProgressBarView pbQuizCompletion;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final RecyclerView rvTelreNia;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppCompatTextView tvMotivation;

  @NonNull
  public final AppCompatTextView tvParticipants;

  @NonNull
  public final AppCompatTextView tvParticipantsTitle;

  @NonNull
  public final AppCompatTextView tvQuizProgress;

  @NonNull
  public final AppCompatTextView tvQuizzesCompleted;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvRankTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTodayQuizzes;

  @NonNull
  public final AppCompatTextView tvXP;

  @NonNull
  public final AppCompatTextView tvXPTitle;

  @NonNull
  public final Guideline verticalGuideline33;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline66;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Private, and bind is its only caller. Parameters follow the field order, so adding a view
   * means keeping the field, parameter, assignment, lookup and constructor argument lists in step.
   */
  private QuizChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLeaderboard, @NonNull ConstraintLayout clLeaderboard,
      @NonNull ConstraintLayout clParticipants, @NonNull ConstraintLayout clQuizProgress,
      @NonNull ConstraintLayout clQuizStats, @NonNull ConstraintLayout clQuizpacks,
      @NonNull ConstraintLayout clUserRank, @NonNull ConstraintLayout clUserXP,
      @NonNull Guideline innerVerticalGuideline4, @NonNull Guideline innerVerticalGuideline96,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivParticipants,
      @NonNull AppCompatImageView ivRank, @NonNull AppCompatImageView ivXP,
      @NonNull ProgressBar pbLoading, @NonNull CircularProgressBarView pbQuizCompletion,
      @NonNull AppCompatTextView pbText, @NonNull RecyclerView rvTelreNia,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull AppCompatTextView tvMotivation,
      @NonNull AppCompatTextView tvParticipants, @NonNull AppCompatTextView tvParticipantsTitle,
      @NonNull AppCompatTextView tvQuizProgress, @NonNull AppCompatTextView tvQuizzesCompleted,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvRankTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTodayQuizzes,
      @NonNull AppCompatTextView tvXP, @NonNull AppCompatTextView tvXPTitle,
      @NonNull Guideline verticalGuideline33, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline66, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnLeaderboard = btnLeaderboard;
    this.clLeaderboard = clLeaderboard;
    this.clParticipants = clParticipants;
    this.clQuizProgress = clQuizProgress;
    this.clQuizStats = clQuizStats;
    this.clQuizpacks = clQuizpacks;
    this.clUserRank = clUserRank;
    this.clUserXP = clUserXP;
    this.innerVerticalGuideline4 = innerVerticalGuideline4;
    this.innerVerticalGuideline96 = innerVerticalGuideline96;
    this.ivBack = ivBack;
    this.ivParticipants = ivParticipants;
    this.ivRank = ivRank;
    this.ivXP = ivXP;
    this.pbLoading = pbLoading;
    this.pbQuizCompletion = pbQuizCompletion;
    this.pbText = pbText;
    this.rvTelreNia = rvTelreNia;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvMotivation = tvMotivation;
    this.tvParticipants = tvParticipants;
    this.tvParticipantsTitle = tvParticipantsTitle;
    this.tvQuizProgress = tvQuizProgress;
    this.tvQuizzesCompleted = tvQuizzesCompleted;
    this.tvRank = tvRank;
    this.tvRankTitle = tvRankTitle;
    this.tvTitle = tvTitle;
    this.tvTodayQuizzes = tvTodayQuizzes;
    this.tvXP = tvXP;
    this.tvXPTitle = tvXPTitle;
    this.verticalGuideline33 = verticalGuideline33;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline66 = verticalGuideline66;
    this.verticalGuideline96 = verticalGuideline96;
  }

  /**
   * Returns the root exactly as it was given to bind, typed as ConstraintLayout for users of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root is built without parent-derived layout parameters and the
   * caller decides where it goes.
   */
  @NonNull
  public static QuizChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the inflater returns
    // the layout root, which bind needs, rather than the parent. Attaching is done on the next
    // lines instead.
    View root = inflater.inflate(AppResources.layout.activity_quiz_challenge, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static QuizChallengeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the constructor call
    // and landing on the error lines below. The block never falls through normally, because it
    // ends in a return.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that just failed.
      // Since the order is alphabetical, if both tvRank and tvXP were missing, tvRank is checked
      // first and is the one reported.
      id = AppResources.ViewIds.btnLeaderboard;
      AppCompatButton btnLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderboard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clLeaderboard;
      ConstraintLayout clLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (clLeaderboard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clParticipants;
      ConstraintLayout clParticipants = ViewBindings.findChildViewById(rootView, id);
      if (clParticipants == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clQuizProgress;
      ConstraintLayout clQuizProgress = ViewBindings.findChildViewById(rootView, id);
      if (clQuizProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clQuizStats;
      ConstraintLayout clQuizStats = ViewBindings.findChildViewById(rootView, id);
      if (clQuizStats == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clQuizpacks;
      ConstraintLayout clQuizpacks = ViewBindings.findChildViewById(rootView, id);
      if (clQuizpacks == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clUserRank;
      ConstraintLayout clUserRank = ViewBindings.findChildViewById(rootView, id);
      if (clUserRank == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clUserXP;
      ConstraintLayout clUserXP = ViewBindings.findChildViewById(rootView, id);
      if (clUserXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.innerVerticalGuideline4;
      Guideline innerVerticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (innerVerticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.innerVerticalGuideline96;
      Guideline innerVerticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (innerVerticalGuideline96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivParticipants;
      AppCompatImageView ivParticipants = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipants == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivRank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivXP;
      AppCompatImageView ivXP = ViewBindings.findChildViewById(rootView, id);
      if (ivXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbQuizCompletion;
      // The generic result is cast to the declared variable type, so a view of another class that
      // carries this id throws ClassCastException here rather than reaching the null check.
      CircularProgressBarView pbQuizCompletion = ViewBindings.findChildViewById(rootView, id);
      if (pbQuizCompletion == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvTelreNia;
      RecyclerView rvTelreNia = ViewBindings.findChildViewById(rootView, id);
      if (rvTelreNia == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMotivation;
      AppCompatTextView tvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvParticipants;
      AppCompatTextView tvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipants == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvParticipantsTitle;
      AppCompatTextView tvParticipantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvQuizProgress;
      AppCompatTextView tvQuizProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvQuizzesCompleted;
      AppCompatTextView tvQuizzesCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizzesCompleted == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRankTitle;
      AppCompatTextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTodayQuizzes;
      AppCompatTextView tvTodayQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayQuizzes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvXP;
      AppCompatTextView tvXP = ViewBindings.findChildViewById(rootView, id);
      if (tvXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvXPTitle;
      AppCompatTextView tvXPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXPTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline33;
      Guideline verticalGuideline33 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline33 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline66;
      Guideline verticalGuideline66 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline66 == null) {
        break missingId;
      }

      // Last of the thirty-four lookups; passing it means every constructor argument is non-null.
      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type fails with
      // ClassCastException only once every child has been found. Many parameters share a type, so
      // a swapped argument would still compile; the order must match the constructor exactly.
      return new QuizChallengeBinding((ConstraintLayout) rootView, btnLeaderboard, clLeaderboard,
          clParticipants, clQuizProgress, clQuizStats, clQuizpacks, clUserRank, clUserXP,
          innerVerticalGuideline4, innerVerticalGuideline96, ivBack, ivParticipants, ivRank, ivXP,
          pbLoading, pbQuizCompletion, pbText, rvTelreNia, shimmerFrameLayout, tvMotivation,
          tvParticipants, tvParticipantsTitle, tvQuizProgress, tvQuizzesCompleted, tvRank,
          tvRankTitle, tvTitle, tvTodayQuizzes, tvXP, tvXPTitle, verticalGuideline33,
          verticalGuideline4, verticalGuideline66, verticalGuideline96);
    }
    // getResourceName maps the failed id back to its "package:type/entry" name, giving a message
    // that ends like ":id/tvRank".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
