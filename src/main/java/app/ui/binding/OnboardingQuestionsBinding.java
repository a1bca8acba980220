/*
 * Holds the views of the onboarding questions screen. inflate builds the layout, optionally adds
 * it to a parent, and passes the root to bind, which resolves eight required children in a fixed
 * order. A missing child stops the chain and raises a NullPointerException naming its resource, so
 * an instance never has an unset field. Field names do not always match the ids used to find them,
 * so the lookups in bind show which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class OnboardingQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id btnLetsGo, which reaches the constructor as letsGoButton.
   */
  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final ConstraintLayout clLetsGo;

  /**
   * Filled from ivBack. Despite the name, it is an AppCompatImageView, not a button widget.
   */
  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * startGuideline and endGuideline come from verticalGuideline4 and verticalGuideline96
   * respectively.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter names differ from field names and the mapping is purely positional, so bind must
   * pass arguments in exactly this order.
   */
  private OnboardingQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton letsGoButton, @NonNull ConstraintLayout letsGoLayout,
      @NonNull AppCompatImageView backButton, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonSubmit = letsGoButton;
    this.clLetsGo = letsGoLayout;
    this.buttonBack = backButton;
    this.progressBar = progressBar;
    this.shimmerFrameLayout = shimmerLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater only borrows parent for layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.activity_onboarding_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The lookup order decides which id is reported. If both the back image and the pager are
    // absent, the chain stops at ivBack and the message names it.
    missingId: {
      id = AppResources.ViewIds.btnLetsGo;
      AppCompatButton letsGoButton = ViewBindings.findChildViewById(rootView, id);
      if (letsGoButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clLetsGo;
      ConstraintLayout letsGoLayout = ViewBindings.findChildViewById(rootView, id);
      if (letsGoLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbOnboardingQuestion;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = AppResources.view.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new OnboardingQuestionsBinding((ConstraintLayout) rootView, letsGoButton, letsGoLayout,
          backButton, progressBar, shimmerLayout, startGuideline, endGuideline, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
