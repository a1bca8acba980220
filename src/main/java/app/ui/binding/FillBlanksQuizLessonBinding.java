/*
 * Binds the fill-in-the-blanks quiz lesson layout to a holder of typed view references, including
 * a nested RewardBinding for an included layout. inflate builds
 * R.layout.fragment_fill_blanks_quiz_lesson and passes its root to bind. bind checks each required
 * child in a fixed order and hands the included layout's view to RewardBinding.bind. It then
 * returns the holder, or throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class FillBlanksQuizLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clEarnedMsg;

  /**
   * Built from the view with id layoutLessonReward, so that id must sit on the root of the
   * included layout and that root must satisfy RewardBinding.bind.
   */
  @NonNull
  public final RewardBinding layoutLessonReward;

  /**
   * Only the RecyclerView reference is kept; this class sets no adapter or items on it.
   */
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatTextView tvEarnedMsg;

  @NonNull
  public final AppCompatTextView tvQuestionStatement;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Takes the already-bound RewardBinding rather than its root view, so the included layout is
   * bound before the holder exists.
   */
  private FillBlanksQuizLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout clEarnedMsg,
      @NonNull RewardBinding layoutLessonReward, @NonNull RecyclerView rvOptions,
      @NonNull AppCompatTextView tvEarnedMsg, @NonNull AppCompatTextView tvQuestionStatement,
      @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clEarnedMsg = clEarnedMsg;
    this.layoutLessonReward = layoutLessonReward;
    this.rvOptions = rvOptions;
    this.tvEarnedMsg = tvEarnedMsg;
    this.tvQuestionStatement = tvQuestionStatement;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillBlanksQuizLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillBlanksQuizLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by addView below, so
    // the returned root is the layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_fill_blanks_quiz_lesson, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillBlanksQuizLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clEarnedMsg;
      ConstraintLayout clEarnedMsg = ViewBindings.findChildViewById(rootView, id);
      if (clEarnedMsg == null) {
        break missingId;
      }

      id = R.id.layoutLessonReward;
      // Looked up as a plain View, so a view of any class passes this presence check before it is
      // handed to RewardBinding.bind.
      View layoutLessonReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutLessonReward == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure from
      // RewardBinding.bind surfaces before the views further down this list are checked.
      RewardBinding binding_layoutLessonReward = RewardBinding.bind(layoutLessonReward);

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvEarnedMsg;
      AppCompatTextView tvEarnedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedMsg == null) {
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

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Here the cast comes only after every lookup has
      // succeeded, so missing children are reported before any ClassCastException.
      return new FillBlanksQuizLessonBinding((ConstraintLayout) rootView, btnNext, clEarnedMsg,
          binding_layoutLessonReward, rvOptions, tvEarnedMsg, tvQuestionStatement, tvTitle,
          verticalGuideline4, verticalGuideline96);
    }
    // Reached only through a break, with id naming the first missing view. For example, if the
    // RecyclerView is absent but every earlier view and the reward layout bound, id is
    // R.id.rvOptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
