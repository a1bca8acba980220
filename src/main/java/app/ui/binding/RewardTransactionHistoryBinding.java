/*
 * Binds the activity_reward_transaction_history layout to typed fields: a back button, a loading
 * indicator with its text, the transaction list, an empty-history message, a title and two
 * guidelines. Either inflate overload builds the tree and hands its root to bind. bind looks up
 * the eight children by ID in a fixed order and builds the instance only when all are present. The
 * first missing ID stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class RewardTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final AppCompatTextView tvNoTransactionHistory;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Named guidelineLeft4 here but bound from the ID verticalGuidelineLeft4, so the layout and any
   * error message use the ID name.
   */
  @NonNull
  public final Guideline guidelineLeft4;

  /**
   * Likewise bound from the ID verticalGuidelineRight96.
   */
  @NonNull
  public final Guideline guidelineRight96;

  private RewardTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView pbText, @NonNull RecyclerView rvTransaction,
      @NonNull AppCompatTextView tvNoTransactionHistory, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline guidelineLeft4, @NonNull Guideline guidelineRight96) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rvTransaction = rvTransaction;
    this.tvNoTransactionHistory = tvNoTransactionHistory;
    this.tvTitle = tvTitle;
    this.guidelineLeft4 = guidelineLeft4;
    this.guidelineRight96 = guidelineRight96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_transaction_history, parent, false);
    // Attaching happens here rather than in the inflater, so bind always gets the layout's own
    // root; attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.rvTransaction;
      // The list is required like every other child; an absent rvTransaction stops binding before
      // tvNoTransactionHistory is looked up.
      RecyclerView rvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvTransaction == null) {
        break missingId;
      }

      id = R.id.tvNoTransactionHistory;
      AppCompatTextView tvNoTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactionHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft4;
      Guideline guidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft4 == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call.
      id = R.id.verticalGuidelineRight96;
      Guideline guidelineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight96 == null) {
        break missingId;
      }

      return new RewardTransactionHistoryBinding((ConstraintLayout) rootView, ivBack, pbLoading,
          pbText, rvTransaction, tvNoTransactionHistory, tvTitle, guidelineLeft4, guidelineRight96);
    }
    // id was last set by the failing lookup, so a layout that lacks only the right guideline gives
    // a message ending in package:id/verticalGuidelineRight96.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
