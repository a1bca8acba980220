/*
 * Looks up every view in the constructor with findViewById and never checks the results, so any
 * field is null when the layout lacks that id. Both inflate and bind go straight to the
 * constructor, with no lookup of their own. The root must be a ConstraintLayout or the cast at
 * each call site throws ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fendavo.R;

/**
 * Binds the views of R.layout.activity_pathway_coin_info.
 */
public final class ActivityPathwayCoinInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  public final ProgressBar pbLoading;
  /**
   * btnCoinInfo is typed as a text view, so the view under that id must be an AppCompatTextView or
   * a subclass, or its assignment throws ClassCastException.
   */
  public final AppCompatTextView pbText, tvTitle, tvEarnedCoins, tvDescription, btnCoinInfo, tvReferrals;
  public final AppCompatImageView ivBack, ivPathway, ivArrowLeft1, ivArrowLeft2, ivArrowRight1, ivArrowRight2;
  public final RecyclerView rvCoinInfo, rvReferrals;
  public final AppCompatButton btnGotIt;
  public final ConstraintLayout clInvite;
  public final NestedScrollView nsv;

  /**
   * root.findViewById also matches the root itself, unlike ViewBindings.findChildViewById.
   */
  private ActivityPathwayCoinInfoBinding(@NonNull ConstraintLayout root) {
    rootView = root;
    pbLoading = root.findViewById(R.id.pbLoading);
    pbText = root.findViewById(R.id.pbText);
    tvTitle = root.findViewById(R.id.tvTitle);
    tvEarnedCoins = root.findViewById(R.id.tvEarnedCoins);
    tvDescription = root.findViewById(R.id.tvDescription);
    btnCoinInfo = root.findViewById(R.id.btnCoinInfo);
    tvReferrals = root.findViewById(R.id.tvReferrals);
    ivBack = root.findViewById(R.id.ivBack);
    ivPathway = root.findViewById(R.id.ivPathway);
    ivArrowLeft1 = root.findViewById(R.id.ivArrowLeft1);
    ivArrowLeft2 = root.findViewById(R.id.ivArrowLeft2);
    ivArrowRight1 = root.findViewById(R.id.ivArrowRight1);
    ivArrowRight2 = root.findViewById(R.id.ivArrowRight2);
    rvCoinInfo = root.findViewById(R.id.rvCoinInfo);
    rvReferrals = root.findViewById(R.id.rvReferrals);
    btnGotIt = root.findViewById(R.id.btnGotIt);
    clInvite = root.findViewById(R.id.clInvite);
    nsv = root.findViewById(R.id.nsv);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPathwayCoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPathwayCoinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pathway_coin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Builds the binding directly, not through bind; the result is the same, since bind only calls
    // the constructor.
    return new ActivityPathwayCoinInfoBinding((ConstraintLayout) root);
  }

  @NonNull
  public static ActivityPathwayCoinInfoBinding bind(@NonNull View rootView) {
    // Accepts any view: a root that is not a ConstraintLayout fails at this cast, before any
    // lookup runs.
    return new ActivityPathwayCoinInfoBinding((ConstraintLayout) rootView);
  }
}
