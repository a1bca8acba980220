/*
 * Gives typed access to the children of an already inflated ConstraintLayout and exposes that root
 * a second time, as container. Only bind creates instances, so the caller inflates the view
 * elsewhere and passes it in. bind runs six id lookups in a fixed order and passes the results,
 * with the root, to the private constructor. A failed lookup ends in an exception naming the
 * missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuizCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton nextQuizButton;

  /**
   * Holds the same object as rootView, so getRoot() and container refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private QuizCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton nextQuizButton, @NonNull ConstraintLayout container,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.nextQuizButton = nextQuizButton;
    this.container = container;
    this.animationView = animationView;
    this.subtitle = subtitle;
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
  public static QuizCompletionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = AppResources.ViewIds.btnNextQuiz;
      AppCompatButton nextQuizButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (nextQuizButton == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only below rootView and could
      // never return the root. The cast runs after the btnNextQuiz lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException once that first lookup succeeds.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If rootView is not a ViewGroup, the btnNextQuiz lookup above already returns null, so the
      // message names btnNextQuiz before this point is reached.
      id = AppResources.ViewIds.lottie;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSubTitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      // This is the same cast as container, so the first two constructor arguments are the same
      // object.
      return new QuizCompletionBinding((ConstraintLayout) rootView, nextQuizButton, container,
          animationView, subtitle, title, verticalGuideline4, verticalGuideline96);
    }
    // id holds the lookup that failed. For instance, with no tvSubTitle in the tree, the message
    // ends with tvSubTitle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
