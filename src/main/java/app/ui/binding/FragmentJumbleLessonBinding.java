/*
 * Holds typed references to the views of the jumble lesson fragment layout, which has a left and a
 * right RecyclerView. inflate builds the layout, attaches it to the parent only on request, and
 * then calls bind. bind finds thirteen children by id in a fixed order and returns the binding
 * once all of them have been found. If one is missing, it throws a NullPointerException naming
 * that id. The layoutLessonReward child is wrapped in a nested RewardBinding rather than stored as
 * a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

/**
 * The constructor is private, so bind is the only way to get an instance, and it calls the
 * constructor only after every lookup has passed.
 */
public final class FragmentJumbleLessonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnNext;

  public final ConstraintLayout clEarnedMsg;

  /**
   * A nested binding built from the included reward view; that layout's views are reached through
   * it.
   */
  public final RewardBinding layoutLessonReward;

  public final RecyclerView rvLeftOptions;

  public final RecyclerView rvRightOptions;

  public final AppCompatTextView tvEarnedMsg;

  public final AppCompatTextView tvQuestionStatement;

  public final AppCompatTextView tvSolution;

  public final AppCompatTextView tvSolutionValue;

  public final AppCompatTextView tvTitle;

  public final Guideline verticalGuideline4;

  public final Guideline verticalGuideline50;

  public final Guideline verticalGuideline96;

  /**
   * Plain field assignment; it does no validation of its own.
   */
  private FragmentJumbleLessonBinding(ConstraintLayout rootView,
      AppCompatButton btnNext, ConstraintLayout clEarnedMsg,
      RewardBinding layoutLessonReward, RecyclerView rvLeftOptions,
      RecyclerView rvRightOptions, AppCompatTextView tvEarnedMsg,
      AppCompatTextView tvQuestionStatement, AppCompatTextView tvSolution,
      AppCompatTextView tvSolutionValue, AppCompatTextView tvTitle,
      Guideline verticalGuideline4, Guideline verticalGuideline50,
      Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clEarnedMsg = clEarnedMsg;
    this.layoutLessonReward = layoutLessonReward;
    this.rvLeftOptions = rvLeftOptions;
    this.rvRightOptions = rvRightOptions;
    this.tvEarnedMsg = tvEarnedMsg;
    this.tvQuestionStatement = tvQuestionStatement;
    this.tvSolution = tvSolution;
    this.tvSolutionValue = tvSolutionValue;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline50 = verticalGuideline50;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Supplies a null parent and no attachment, so the layout params in the layout file are ignored
   * for the root.
   */
  public static FragmentJumbleLessonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentJumbleLessonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting layout params, while false leaves attaching
    // to the step below.
    View root = inflater.inflate(AppResources.layout.fragment_jumble_lesson, parent, false);
    // Precondition: parent must not be null when attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * The first missing child decides the message; for example, if tvSolution and tvTitle were both
   * absent, id still holds the tvSolution id at the break, and tvTitle is never looked up.
   */
  public static FragmentJumbleLessonBinding bind(View rootView) {
    // Each missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = AppResources.ViewIds.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clEarnedMsg;
      ConstraintLayout clEarnedMsg = ViewBindings.findChildViewById(rootView, id);
      if (clEarnedMsg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutLessonReward;
      View layoutLessonReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutLessonReward == null) {
        break missingId;
      }
      // Runs only after the null check, so RewardBinding.bind receives a found view.
      RewardBinding binding_layoutLessonReward = RewardBinding.bind(layoutLessonReward);

      id = AppResources.ViewIds.rvLeftOptions;
      RecyclerView rvLeftOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftOptions == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvRightOptions;
      RecyclerView rvRightOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvRightOptions == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvEarnedMsg;
      AppCompatTextView tvEarnedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedMsg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvQuestionStatement;
      AppCompatTextView tvQuestionStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStatement == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSolution;
      AppCompatTextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSolutionValue;
      AppCompatTextView tvSolutionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionValue == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentJumbleLessonBinding((ConstraintLayout) rootView, btnNext, clEarnedMsg,
          binding_layoutLessonReward, rvLeftOptions, rvRightOptions, tvEarnedMsg,
          tvQuestionStatement, tvSolution, tvSolutionValue, tvTitle, verticalGuideline4,
          verticalGuideline50, verticalGuideline96);
    }
    // Reached only by a break; getResourceName turns the id into its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
