/*
 * Binds the activity_chapter_rewards screen as ZenlaLiaBinding: bind finds a back image, a loading
 * ProgressBar with its text, a ViewPager2 and two guidelines beneath the ConstraintLayout root,
 * and inflate builds the tree before calling bind. Each lookup records its id before searching, so
 * a failure is reported by resource name through a NullPointerException. A returned instance
 * always has all six fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZenlaLiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  /**
   * Only the ViewPager2 widget is bound here; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 rewardViewPager;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private ZenlaLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView pbText, @NonNull ViewPager2 rewardViewPager,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rewardViewPager = rewardViewPager;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenlaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenlaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false builds layout params suited to parent without attaching; the
    // explicit addView then attaches only on request, and a true flag with a null parent fails at
    // that call.
    View root = inflater.inflate(AppResources.layout.activity_chapter_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenlaLiaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // The generic findChildViewById result is checked against the declared type on assignment,
      // so a view with this id but another class throws ClassCastException here rather than
      // breaking out.
      id = AppResources.ViewIds.rewardViewPager;
      ViewPager2 rewardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewPager == null) {
        break missingId;
      }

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

      // The constructor receives the cast root plus the six views in field order; adding a view
      // means a new field, a constructor parameter and a lookup before this line.
      return new ZenlaLiaBinding((ConstraintLayout) rootView, ivBack, pbLoading, pbText,
          rewardViewPager, verticalGuideline4, verticalGuideline96);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
