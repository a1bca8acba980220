/*
 * Holds typed references to the views of the quiz playground layout. The inflate overloads build
 * the layout and pass its root to bind. bind resolves eighteen children by id in a fixed order,
 * then creates the object; the first child that cannot be found ends the lookup with a
 * NullPointerException naming its id. Two included layouts, countDownTimer and quizEnded, are
 * exposed as nested CountdownBinding and QuizCompletionBinding objects. The container field is
 * simply the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;
import com.fendavo.ui.customview.CircularProgressBarView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityQuizPlaygroundBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot; it is the same object as container.
   */
  private final ConstraintLayout rootView;

  public final LottieAnimationView bgLottie;

  public final AppCompatButton btnNext;

  public final AppCompatButton btnPrevious;

  /**
   * Not a looked-up child: bind fills it with the root view, so container and getRoot() return the
   * same ConstraintLayout.
   */
  public final ConstraintLayout container;

  public final ConstraintLayout clTimer;

  /**
   * A nested binding over the included countdown view; its own views are reached through this
   * object.
   */
  public final CountdownBinding countDownTimer;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivBg;

  public final ProgressBar pbLoading;

  public final AppCompatTextView pbText;

  public final CircularProgressBarView pbTimer;

  public final ViewPager2 questionViewPager;

  /**
   * A nested binding over the included completion view, built the same way as countDownTimer.
   */
  public final QuizCompletionBinding quizEnded;

  public final AppCompatTextView tvCountdownTimer;

  public final AppCompatTextView tvTitle;

  public final Guideline verticalGuideline4;

  public final Guideline verticalGuideline48;

  public final Guideline verticalGuideline52;

  public final Guideline verticalGuideline96;

  /**
   * Stores its arguments unchanged; every check happens in bind before this runs.
   */
  private ActivityQuizPlaygroundBinding(ConstraintLayout rootView,
      LottieAnimationView bgLottie, AppCompatButton btnNext,
      AppCompatButton btnPrevious, ConstraintLayout container,
      ConstraintLayout clTimer, CountdownBinding countDownTimer,
      AppCompatImageView ivBack, AppCompatImageView ivBg,
      ProgressBar pbLoading, AppCompatTextView pbText,
      CircularProgressBarView pbTimer, ViewPager2 questionViewPager,
      QuizCompletionBinding quizEnded, AppCompatTextView tvCountdownTimer,
      AppCompatTextView tvTitle, Guideline verticalGuideline4,
      Guideline verticalGuideline48, Guideline verticalGuideline52,
      Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.bgLottie = bgLottie;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.container = container;
    this.clTimer = clTimer;
    this.countDownTimer = countDownTimer;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.pbTimer = pbTimer;
    this.questionViewPager = questionViewPager;
    this.quizEnded = quizEnded;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline48 = verticalGuideline48;
    this.verticalGuideline52 = verticalGuideline52;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout params from the layout file are not applied and the
   * root is not attached anywhere.
   */
  public static ActivityQuizPlaygroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuizPlaygroundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false stops the inflater from attaching,
    // leaving that to the addView step below.
    View root = inflater.inflate(AppResources.layout.activity_quiz_playground, parent, false);
    // Precondition: a non-null parent is needed when attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attachment has already happened by now, so a failed bind leaves the root inside parent.
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so only that id is reported; for example, if btnPrevious and
   * pbTimer were both absent, the break happens while id holds the btnPrevious id, and pbTimer is
   * never checked.
   */
  public static ActivityQuizPlaygroundBinding bind(View rootView) {
    // Each missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = AppResources.ViewIds.bgLottie;
      LottieAnimationView bgLottie = ViewBindings.findChildViewById(rootView, id);
      if (bgLottie == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnPrevious;
      AppCompatButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup or null check, so it cannot trigger the
      // missing-view report; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException before any later lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.clTimer;
      ConstraintLayout clTimer = ViewBindings.findChildViewById(rootView, id);
      if (clTimer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.countDownTimer;
      View countDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimer == null) {
        break missingId;
      }
      // Reached only after the null check, so CountdownBinding.bind gets a found view.
      CountdownBinding binding_countDownTimer = CountdownBinding.bind(countDownTimer);

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = AppResources.ViewIds.pbTimer;
      CircularProgressBarView pbTimer = ViewBindings.findChildViewById(rootView, id);
      if (pbTimer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.questionViewPager;
      ViewPager2 questionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (questionViewPager == null) {
        break missingId;
      }

      id = AppResources.ViewIds.quizEnded;
      View quizEnded = ViewBindings.findChildViewById(rootView, id);
      if (quizEnded == null) {
        break missingId;
      }
      // As with the countdown view, the nested binding is created only once its view has been
      // found.
      QuizCompletionBinding binding_quizEnded = QuizCompletionBinding.bind(quizEnded);

      id = AppResources.ViewIds.tvCountdownTimer;
      AppCompatTextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimer == null) {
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

      id = AppResources.ViewIds.verticalGuideline48;
      Guideline verticalGuideline48 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline48 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline52;
      Guideline verticalGuideline52 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline52 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so rootView and container hold the
      // same object.
      return new ActivityQuizPlaygroundBinding((ConstraintLayout) rootView, bgLottie, btnNext,
          btnPrevious, container, clTimer, binding_countDownTimer, ivBack, ivBg, pbLoading, pbText,
          pbTimer, questionViewPager, binding_quizEnded, tvCountdownTimer, tvTitle,
          verticalGuideline4, verticalGuideline48, verticalGuideline52, verticalGuideline96);
    }
    // Runs only after a break; getResourceName expands the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
