/*
 * Gives typed access to fifteen child views of the activity_onboarding_result layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind. bind looks the children up one
 * by one and passes them, with the root, to the private constructor, which stores each in a final
 * public field. A missing child stops bind before any instance exists, so a caller never gets a
 * binding with a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ctaButton;

  /**
   * Found by searching below the root, so this is a separate ConstraintLayout from the one getRoot
   * returns, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout bottomActions;

  @NonNull
  public final ImageView tickIcon;

  @NonNull
  public final MaterialCardView recommendationsCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final RecyclerView otherCoursesList;

  @NonNull
  public final RecyclerView recommendedCoursesList;

  @NonNull
  public final AppCompatTextView cancelOnPlayStoreText;

  /**
   * Declared as plain TextView, unlike the AppCompatTextView fields. The layout views with these
   * ids must be TextView or a subclass for the casts in bind to pass.
   */
  @NonNull
  public final TextView otherCoursesTitle;

  @NonNull
  public final TextView recommendedTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private OnboardingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ctaButton, @NonNull ConstraintLayout bottomActions,
      @NonNull ImageView tickIcon, @NonNull MaterialCardView recommendationsCard,
      @NonNull NestedScrollView scrollView, @NonNull ProgressBar loadingProgress,
      @NonNull AppCompatTextView progressText, @NonNull RecyclerView otherCoursesList,
      @NonNull RecyclerView recommendedCoursesList,
      @NonNull AppCompatTextView cancelOnPlayStoreText, @NonNull TextView otherCoursesTitle,
      @NonNull TextView recommendedTitle, @NonNull AppCompatTextView title,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.bottomActions = bottomActions;
    this.tickIcon = tickIcon;
    this.recommendationsCard = recommendationsCard;
    this.scrollView = scrollView;
    this.loadingProgress = loadingProgress;
    this.progressText = progressText;
    this.otherCoursesList = otherCoursesList;
    this.recommendedCoursesList = recommendedCoursesList;
    this.cancelOnPlayStoreText = cancelOnPlayStoreText;
    this.otherCoursesTitle = otherCoursesTitle;
    this.recommendedTitle = recommendedTitle;
    this.title = title;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from the inflater.
    // attachToParent false means nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path for both cases. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(AppResources.layout.activity_onboarding_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingResultBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    missingId: {
      // btnCTA is checked first. If rootView is not a ViewGroup, every lookup returns null, so the
      // message then names btnCTA.
      id = AppResources.ViewIds.btnCTA;
      AppCompatButton ctaButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clBottomActions;
      ConstraintLayout bottomActions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomActions == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTick;
      ImageView tickIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mcvRecommendations;
      MaterialCardView recommendationsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (recommendationsCard == null) {
        break missingId;
      }

      // nsv and several later ids are also used by LanraFenBinding. The lookup stays within this
      // rootView's tree, so only this layout's view is bound. If several descendants share an id,
      // the one the search meets first is bound.
      id = AppResources.ViewIds.nsv;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbLoading;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbText;
      AppCompatTextView progressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvOtherCourse;
      RecyclerView otherCoursesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (otherCoursesList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvRecommendedCourse;
      RecyclerView recommendedCoursesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedCoursesList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCancelOnPlayStore;
      AppCompatTextView cancelOnPlayStoreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelOnPlayStoreText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvOtherCourses;
      TextView otherCoursesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherCoursesTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRecommended;
      TextView recommendedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      // The root is cast last, so a root that is a ViewGroup but not a ConstraintLayout passes all
      // fifteen lookups and then fails with ClassCastException.
      return new OnboardingResultBinding((ConstraintLayout) rootView, ctaButton, bottomActions,
          tickIcon, recommendationsCard, scrollView, loadingProgress, progressText,
          otherCoursesList, recommendedCoursesList, cancelOnPlayStoreText, otherCoursesTitle,
          recommendedTitle, title, verticalGuideline4, verticalGuideline96);
    }
    // id names the lookup that broke out. For example, a layout without tvCancelOnPlayStore yields
    // "Missing required view with ID: " plus that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
