/*
 * Wraps an inflated quiz lesson screen. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands it to bind, which looks up each required child by id
 * and stores it in a final field. The reward area is an included layout, so bind passes its root
 * to RewardBinding.bind and keeps the nested binding instead of a plain view. A binding is built
 * only from a tree where every listed view was found: the first absent id ends the lookup with a
 * NullPointerException naming that id, and no partial binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Binds fragment_boolean_quiz_lesson. The included reward layout is exposed as a nested
 * RewardBinding rather than as a plain view.
 */
public final class BooleanQuizLessonBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed through getRoot; bind casts rootView to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clEarnedMsg;

  @NonNull
  public final ConstraintLayout clQuestionStatement;

  @NonNull
  public final AppCompatImageView ivQuestionStatement;

  /**
   * Holds the nested binding for the included reward layout, so its children are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final RewardBinding layoutLessonReward;

  @NonNull
  public final AppCompatTextView tvEarnedMsg;

  @NonNull
  public final AppCompatTextView tvOptionOne;

  @NonNull
  public final AppCompatTextView tvOptionTwo;

  @NonNull
  public final AppCompatTextView tvQuestionStatement;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline50;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Private, so only bind creates instances, which means every field refers to a view that was
   * actually found.
   */
  private BooleanQuizLessonBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clEarnedMsg, @NonNull ConstraintLayout clQuestionStatement,
      @NonNull AppCompatImageView ivQuestionStatement,
      @NonNull RewardBinding layoutLessonReward, @NonNull AppCompatTextView tvEarnedMsg,
      @NonNull AppCompatTextView tvOptionOne, @NonNull AppCompatTextView tvOptionTwo,
      @NonNull AppCompatTextView tvQuestionStatement, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline50,
      @NonNull Guideline verticalGuideline96) {
    this.root = root;
    this.btnNext = btnNext;
    this.clEarnedMsg = clEarnedMsg;
    this.clQuestionStatement = clQuestionStatement;
    this.ivQuestionStatement = ivQuestionStatement;
    this.layoutLessonReward = layoutLessonReward;
    this.tvEarnedMsg = tvEarnedMsg;
    this.tvOptionOne = tvOptionOne;
    this.tvOptionTwo = tvOptionTwo;
    this.tvQuestionStatement = tvQuestionStatement;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline50 = verticalGuideline50;
    this.verticalGuideline96 = verticalGuideline96;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is available.
   */
  @NonNull
  public static BooleanQuizLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooleanQuizLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself rather than the parent,
    // while a non-null parent still supplies layout params; attaching, when asked, is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_boolean_quiz_lesson, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return BooleanQuizLessonBinding.bind(root);
  }

  @NonNull
  public static BooleanQuizLessonBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves the labeled block it still holds the
    // id that failed; lookups run in the order shown and stop at the first null.
    int id;
    missingId: {
      id = R.id.btnNext;
      // findChildViewById takes its type from the assignment, so a view found under this id but of
      // an incompatible class fails with ClassCastException here rather than with the missing-view
      // message.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clEarnedMsg;
      ConstraintLayout clEarnedMsg = ViewBindings.findChildViewById(rootView, id);
      if (clEarnedMsg == null) {
        break missingId;
      }

      id = R.id.clQuestionStatement;
      ConstraintLayout clQuestionStatement = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionStatement == null) {
        break missingId;
      }

      id = R.id.ivQuestionStatement;
      AppCompatImageView ivQuestionStatement = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionStatement == null) {
        break missingId;
      }

      // The include's root is found here and checked for null, then handed to
      // RewardBinding.bind. Whatever that call throws is not caught, so a view missing
      // inside the reward layout is reported by that call, not by the message below.
      id = R.id.layoutLessonReward;
      View layoutLessonReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutLessonReward == null) {
        break missingId;
      }
      RewardBinding binding_layoutLessonReward = RewardBinding.bind(layoutLessonReward);

      id = R.id.tvEarnedMsg;
      AppCompatTextView tvEarnedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedMsg == null) {
        break missingId;
      }

      id = R.id.tvOptionOne;
      AppCompatTextView tvOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOne == null) {
        break missingId;
      }

      id = R.id.tvOptionTwo;
      AppCompatTextView tvOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwo == null) {
        break missingId;
      }

      id = R.id.tvQuestionStatement;
      AppCompatTextView tvQuestionStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStatement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // The root cast happens only after all children were found, so a root of the wrong type
      // shows up as ClassCastException, not as a missing id.
      return new BooleanQuizLessonBinding((ConstraintLayout) rootView, btnNext, clEarnedMsg,
          clQuestionStatement, ivQuestionStatement, binding_layoutLessonReward, tvEarnedMsg,
          tvOptionOne, tvOptionTwo, tvQuestionStatement, tvTitle, verticalGuideline4,
          verticalGuideline50, verticalGuideline96);
    }
    // The missing view is reported by resource name, e.g. "com.fendavo:id/btnNext" when the
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
