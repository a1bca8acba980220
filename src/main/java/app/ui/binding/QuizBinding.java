/*
 * Binds the quiz screen from R.layout.activity_quiz to typed fields covering its check and next
 * cards, labels, icons, guidelines, loading indicator, pager, animation view and overlay. The two
 * inflate overloads inflate the layout and hand the result to bind. bind resolves 27 children by
 * ID in a fixed order, assigns the cast root as container partway through, and throws on the first
 * missing ID. The private constructor stores all 28 references plus the root. Once built, a
 * binding holds only these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;

public final class QuizBinding implements ViewBinding {
  /**
   * Root of the screen, returned by getRoot and also stored in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both the horizontal and the vertical variants of the check and next cards are bound. bind
   * requires all four, so each must exist in the layout.
   */
  @NonNull
  public final CardView btnHorizontalCheck;

  @NonNull
  public final CardView btnHorizontalNext;

  @NonNull
  public final CardView btnVerticalCheck;

  @NonNull
  public final CardView btnVerticalNext;

  /**
   * Not a lookup: bind assigns the cast root here, so container and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A child found by ID and distinct from container. clParent is another separate child; neither
   * is the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * One horizontal guideline and four vertical guidelines are required children. Removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline horizontalGuideline96;

  @NonNull
  public final AppCompatImageView ivCheckAnswer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNextQuestion;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * The loading indicator and its text label are bound as independent fields; nothing here keeps
   * their visibility in step.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final AppCompatTextView tvCheckAnswer;

  @NonNull
  public final AppCompatTextView tvHorizontalNextQuestion;

  @NonNull
  public final AppCompatTextView tvQuestionNumber;

  @NonNull
  public final AppCompatTextView tvVerticalNextQuestion;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline46;

  @NonNull
  public final Guideline verticalGuideline54;

  @NonNull
  public final Guideline verticalGuideline96;

  @NonNull
  public final View viewDottedLine;

  /**
   * Only the reference is held here. No adapter or page state is set by the binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This field and the four after it are looked up last in bind, so when several views are
   * missing, any earlier one takes precedence in the report.
   */
  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatTextView tvHorizontalNextLabel;

  @NonNull
  public final AppCompatTextView tvVerticalNextLabel;

  /**
   * Takes the root plus 28 views in field order. The seven text views, four cards and five
   * guidelines share types, so swapped arguments still compile and would silently cross-wire
   * fields.
   */
  private QuizBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnHorizontalCheck,
      @NonNull CardView btnHorizontalNext, @NonNull CardView btnVerticalCheck,
      @NonNull CardView btnVerticalNext, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline horizontalGuideline96,
      @NonNull AppCompatImageView ivCheckAnswer, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivNextQuestion, @NonNull LottieAnimationView lottie,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull AppCompatTextView tvCheckAnswer, @NonNull AppCompatTextView tvHorizontalNextQuestion,
      @NonNull AppCompatTextView tvQuestionNumber, @NonNull AppCompatTextView tvVerticalNextQuestion,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline46,
      @NonNull Guideline verticalGuideline54, @NonNull Guideline verticalGuideline96,
      @NonNull View viewDottedLine, @NonNull ViewPager2 viewPager, @NonNull AppCompatButton btnBack,
      @NonNull ConstraintLayout clParent, @NonNull View overlay,
      @NonNull AppCompatTextView tvHorizontalNextLabel, @NonNull AppCompatTextView tvVerticalNextLabel) {
    this.rootView = rootView;
    this.btnHorizontalCheck = btnHorizontalCheck;
    this.btnHorizontalNext = btnHorizontalNext;
    this.btnVerticalCheck = btnVerticalCheck;
    this.btnVerticalNext = btnVerticalNext;
    this.container = container;
    this.constraintLayout = constraintLayout;
    this.horizontalGuideline96 = horizontalGuideline96;
    this.ivCheckAnswer = ivCheckAnswer;
    this.ivClose = ivClose;
    this.ivNextQuestion = ivNextQuestion;
    this.lottie = lottie;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.tvCheckAnswer = tvCheckAnswer;
    this.tvHorizontalNextQuestion = tvHorizontalNextQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvVerticalNextQuestion = tvVerticalNextQuestion;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline46 = verticalGuideline46;
    this.verticalGuideline54 = verticalGuideline54;
    this.verticalGuideline96 = verticalGuideline96;
    this.viewDottedLine = viewDottedLine;
    this.viewPager = viewPager;
    this.btnBack = btnBack;
    this.clParent = clParent;
    this.overlay = overlay;
    this.tvHorizontalNextLabel = tvHorizontalNextLabel;
    this.tvVerticalNextLabel = tvVerticalNextLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone form: a null parent means no layout params are taken from a parent and nothing is
   * attached.
   */
  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches manually. attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws; a partial instance is never produced.
   */
  @NonNull
  public static QuizBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that failed.
    int id;
    // Each null result breaks out of this block. Lookups run in source order, so if R.id.lottie
    // and R.id.overlay were both absent, lottie would be reported.
    missingId: {
      id = R.id.btnHorizontalCheck;
      // findChildViewById searches below the root. A view with this ID but a different class fails
      // the implicit cast with ClassCastException instead of being reported as missing.
      CardView btnHorizontalCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnHorizontalCheck == null) {
        break missingId;
      }

      id = R.id.btnHorizontalNext;
      CardView btnHorizontalNext = ViewBindings.findChildViewById(rootView, id);
      if (btnHorizontalNext == null) {
        break missingId;
      }

      id = R.id.btnVerticalCheck;
      CardView btnVerticalCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnVerticalCheck == null) {
        break missingId;
      }

      id = R.id.btnVerticalNext;
      CardView btnVerticalNext = ViewBindings.findChildViewById(rootView, id);
      if (btnVerticalNext == null) {
        break missingId;
      }

      // The cast happens after the four card lookups, so a root of another class with a missing
      // card reports the card first, and otherwise throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline96;
      Guideline horizontalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline96 == null) {
        break missingId;
      }

      id = R.id.ivCheckAnswer;
      AppCompatImageView ivCheckAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAnswer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNextQuestion;
      AppCompatImageView ivNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivNextQuestion == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.tvCheckAnswer;
      AppCompatTextView tvCheckAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAnswer == null) {
        break missingId;
      }

      id = R.id.tvHorizontalNextQuestion;
      AppCompatTextView tvHorizontalNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalNextQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      AppCompatTextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvVerticalNextQuestion;
      AppCompatTextView tvVerticalNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNextQuestion == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline46;
      Guideline verticalGuideline46 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline46 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline54;
      Guideline verticalGuideline54 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline54 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = R.id.viewDottedLine;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view with this ID must be a ViewPager2; the generic result is cast on assignment.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tvHorizontalNextLabel;
      AppCompatTextView tvHorizontalNextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalNextLabel == null) {
        break missingId;
      }

      id = R.id.tvVerticalNextLabel;
      AppCompatTextView tvVerticalNextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNextLabel == null) {
        break missingId;
      }

      // The root is passed as both the root and container. The remaining 27 found views must
      // follow the constructor's parameter order.
      return new QuizBinding((ConstraintLayout) rootView, btnHorizontalCheck, btnHorizontalNext,
          btnVerticalCheck, btnVerticalNext, container, constraintLayout, horizontalGuideline96,
          ivCheckAnswer, ivClose, ivNextQuestion, lottie, pbLoading, pbText, tvCheckAnswer,
          tvHorizontalNextQuestion, tvQuestionNumber, tvVerticalNextQuestion, verticalGuideline4,
          verticalGuideline46, verticalGuideline54, verticalGuideline96, viewDottedLine, viewPager,
          btnBack, clParent, overlay, tvHorizontalNextLabel, tvVerticalNextLabel);
    }
    // Reached only through a break. The leftover ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing view's name, not later at first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
