/*
 * Wraps the views of the activity_quiz_leaderboard layout in one object, so callers reach each
 * child through a typed final field instead of repeated id lookups. Callers go through inflate,
 * which builds the layout and hands its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up every required child by id in a fixed order and wraps four
 * included sub-layouts in their own binding classes. It throws as soon as any child is absent, so
 * a constructed instance always has every field set. The instance holds nothing beyond these view
 * references, and getRoot returns the root ConstraintLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityQuizLeaderboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value that getRoot returns. bind casts the view it
   * receives to ConstraintLayout, so a root of another class fails with ClassCastException before
   * any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other Guideline fields are looked up by id like every other child. Because
   * they are final, none can be swapped for a different view after bind returns.
   */
  @NonNull
  public final Guideline appBarVerticalGuideline4;

  @NonNull
  public final Guideline appBarVerticalGuideline96;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnCourse;

  @NonNull
  public final AppCompatButton btnNextQuiz;

  @NonNull
  public final ConstraintLayout clLeaderboard;

  @NonNull
  public final ConstraintLayout clNextQuiz;

  @NonNull
  public final ConstraintLayout clStanding;

  @NonNull
  public final ConstraintLayout clTopRankBg;

  @NonNull
  public final ConstraintLayout clTopRankBottomBg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Guideline innerVerticalGuideline4;

  @NonNull
  public final Guideline innerVerticalGuideline96;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * This field, the three layoutRank fields and userRank hold nested bindings rather than views.
   * bind finds each included root by id and passes it to that binding class's own bind method, so
   * their children are reached one level down.
   */
  @NonNull
  public final NextQuizBinding layoutNoLeaderboard;

  @NonNull
  public final UserRankBinding layoutRankOne;

  @NonNull
  public final UserRankBinding layoutRankThree;

  @NonNull
  public final UserRankBinding layoutRankTwo;

  /**
   * Same object as rootView. bind takes it from the root cast rather than from a child lookup, so
   * it is the one field that never triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CoordinatorLayout mainContentTopLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbMoreItem;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final QuizLeaderboardItemBinding userRank;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Private, so instances come only from bind, which passes every argument after its null checks.
   * The constructor only stores them.
   */
  private ActivityQuizLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline appBarVerticalGuideline4, @NonNull Guideline appBarVerticalGuideline96,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton btnCourse,
      @NonNull AppCompatButton btnNextQuiz, @NonNull ConstraintLayout clLeaderboard,
      @NonNull ConstraintLayout clNextQuiz, @NonNull ConstraintLayout clStanding,
      @NonNull ConstraintLayout clTopRankBg, @NonNull ConstraintLayout clTopRankBottomBg,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Guideline innerVerticalGuideline4, @NonNull Guideline innerVerticalGuideline96,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShare,
      @NonNull NextQuizBinding layoutNoLeaderboard, @NonNull UserRankBinding layoutRankOne,
      @NonNull UserRankBinding layoutRankThree, @NonNull UserRankBinding layoutRankTwo,
      @NonNull ConstraintLayout main, @NonNull CoordinatorLayout mainContentTopLayout,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbMoreItem,
      @NonNull AppCompatTextView pbText, @NonNull RecyclerView rvLeaderboard,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull QuizLeaderboardItemBinding userRank,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.appBarVerticalGuideline4 = appBarVerticalGuideline4;
    this.appBarVerticalGuideline96 = appBarVerticalGuideline96;
    this.appbar = appbar;
    this.btnCourse = btnCourse;
    this.btnNextQuiz = btnNextQuiz;
    this.clLeaderboard = clLeaderboard;
    this.clNextQuiz = clNextQuiz;
    this.clStanding = clStanding;
    this.clTopRankBg = clTopRankBg;
    this.clTopRankBottomBg = clTopRankBottomBg;
    this.collapsingToolbar = collapsingToolbar;
    this.innerVerticalGuideline4 = innerVerticalGuideline4;
    this.innerVerticalGuideline96 = innerVerticalGuideline96;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.layoutNoLeaderboard = layoutNoLeaderboard;
    this.layoutRankOne = layoutRankOne;
    this.layoutRankThree = layoutRankThree;
    this.layoutRankTwo = layoutRankTwo;
    this.main = main;
    this.mainContentTopLayout = mainContentTopLayout;
    this.pbLoading = pbLoading;
    this.pbMoreItem = pbMoreItem;
    this.pbText = pbText;
    this.rvLeaderboard = rvLeaderboard;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.userRank = userRank;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, which is also the object held in main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is built without a container to size it
   * against. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityQuizLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When a
   * parent is given without attaching, LayoutInflater still uses it to build the root's layout
   * params.
   */
  @NonNull
  public static ActivityQuizLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new layout root. With true, LayoutInflater
    // would return parent, and bind would receive the container instead of this layout's root.
    View root = inflater.inflate(AppResources.layout.activity_quiz_leaderboard, parent, false);
    if (attachToParent) {
      // The child is added only after inflation finishes. bind still reads children from root, so
      // the result does not depend on what else parent holds.
      parent.addView(root);
    }
    // Any absent child makes bind throw here, so a layout missing a required view fails at
    // inflation time instead of leaving a null field.
    return bind(root);
  }

  /**
   * Takes a root already inflated from this layout and only looks up its children, so it also
   * works on a root inflated by other means. Lookups follow field order.
   */
  @NonNull
  public static ActivityQuizLeaderboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // When several children are absent, only the first in this order is reported. For example,
    // with both pbLoading and rvLeaderboard gone, the message names pbLoading. Any step added here
    // must assign id before its lookup.
    missingId: {
      id = AppResources.id.AppBarVerticalGuideline4;
      // findChildViewById returns null when no view under rootView carries the id. A view that
      // exists but has another class fails the cast with ClassCastException instead of reaching
      // the missing-view message.
      Guideline appBarVerticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (appBarVerticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.id.AppBarVerticalGuideline96;
      Guideline appBarVerticalGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (appBarVerticalGuideline96 == null) {
        break missingId;
      }

      id = AppResources.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnCourse;
      AppCompatButton btnCourse = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCourse == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnNextQuiz;
      AppCompatButton btnNextQuiz = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuiz == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clLeaderboard;
      ConstraintLayout clLeaderboard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLeaderboard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clNextQuiz;
      ConstraintLayout clNextQuiz = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNextQuiz == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clStanding;
      ConstraintLayout clStanding = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStanding == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clTopRankBg;
      ConstraintLayout clTopRankBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTopRankBg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clTopRankBottomBg;
      ConstraintLayout clTopRankBottomBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTopRankBottomBg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.innerVerticalGuideline4;
      Guideline innerVerticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (innerVerticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.innerVerticalGuideline96;
      Guideline innerVerticalGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (innerVerticalGuideline96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivShare;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutNoLeaderboard;
      // Included roots are fetched as plain View and not cast, since only their binding classes
      // depend on the concrete type.
      View layoutNoLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLeaderboard == null) {
        break missingId;
      }
      // Any exception that NextQuizBinding.bind throws for its own children passes out of this
      // method unchanged, so this block's message is not produced in that case.
      NextQuizBinding binding_layoutNoLeaderboard = NextQuizBinding.bind(layoutNoLeaderboard);

      id = AppResources.ViewIds.layoutRankOne;
      View layoutRankOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankOne == null) {
        break missingId;
      }
      // The three rank layouts share the UserRankBinding class, but each gets a separate bind call
      // on its own included root.
      UserRankBinding binding_layoutRankOne = UserRankBinding.bind(layoutRankOne);

      id = AppResources.ViewIds.layoutRankThree;
      View layoutRankThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankThree == null) {
        break missingId;
      }
      UserRankBinding binding_layoutRankThree = UserRankBinding.bind(layoutRankThree);

      id = AppResources.ViewIds.layoutRankTwo;
      View layoutRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankTwo == null) {
        break missingId;
      }
      UserRankBinding binding_layoutRankTwo = UserRankBinding.bind(layoutRankTwo);

      // No lookup happens here and id does not change, because main is rootView itself. This step
      // can fail only through the cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.main_content_top_layout;
      CoordinatorLayout mainContentTopLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContentTopLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbMoreItem;
      ProgressBar pbMoreItem = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbMoreItem == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbText;
      AppCompatTextView pbText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvLeaderboard;
      RecyclerView rvLeaderboard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.userRank;
      View userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }
      QuizLeaderboardItemBinding binding_userRank = QuizLeaderboardItemBinding.bind(userRank);

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly: six Guideline and seven ConstraintLayout parameters share types,
      // so a swap would still compile.
      return new ActivityQuizLeaderboardBinding((ConstraintLayout) rootView,
          appBarVerticalGuideline4, appBarVerticalGuideline96, appbar, btnCourse, btnNextQuiz,
          clLeaderboard, clNextQuiz, clStanding, clTopRankBg, clTopRankBottomBg, collapsingToolbar,
          innerVerticalGuideline4, innerVerticalGuideline96, ivBack, ivShare,
          binding_layoutNoLeaderboard, binding_layoutRankOne, binding_layoutRankThree,
          binding_layoutRankTwo, main, mainContentTopLayout, pbLoading, pbMoreItem, pbText,
          rvLeaderboard, shimmerFrameLayout, binding_userRank, verticalGuideline4, verticalGuideline96);
    }
    // getResourceName turns the numeric id back into its full resource name for the message. If
    // pbText were absent, for example, the message would name pbText's resource rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches callers of bind and of both inflate overloads, and nothing in this
    // class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
