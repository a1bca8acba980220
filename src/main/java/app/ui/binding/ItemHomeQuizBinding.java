/*
 * Gives typed access to the item_home_quiz layout: a ConstraintLayout root plus twenty required
 * children, including nested layouts, a card, eight images, a shimmer layout, four texts and three
 * guidelines. inflate inflates the layout under an optional parent and passes the root to bind.
 * bind casts the root first, looks up each child in declaration order and hands everything to the
 * private constructor. The root is also stored in a public field, so callers can reach it either
 * as rootLayout or through getRoot.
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

public final class ItemHomeQuizBinding implements ViewBinding {
  /**
   * Always the same object as rootLayout; both are filled from one cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  // The root layout itself, exposed as a field.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clParticipantsProfilePic;

  @NonNull
  public final ConstraintLayout clRankDetail;

  @NonNull
  public final ConstraintLayout clXP;

  @NonNull
  public final MaterialCardView cvQuiz;

  @NonNull
  public final AppCompatImageView ivBanner;

  /**
   * The four profile image slots are each required, so a layout that leaves out any one of them
   * fails bind.
   */
  @NonNull
  public final AppCompatImageView ivProfileImage1;

  @NonNull
  public final AppCompatImageView ivProfileImage2;

  @NonNull
  public final AppCompatImageView ivProfileImage3;

  @NonNull
  public final AppCompatImageView ivProfileImage4;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatImageView ivUserProfilePic;

  @NonNull
  public final AppCompatImageView ivXP;

  @NonNull
  public final ShimmerFrameLayout quizShimmerFrameLayout;

  @NonNull
  public final AppCompatTextView tvParticipantsCount;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserXPCount;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline50;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * rootView and rootLayout arrive as the same instance from bind. Keeping both lets getRoot
   * satisfy ViewBinding while rootLayout is available as a named field.
   */
  private ItemHomeQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clParticipantsProfilePic, @NonNull ConstraintLayout clRankDetail,
      @NonNull ConstraintLayout clXP, @NonNull MaterialCardView cvQuiz,
      @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivProfileImage1,
      @NonNull AppCompatImageView ivProfileImage2, @NonNull AppCompatImageView ivProfileImage3,
      @NonNull AppCompatImageView ivProfileImage4, @NonNull AppCompatImageView ivRank,
      @NonNull AppCompatImageView ivUserProfilePic, @NonNull AppCompatImageView ivXP,
      @NonNull ShimmerFrameLayout quizShimmerFrameLayout,
      @NonNull AppCompatTextView tvParticipantsCount, @NonNull AppCompatTextView tvRank,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserXPCount,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline50,
      @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.clParticipantsProfilePic = clParticipantsProfilePic;
    this.clRankDetail = clRankDetail;
    this.clXP = clXP;
    this.cvQuiz = cvQuiz;
    this.ivBanner = ivBanner;
    this.ivProfileImage1 = ivProfileImage1;
    this.ivProfileImage2 = ivProfileImage2;
    this.ivProfileImage3 = ivProfileImage3;
    this.ivProfileImage4 = ivProfileImage4;
    this.ivRank = ivRank;
    this.ivUserProfilePic = ivUserProfilePic;
    this.ivXP = ivXP;
    this.quizShimmerFrameLayout = quizShimmerFrameLayout;
    this.tvParticipantsCount = tvParticipantsCount;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
    this.tvUserXPCount = tvUserXPCount;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline50 = verticalGuideline50;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parentless overload is declared, so callers always state parent and attachToParent.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemHomeQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params suited to its container, while false leaves attaching to
    // the addView below, so the root is added at most once.
    View root = inflater.inflate(AppResources.layout.item_home_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup. A root of another class therefore fails with
   * ClassCastException even when all children exist, and before any missing child could be
   * reported.
   */
  @NonNull
  public static ItemHomeQuizBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block with its id.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    int id;
    // Lookups follow field order, and the block ends at the first null. With ivProfileImage3 and
    // tvRank both missing, the error names ivProfileImage3.
    missingId: {
      id = AppResources.ViewIds.clParticipantsProfilePic;
      ConstraintLayout clParticipantsProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (clParticipantsProfilePic == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clRankDetail;
      ConstraintLayout clRankDetail = ViewBindings.findChildViewById(rootView, id);
      if (clRankDetail == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clXP;
      ConstraintLayout clXP = ViewBindings.findChildViewById(rootView, id);
      if (clXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvQuiz;
      MaterialCardView cvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (cvQuiz == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivProfileImage1;
      AppCompatImageView ivProfileImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivProfileImage2;
      AppCompatImageView ivProfileImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivProfileImage3;
      AppCompatImageView ivProfileImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivProfileImage4;
      AppCompatImageView ivProfileImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivRank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivUserProfilePic;
      AppCompatImageView ivUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfilePic == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivXP;
      AppCompatImageView ivXP = ViewBindings.findChildViewById(rootView, id);
      if (ivXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.quizShimmerFrameLayout;
      ShimmerFrameLayout quizShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizShimmerFrameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvParticipantsCount;
      AppCompatTextView tvParticipantsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvUserXPCount;
      AppCompatTextView tvUserXPCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserXPCount == null) {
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

      // constraintLayout is passed twice, filling both rootView and rootLayout.
      return new ItemHomeQuizBinding(constraintLayout, constraintLayout, clParticipantsProfilePic,
          clRankDetail, clXP, cvQuiz, ivBanner, ivProfileImage1, ivProfileImage2, ivProfileImage3,
          ivProfileImage4, ivRank, ivUserProfilePic, ivXP, quizShimmerFrameLayout,
          tvParticipantsCount, tvRank, tvTitle, tvUserXPCount, verticalGuideline4,
          verticalGuideline50, verticalGuideline96);
    }
    // getResourceName turns the id of the first missing child into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
