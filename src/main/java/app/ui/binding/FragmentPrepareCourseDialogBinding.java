/*
 * Gives typed access to the views of the prepare-course dialog layout: three guidelines, a
 * ContentLoadingProgressBar and four text views. Either inflate method ends in bind, which looks
 * up all eight children in order before calling the private constructor. As a result, an instance
 * either has every field filled or is never created. A missing child aborts binding with a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class FragmentPrepareCourseDialogBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the passed view to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horizontalGuidelineBottom96;

  /**
   * The lookup in bind is generic, so a view of another class under this id fails with
   * ClassCastException at the assignment rather than returning null.
   */
  @NonNull
  public final ContentLoadingProgressBar pbContentLoading;

  @NonNull
  public final AppCompatTextView tvFraction;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuidelineLeft4;

  @NonNull
  public final Guideline verticalGuidelineRight96;

  private FragmentPrepareCourseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalGuidelineBottom96,
      @NonNull ContentLoadingProgressBar pbContentLoading, @NonNull AppCompatTextView tvFraction,
      @NonNull AppCompatTextView tvPercent, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuidelineLeft4,
      @NonNull Guideline verticalGuidelineRight96) {
    this.rootView = rootView;
    this.horizontalGuidelineBottom96 = horizontalGuidelineBottom96;
    this.pbContentLoading = pbContentLoading;
    this.tvFraction = tvFraction;
    this.tvPercent = tvPercent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static FragmentPrepareCourseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepareCourseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only shapes the root's layout params, and any
    // attachment is done below by addView.
    View root = inflater.inflate(R.layout.fragment_prepare_course_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepareCourseDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the missing view can be named in the exception.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor and falling
    // through to the exception after it.
    missingId: {
      id = R.id.horizontalGuidelineBottom96;
      // findChildViewById searches below the root, so each id must belong to a descendant and not
      // to the root view itself.
      Guideline horizontalGuidelineBottom96 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineBottom96 == null) {
        break missingId;
      }

      id = R.id.pbContentLoading;
      ContentLoadingProgressBar pbContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbContentLoading == null) {
        break missingId;
      }

      id = R.id.tvFraction;
      AppCompatTextView tvFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvFraction == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft4;
      Guideline verticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPrepareCourseDialogBinding((ConstraintLayout) rootView,
          horizontalGuidelineBottom96, pbContentLoading, tvFraction, tvPercent, tvSubtitle, tvTitle,
          verticalGuidelineLeft4, verticalGuidelineRight96);
    }
    // If tvPercent and tvTitle were both absent, the checks stop at tvPercent, so only its name is
    // reported; getResourceName gives the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
