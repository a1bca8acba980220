/*
 * Gives typed access to the fourteen child views of the fragment_stream_preview layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind. bind looks the children up in a
 * fixed order and hands them, with the root, to the private constructor. The fields are final and
 * set only there, so a binding never changes which views it holds. The class adds no listeners or
 * state of its own; callers read the public fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanraFenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other view, so bind fails if any of the four guidelines is
   * absent from the layout.
   */
  @NonNull
  public final Guideline innerGuideline4;

  @NonNull
  public final Guideline innerGuideline96;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final FrameLayout noConnectivityContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ContentLoadingProgressBar completionProgress;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final RecyclerView modulesList;

  @NonNull
  public final RecyclerView streamTitleList;

  @NonNull
  public final AppCompatTextView completionPercent;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private LanraFenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline innerGuideline4, @NonNull Guideline innerGuideline96,
      @NonNull AppCompatImageView backIcon, @NonNull FrameLayout noConnectivityContainer,
      @NonNull NestedScrollView scrollView, @NonNull ContentLoadingProgressBar completionProgress,
      @NonNull ProgressBar loadingProgress, @NonNull AppCompatTextView progressText,
      @NonNull RecyclerView modulesList, @NonNull RecyclerView streamTitleList,
      @NonNull AppCompatTextView completionPercent, @NonNull AppCompatTextView title,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.innerGuideline4 = innerGuideline4;
    this.innerGuideline96 = innerGuideline96;
    this.backIcon = backIcon;
    this.noConnectivityContainer = noConnectivityContainer;
    this.scrollView = scrollView;
    this.completionProgress = completionProgress;
    this.loadingProgress = loadingProgress;
    this.progressText = progressText;
    this.modulesList = modulesList;
    this.streamTitleList = streamTitleList;
    this.completionPercent = completionPercent;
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
  public static LanraFenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from. The returned root
    // has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanraFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the manual addView below does the attaching. With
    // attachToParent true and a null parent, that addView throws.
    View root = inflater.inflate(AppResources.layout.fragment_stream_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanraFenBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    // The labeled block lets each failed lookup skip the constructor call and jump to the error
    // path. Control can reach the code after the block only through a break, because the block
    // ends in a return.
    missingId: {
      // Lookups run in this order. If several views are missing, the message names the first of
      // them in this sequence; for example, innerVerticalGuideline4 is reported before ivBack.
      id = AppResources.ViewIds.innerVerticalGuideline4;
      Guideline innerGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (innerGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.innerVerticalGuideline96;
      Guideline innerGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (innerGuideline96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.noConnectivityContainer;
      FrameLayout noConnectivityContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (noConnectivityContainer == null) {
        break missingId;
      }

      // The same ids nsv, pbLoading, pbText, tvTitle and both vertical guideline ids are also
      // looked up by OnboardingResultBinding. Each search covers only the tree under the given
      // rootView, so the two layouts do not affect each other.
      id = AppResources.ViewIds.nsv;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbCompletion;
      // Each cast requires the layout view to be that class or a subclass. This one must be a
      // ContentLoadingProgressBar, while pbLoading only needs to be a ProgressBar. A view of
      // another class throws ClassCastException instead of the missing-view message.
      ContentLoadingProgressBar completionProgress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (completionProgress == null) {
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

      id = AppResources.ViewIds.rvModules;
      RecyclerView modulesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (modulesList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvStreamTitle;
      RecyclerView streamTitleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (streamTitleList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCompletionPct;
      AppCompatTextView completionPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (completionPercent == null) {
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

      // rootView is cast, not looked up. A root of another type therefore fails here with
      // ClassCastException, after all fourteen lookups have succeeded.
      return new LanraFenBinding((ConstraintLayout) rootView, innerGuideline4,
          innerGuideline96, backIcon, noConnectivityContainer, scrollView, completionProgress,
          loadingProgress, progressText, modulesList, streamTitleList, completionPercent, title,
          verticalGuideline4, verticalGuideline96);
    }
    // If, say, rvModules is absent, id holds its value when the break fires. The exception text is
    // "Missing required view with ID: " followed by rvModules' full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
