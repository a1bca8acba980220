/*
 * Wraps an inflated quiz row and exposes typed references to its root and ten children: a card,
 * two images, a shimmer placeholder, three text views, two guidelines and a plain circle view. A
 * row is created either through inflate with a parent or by handing an existing row to bind. In
 * both cases bind does the lookups and throws on the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class QuizItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView btnOpenQuiz;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final Guideline leftGuideline4;

  @NonNull
  public final ShimmerFrameLayout quizShimmer;

  @NonNull
  public final Guideline rightGuideline96;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvMaterialType;

  @NonNull
  public final View viewCircle;

  /**
   * Parameters follow field order, not the lookup order in bind. score, title and tvMaterialType
   * are all AppCompatTextView, and the two guidelines share a type, so a swapped argument compiles
   * without error.
   */
  private QuizItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView btnOpenQuiz,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivStar,
      @NonNull Guideline leftGuideline4, @NonNull ShimmerFrameLayout quizShimmer,
      @NonNull Guideline rightGuideline96, @NonNull AppCompatTextView score,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvMaterialType,
      @NonNull View viewCircle) {
    this.root = root;
    this.btnOpenQuiz = btnOpenQuiz;
    this.ivNext = ivNext;
    this.ivStar = ivStar;
    this.leftGuideline4 = leftGuideline4;
    this.quizShimmer = quizShimmer;
    this.rightGuideline96 = rightGuideline96;
    this.score = score;
    this.title = title;
    this.tvMaterialType = tvMaterialType;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuizItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the row; the parent only supplies layout parameters. The addView
    // below attaches the row when asked, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Several fields read ids stored under other names: quizShimmer comes from shimmerFrameLayout,
    // score from tvRewardPoints, title from tvTitle, and the guidelines from
    // verticalGuidelineLeft4 and verticalGuidelineRight96. Renaming a field therefore does not
    // change which view it holds.
    missingId: {
      id = AppResources.ViewIds.btnOpenQuiz;
      MaterialCardView btnOpenQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenQuiz == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout quizShimmer = ViewBindings.findChildViewById(rootView, id);
      if (quizShimmer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMaterialType;
      AppCompatTextView tvMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialType == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRewardPoints;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineLeft4;
      Guideline leftGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineRight96;
      Guideline rightGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline96 == null) {
        break missingId;
      }

      // viewCircle is typed as a plain View, so a widget of any class that carries this id
      // satisfies the lookup.
      id = AppResources.ViewIds.viewCircle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed. The cast then throws
      // ClassCastException if the row's root is not a ConstraintLayout, so no binding is returned
      // in that case.
      return new QuizItemBinding((ConstraintLayout) rootView, btnOpenQuiz, ivNext, ivStar,
          leftGuideline4, quizShimmer, rightGuideline96, score, title, tvMaterialType, viewCircle);
    }
    // id is the last value assigned before the break. For example, if ivStar is missing, the
    // message names ivStar's resource even when later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
