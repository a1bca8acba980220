/*
 * Binds the views of the activity_quiz_result layout: buttons, cards, icons, texts, an animation
 * view, a shimmer container and four guidelines. Either inflate overload inflates the layout and
 * optionally attaches it, then passes the root to bind. bind looks up each of the twenty-six
 * children by ID in the same order as the fields and passes them all to the private constructor,
 * which only stores them. If any child is missing, bind stops at the first one and throws an
 * exception that names it, so every field of a returned binding is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views come in groups that share a suffix: Correct, Incorrect and Time each have a card, an
 * icon, a label text and a count text, while Highlight has a card, an icon and a label but no
 * count text.
 */
public final class QuizResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLeaderboard;

  @NonNull
  public final AppCompatButton btnNextQuiz;

  /**
   * A separate ConstraintLayout inside the root, found by ID like the other children; it is not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clNextQuiz;

  @NonNull
  public final CardView cvCorrect;

  @NonNull
  public final CardView cvHighlight;

  @NonNull
  public final CardView cvIncorrect;

  @NonNull
  public final CardView cvTime;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCorrect;

  @NonNull
  public final AppCompatImageView ivHighlight;

  @NonNull
  public final AppCompatImageView ivIncorrect;

  @NonNull
  public final AppCompatImageView ivTime;

  /**
   * Only a reference is kept; this class does not load or start any animation on it.
   */
  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Bound like any other child; nothing in this class starts or stops the shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppCompatTextView tvCelebrate;

  @NonNull
  public final AppCompatTextView tvCorrect;

  @NonNull
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final AppCompatTextView tvHighlight;

  @NonNull
  public final AppCompatTextView tvIncorrect;

  @NonNull
  public final AppCompatTextView tvIncorrectCount;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeCount;

  /**
   * The four guidelines are required like every other field, so deleting one from the layout makes
   * bind throw even if no code reads it.
   */
  @NonNull
  public final Guideline verticalGuideline33;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline66;

  @NonNull
  public final Guideline verticalGuideline96;

  private QuizResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLeaderboard, @NonNull AppCompatButton btnNextQuiz,
      @NonNull ConstraintLayout clNextQuiz, @NonNull CardView cvCorrect,
      @NonNull CardView cvHighlight, @NonNull CardView cvIncorrect, @NonNull CardView cvTime,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCorrect,
      @NonNull AppCompatImageView ivHighlight, @NonNull AppCompatImageView ivIncorrect,
      @NonNull AppCompatImageView ivTime, @NonNull LottieAnimationView lottie,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull AppCompatTextView tvCelebrate,
      @NonNull AppCompatTextView tvCorrect, @NonNull AppCompatTextView tvCorrectCount,
      @NonNull AppCompatTextView tvHighlight, @NonNull AppCompatTextView tvIncorrect,
      @NonNull AppCompatTextView tvIncorrectCount, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTimeCount, @NonNull Guideline verticalGuideline33,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline66,
      @NonNull Guideline verticalGuideline96) {
    // Only stores references, and it is private, so every instance comes from bind, which has
    // already checked each argument for null.
    this.rootView = rootView;
    this.btnLeaderboard = btnLeaderboard;
    this.btnNextQuiz = btnNextQuiz;
    this.clNextQuiz = clNextQuiz;
    this.cvCorrect = cvCorrect;
    this.cvHighlight = cvHighlight;
    this.cvIncorrect = cvIncorrect;
    this.cvTime = cvTime;
    this.ivBack = ivBack;
    this.ivCorrect = ivCorrect;
    this.ivHighlight = ivHighlight;
    this.ivIncorrect = ivIncorrect;
    this.ivTime = ivTime;
    this.lottie = lottie;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvCelebrate = tvCelebrate;
    this.tvCorrect = tvCorrect;
    this.tvCorrectCount = tvCorrectCount;
    this.tvHighlight = tvHighlight;
    this.tvIncorrect = tvIncorrect;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvTime = tvTime;
    this.tvTimeCount = tvTimeCount;
    this.verticalGuideline33 = verticalGuideline33;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline66 = verticalGuideline66;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the new root rather than the parent;
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_quiz_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws. The view is
      // attached before bind runs, so it stays attached if bind then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Unlike bindings that cast the root first, this one does not cast it until the constructor
    // call, so a root of the wrong type is only detected after all twenty-six lookups succeed.
    missingId: {
      id = R.id.btnLeaderboard;
      AppCompatButton btnLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderboard == null) {
        break missingId;
      }

      id = R.id.btnNextQuiz;
      AppCompatButton btnNextQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuiz == null) {
        break missingId;
      }

      id = R.id.clNextQuiz;
      ConstraintLayout clNextQuiz = ViewBindings.findChildViewById(rootView, id);
      if (clNextQuiz == null) {
        break missingId;
      }

      id = R.id.cvCorrect;
      CardView cvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (cvCorrect == null) {
        break missingId;
      }

      id = R.id.cvHighlight;
      CardView cvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (cvHighlight == null) {
        break missingId;
      }

      id = R.id.cvIncorrect;
      CardView cvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (cvIncorrect == null) {
        break missingId;
      }

      id = R.id.cvTime;
      CardView cvTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCorrect;
      AppCompatImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.ivHighlight;
      AppCompatImageView ivHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.ivIncorrect;
      AppCompatImageView ivIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivIncorrect == null) {
        break missingId;
      }

      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvCelebrate;
      AppCompatTextView tvCelebrate = ViewBindings.findChildViewById(rootView, id);
      if (tvCelebrate == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      AppCompatTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvCorrectCount;
      AppCompatTextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvHighlight;
      AppCompatTextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlight == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      AppCompatTextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCount;
      AppCompatTextView tvIncorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeCount;
      AppCompatTextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.verticalGuideline33;
      Guideline verticalGuideline33 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline33 == null) {
        break missingId;
      }

      // Lookups follow the field order rather than the order of the guidelines' suffix numbers, so
      // verticalGuideline33 is checked before verticalGuideline4.
      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline66;
      Guideline verticalGuideline66 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline66 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // The root is cast here; if it is not a ConstraintLayout this throws ClassCastException
      // rather than the missing-view exception.
      return new QuizResultBinding((ConstraintLayout) rootView, btnLeaderboard, btnNextQuiz,
          clNextQuiz, cvCorrect, cvHighlight, cvIncorrect, cvTime, ivBack, ivCorrect, ivHighlight,
          ivIncorrect, ivTime, lottie, shimmerFrameLayout, tvCelebrate, tvCorrect, tvCorrectCount,
          tvHighlight, tvIncorrect, tvIncorrectCount, tvTime, tvTimeCount, verticalGuideline33,
          verticalGuideline4, verticalGuideline66, verticalGuideline96);
    }
    // id holds the ID that failed. For example, if the first twelve lookups succeed and lottie is
    // absent, the message ends in id/lottie and no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
