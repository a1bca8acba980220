/*
 * Binds the fragment_share_rank_dialog layout, combining two nested bindings for included layouts
 * with a button, two text views, guidelines and a top view. inflate builds the tree and calls
 * bind, which resolves each child in a fixed order. The included rank and share views are each
 * wrapped by their own binding right after being found, so their inner ids are checked before the
 * later lookups. The first id not found, here or inside a nested bind, stops the process with an
 * exception, so an instance exists only when the full tree is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ShareRankDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by UserRankBinding from the view at layoutRank; its root is that included view.
   */
  @NonNull
  public final UserRankBinding mideVelLeaderboardBanner;

  /**
   * Built by ShareBinding from the view at layoutShare.
   */
  @NonNull
  public final ShareBinding shareLayout;

  @NonNull
  public final AppCompatButton nextQuizButton;

  @NonNull
  public final AppCompatTextView congratulationsText;

  @NonNull
  public final AppCompatTextView rankDetailsText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Held as a plain View, so any view class at viewTop passes the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * Private so every instance comes from bind; the two text views and the two guidelines share
   * types, so their order must match bind's call.
   */
  private ShareRankDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserRankBinding mideVelLeaderboardBanner, @NonNull ShareBinding shareLayout,
      @NonNull AppCompatButton nextQuizButton, @NonNull AppCompatTextView congratulationsText,
      @NonNull AppCompatTextView rankDetailsText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull View topView) {
    this.rootView = rootView;
    this.mideVelLeaderboardBanner = mideVelLeaderboardBanner;
    this.shareLayout = shareLayout;
    this.nextQuizButton = nextQuizButton;
    this.congratulationsText = congratulationsText;
    this.rankDetailsText = rankDetailsText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRankDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRankDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent only provides layout params until
    // the check below.
    View root = inflater.inflate(R.layout.fragment_share_rank_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws with the view possibly already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ShareRankDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently looked up so a break leaves the failing one for the message.
    int id;
    // Breaks out with the id of the first required view that is not found.
    missingId: {
      id = R.id.layoutRank;
      // Fetched as a plain View because the nested binding, not this one, knows the types of its
      // contents.
      View layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }
      // A nested bind that fails throws its own exception, so the message can name an id from the
      // included layout and the lookups below never run.
      UserRankBinding binding_rankLayout = UserRankBinding.bind(layoutRank);

      id = R.id.layoutShare;
      View layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }
      // Same pattern as the rank layout: a failure inside ShareBinding.bind ends this bind before
      // nextQuiz is checked.
      ShareBinding binding_shareLayout = ShareBinding.bind(layoutShare);

      id = R.id.nextQuiz;
      AppCompatButton nextQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (nextQuizButton == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      AppCompatTextView congratulationsText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsText == null) {
        break missingId;
      }

      id = R.id.tvRankDetails;
      AppCompatTextView rankDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (rankDetailsText == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all eight views, both nested binds included, were found.
      return new ShareRankDialogBinding((ConstraintLayout) rootView, binding_rankLayout,
          binding_shareLayout, nextQuizButton, congratulationsText, rankDetailsText, startGuideline,
          endGuideline, topView);
    }
    // The package-qualified name, such as one ending in id/viewTop, identifies which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
