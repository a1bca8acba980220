/*
 * Binds the activity_lesson layout to typed fields. inflate builds the view tree, and bind looks
 * up nine child views by id, among them a ViewPager2 and a TabLayout, stopping at the first id it
 * cannot find. On success the root, cast to ConstraintLayout, and the found views are stored in
 * final fields. On failure a NullPointerException names the missing id's resource, so callers
 * never receive a binding with absent views. The one-argument inflate passes no parent and does
 * not attach.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavo.AppResources;
import com.google.android.material.tabs.TabLayout;

public final class LessonActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Declared as ViewPager2, so the layout element with this id must be a ViewPager2, or the
   * implicit cast at lookup throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 lessonViewPager;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  /**
   * bind only finds this TabLayout. It links it to nothing, not even lessonViewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvNewChapterStarted;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Private; bind is the only path that calls it, and bind has already checked every argument for
   * null.
   */
  private LessonActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull ViewPager2 lessonViewPager, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView pbText, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvNewChapterStarted, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lessonViewPager = lessonViewPager;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.tabLayout = tabLayout;
    this.tvNewChapterStarted = tvNewChapterStarted;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent-derived LayoutParams and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_lesson, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonActivityBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies exactly the view that
    // failed.
    int id;
    // Any break skips the constructor call and falls through to the throw after the block.
    missingId: {
      id = AppResources.ViewIds.ivLeft;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.lessonViewPager;
      ViewPager2 lessonViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lessonViewPager == null) {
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

      id = AppResources.ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvNewChapterStarted;
      AppCompatTextView tvNewChapterStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvNewChapterStarted == null) {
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

      // Reached only if all nine lookups returned non-null. The root cast is the one step that can
      // still fail.
      return new LessonActivityBinding((ConstraintLayout) rootView, ivLeft, ivRight, lessonViewPager,
          pbLoading, pbText, tabLayout, tvNewChapterStarted, verticalGuideline4, verticalGuideline96);
    }
    // Example: if the layout lacks tabLayout, the five earlier lookups succeed, id holds
    // ViewIds.tabLayout, and the thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
