/*
 * Binds an already-inflated quiz view whose ConstraintLayout root also serves as
 * clNextQuizContainer, holding a button, a Lottie animation view, two text views and two
 * Guidelines. Only bind is offered, so the caller must supply the root view. bind looks up six
 * children by id in order and throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;

// androidx.viewbinding.ViewBinding
public final class NextQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNextQuiz;

  /**
   * Same object as rootView; set from the cast root in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout clNextQuizContainer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private NextQuizBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNextQuiz,
      @NonNull ConstraintLayout clNextQuizContainer, @NonNull LottieAnimationView lottie,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnNextQuiz = btnNextQuiz;
    this.clNextQuizContainer = clNextQuizContainer;
    this.lottie = lottie;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The passed view must be a ConstraintLayout with all six children below it; otherwise a
   * ClassCastException or the missing-view NullPointerException is thrown.
   */
  @NonNull
  public static NextQuizBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.btnNextQuiz;
      AppCompatButton btnNextQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuiz == null) {
        break missingId;
      }

      // Taken after btnNextQuiz is checked, so a missing button is reported before a wrong root
      // type causes ClassCastException.
      ConstraintLayout clNextQuizContainer = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two Guidelines are the last checks; either is reported only if all earlier views were
      // found.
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

      return new NextQuizBinding((ConstraintLayout) rootView, btnNextQuiz, clNextQuizContainer,
          lottie, tvSubTitle, tvTitle, verticalGuideline4, verticalGuideline96);
    }
    // Example: if btnNextQuiz and lottie are found but tvSubTitle is not, id holds the tvSubTitle
    // id and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
