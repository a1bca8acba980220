/*
 * Holds direct references to the views of the all-stars screen so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree from R.layout.activity_all_stars
 * and hand it to bind. bind looks up every required child by id in a fixed order and passes them
 * all to the private constructor. If any lookup returns null, bind stops at that view and throws
 * with its resource name, so a binding exists only when every field is filled. One child is
 * wrapped in its own ViewingOthersBinding rather than kept as a plain view.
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

import com.fendavo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable: every field is final and is set once in the constructor, which only
 * bind calls.
 */
public final class AllStarsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it is given
   * to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueLearningButton;

  @NonNull
  public final ConstraintLayout badgeDetailsLayout;

  @NonNull
  public final ConstraintLayout userStarViewingLayout;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Nested binding built from the child with id layoutYouAreViewing, so its inner views are
   * reached through this object rather than through a raw view.
   */
  @NonNull
  public final ViewingOthersBinding youAreViewingLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final RecyclerView upcomingBadgeList;

  @NonNull
  public final AppCompatTextView badgesTitle;

  @NonNull
  public final AppCompatTextView noBadgeFoundText;

  @NonNull
  public final AppCompatTextView upcomingBadgesTitle;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guidelineLeft4;

  @NonNull
  public final Guideline guidelineRight96;

  @NonNull
  public final View topBadgeView;

  /**
   * Private, so the only way to get an instance is through bind, which checks each looked-up view
   * for null before calling it.
   */
  private AllStarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueLearningButton,
      @NonNull ConstraintLayout badgeDetailsLayout,
      @NonNull ConstraintLayout userStarViewingLayout, @NonNull AppCompatImageView backButton,
      @NonNull ViewingOthersBinding youAreViewingLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar loadingProgress, @NonNull AppCompatTextView loadingText,
      @NonNull RecyclerView badgeList, @NonNull RecyclerView upcomingBadgeList,
      @NonNull AppCompatTextView badgesTitle, @NonNull AppCompatTextView noBadgeFoundText,
      @NonNull AppCompatTextView upcomingBadgesTitle, @NonNull Guideline guideline50,
      @NonNull Guideline guidelineLeft4, @NonNull Guideline guidelineRight96,
      @NonNull View topBadgeView) {
    this.rootView = rootView;
    this.continueLearningButton = continueLearningButton;
    this.badgeDetailsLayout = badgeDetailsLayout;
    this.userStarViewingLayout = userStarViewingLayout;
    this.backButton = backButton;
    this.youAreViewingLayout = youAreViewingLayout;
    this.nestedScrollView = nestedScrollView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.badgeList = badgeList;
    this.upcomingBadgeList = upcomingBadgeList;
    this.badgesTitle = badgesTitle;
    this.noBadgeFoundText = noBadgeFoundText;
    this.upcomingBadgesTitle = upcomingBadgesTitle;
    this.guideline50 = guideline50;
    this.guidelineLeft4 = guidelineLeft4;
    this.guidelineRight96 = guidelineRight96;
    this.topBadgeView = topBadgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, and adds the root by
   * hand only when attachToParent is true. Passing true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static AllStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order written below and returns only when all of them are found. The
   * first id that comes back null is reported, and the lookups after it never run. A view found
   * with the wrong class fails its cast with a ClassCastException instead.
   */
  @NonNull
  public static AllStarsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw below only
    // when a lookup failed; id then still holds the failing id.
    missingId: {
      id = R.id.btnContinueLearning;
      AppCompatButton continueLearningButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (continueLearningButton == null) {
        break missingId;
      }

      id = R.id.clBadgeDetails;
      ConstraintLayout badgeDetailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.clUserStarViewing;
      ConstraintLayout userStarViewingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userStarViewingLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layoutYouAreViewing;
      // Kept as a plain View because it is used only to build the nested binding just below.
      View youAreViewingLayout = ViewBindings.findChildViewById(rootView, id);
      if (youAreViewingLayout == null) {
        break missingId;
      }
      ViewingOthersBinding binding_youAreViewingLayout = ViewingOthersBinding.bind(youAreViewingLayout);

      id = R.id.nsv;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView loadingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.rvBadge;
      RecyclerView badgeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.rvUpcomingBadge;
      RecyclerView upcomingBadgeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (upcomingBadgeList == null) {
        break missingId;
      }

      id = R.id.tvBadges;
      AppCompatTextView badgesTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (badgesTitle == null) {
        break missingId;
      }

      id = R.id.tvNoBadgeFound;
      AppCompatTextView noBadgeFoundText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noBadgeFoundText == null) {
        break missingId;
      }

      id = R.id.tvUpcomingBadges;
      AppCompatTextView upcomingBadgesTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (upcomingBadgesTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuideline50;
      Guideline guideline50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft4;
      Guideline guidelineLeft4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft4 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline guidelineRight96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight96 == null) {
        break missingId;
      }

      id = R.id.viewTopBadge;
      // Declared as View, so no cast is applied and a view of any class with this id is accepted.
      View topBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (topBadgeView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view exception.
      return new AllStarsBinding((ConstraintLayout) rootView, continueLearningButton,
          badgeDetailsLayout, userStarViewingLayout, backButton, binding_youAreViewingLayout,
          nestedScrollView, loadingProgress, loadingText, badgeList, upcomingBadgeList, badgesTitle,
          noBadgeFoundText, upcomingBadgesTitle, guideline50, guidelineLeft4, guidelineRight96,
          topBadgeView);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the progress bar is absent, the message is "Missing required view with ID: "
    // followed by a name ending in id/pbLoading.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
