package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendavo.R;

/**
 * Binding for fragment_share_rank_dialog: the user's rank banner, the share row and the next-quiz button.
 */
public final class ShareRankDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton nextQuizButton;

  @NonNull
  public final AppCompatTextView congratulationsText;

  @NonNull
  public final AppCompatTextView rankDetailsText;

  @NonNull
  public final UserRankBinding mideVelLeaderboardBanner;

  @NonNull
  public final ShareBinding shareLayout;

  private ShareRankDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.nextQuizButton = rootView.findViewById(R.id.nextQuiz);
    this.congratulationsText = rootView.findViewById(R.id.tvCongratulations);
    this.rankDetailsText = rootView.findViewById(R.id.tvRankDetails);
    this.mideVelLeaderboardBanner = UserRankBinding.bind(rootView.findViewById(R.id.layoutRank));
    this.shareLayout = ShareBinding.bind(rootView.findViewById(R.id.layoutShare));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRankDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return new ShareRankDialogBinding(
        (ConstraintLayout) inflater.inflate(R.layout.fragment_share_rank_dialog, null, false));
  }
}
