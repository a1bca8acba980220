/*
 * Wraps a view tree that is already inflated and whose root is a ConstraintLayout holding the
 * reward panel. bind finds the panel, three guidelines and two text views by id, then passes them
 * with the root to the private constructor. There is no inflate method here, so the caller must
 * obtain the tree itself and pass in its root. A missing child ends binding with a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class RewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's children, unlike rootView, which is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final Guideline rewardGuideline4;

  @NonNull
  public final Guideline rewardGuideline50;

  @NonNull
  public final Guideline rewardGuideline96;

  @NonNull
  public final AppCompatTextView rewardMsgText;

  @NonNull
  public final AppCompatTextView rewardPointsText;

  /**
   * The three guidelines share a type, so their positions here and in the call in bind must agree,
   * or the fields are silently swapped.
   */
  private RewardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clReward,
      @NonNull Guideline rewardGuideline4, @NonNull Guideline rewardGuideline50,
      @NonNull Guideline rewardGuideline96, @NonNull AppCompatTextView rewardMsgText,
      @NonNull AppCompatTextView rewardPointsText) {
    this.rootView = rootView;
    this.clReward = clReward;
    this.rewardGuideline4 = rewardGuideline4;
    this.rewardGuideline50 = rewardGuideline50;
    this.rewardGuideline96 = rewardGuideline96;
    this.rewardMsgText = rewardMsgText;
    this.rewardPointsText = rewardPointsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clReward;
      ConstraintLayout clReward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.clRewardVerticalGuideline4;
      Guideline rewardGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rewardGuideline4 == null) {
        break missingId;
      }

      id = R.id.clRewardVerticalGuideline50;
      Guideline rewardGuideline50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rewardGuideline50 == null) {
        break missingId;
      }

      id = R.id.clRewardVerticalGuideline96;
      Guideline rewardGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rewardGuideline96 == null) {
        break missingId;
      }

      id = R.id.tvRewardMsg;
      AppCompatTextView rewardMsgText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardMsgText == null) {
        break missingId;
      }

      id = R.id.tvRewardPoints;
      AppCompatTextView rewardPointsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsText == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root of any other class throws
      // ClassCastException here.
      return new RewardBinding((ConstraintLayout) rootView, clReward, rewardGuideline4,
          rewardGuideline50, rewardGuideline96, rewardMsgText, rewardPointsText);
    }
    // For example, a tree without the message text reports a resource name ending in
    // id/tvRewardMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
