/*
 * Gives typed access to the views of the activity_invite_and_earn layout. bind checks 23 views by
 * id in a fixed order and breaks out at the first absent one to report it; if all are present, it
 * passes them with the root to the constructor. The constructor then looks up seven more views
 * itself with findViewById. Those seven are not part of the check in bind, so their absence does
 * not raise the missing-view error. inflate builds the tree and routes it through bind, so both
 * entry points run the same checks and the same constructor lookups.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.fendavo.R;

/**
 * Every field is final and set during construction; the root stays private and is exposed through
 * getRoot.
 */
public final class SelvoViaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout coinsLayout;

  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final AppCompatTextView coinText;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ConstraintLayout inviteNowLayout;

  @NonNull
  public final AppCompatTextView inviteMessageText;

  @NonNull
  public final AppCompatTextView inviteNowText;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView referralsList;

  @NonNull
  public final AppCompatTextView ruleDetailsText;

  @NonNull
  public final AppCompatTextView rulesText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView totalReferralCountText;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline50;

  @NonNull
  public final Guideline verticalGuideline75;

  @NonNull
  public final Guideline verticalGuidelineLeft4;

  @NonNull
  public final Guideline verticalGuidelineRight96;

  /**
   * verticalView50 and verticalView75 are typed as plain View, so bind performs no cast for them
   * and accepts any view class that carries those ids.
   */
  @NonNull
  public final View verticalView50;

  @NonNull
  public final View verticalView75;

  @NonNull
  public final AppCompatImageView whatsAppIcon;

  /** The views the invite screen reads besides the 23 above, looked up when the binding is built. */
  @NonNull
  public final AppCompatTextView totalCoinTitleText;

  @NonNull
  public final AppCompatTextView wordsText;

  @NonNull
  public final View bottomBackgroundView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatImageView copyLinkIcon;

  @NonNull
  public final AppCompatTextView referralsText;

  /**
   * Takes the 23 checked views in an order that differs from the field declarations. Many
   * parameters share a type (seven text views, five guidelines, four image views), so the call in
   * bind must keep the positions aligned, or fields get the wrong views without any compile error.
   */
  private SelvoViaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull ConstraintLayout coinsLayout,
      @NonNull AppCompatImageView coinIcon, @NonNull AppCompatTextView coinText,
      @NonNull NestedScrollView contentScrollView, @NonNull ConstraintLayout inviteNowLayout,
      @NonNull AppCompatTextView inviteMessageText, @NonNull AppCompatTextView inviteNowText,
      @NonNull AppCompatTextView loadingText, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView referralsList, @NonNull AppCompatTextView ruleDetailsText,
      @NonNull AppCompatTextView rulesText, @NonNull AppCompatImageView shareIcon,
      @NonNull AppCompatTextView totalReferralCountText, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline50, @NonNull Guideline verticalGuideline75,
      @NonNull Guideline verticalGuidelineLeft4, @NonNull Guideline verticalGuidelineRight96,
      @NonNull View verticalView50, @NonNull View verticalView75,
      @NonNull AppCompatImageView whatsAppIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.coinsLayout = coinsLayout;
    this.coinIcon = coinIcon;
    this.coinText = coinText;
    this.contentScrollView = contentScrollView;
    this.inviteNowLayout = inviteNowLayout;
    this.inviteMessageText = inviteMessageText;
    this.inviteNowText = inviteNowText;
    this.loadingText = loadingText;
    this.loadingProgress = loadingProgress;
    this.referralsList = referralsList;
    this.ruleDetailsText = ruleDetailsText;
    this.rulesText = rulesText;
    this.shareIcon = shareIcon;
    this.totalReferralCountText = totalReferralCountText;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline50 = verticalGuideline50;
    this.verticalGuideline75 = verticalGuideline75;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
    this.verticalView50 = verticalView50;
    this.verticalView75 = verticalView75;
    this.whatsAppIcon = whatsAppIcon;
    // These lookups use the generic findViewById on rootView, whose result type is inferred from
    // each field, so a view of the wrong class throws ClassCastException here. Unlike the checks
    // in bind, an absent id does not stop construction.
    this.totalCoinTitleText = rootView.findViewById(R.id.tvTitleTotalCoin);
    this.wordsText = rootView.findViewById(R.id.tvWords);
    this.bottomBackgroundView = rootView.findViewById(R.id.botBgView);
    this.card = rootView.findViewById(R.id.card);
    this.backButton = rootView.findViewById(R.id.btnBack);
    this.copyLinkIcon = rootView.findViewById(R.id.ivCopyLink);
    this.referralsText = rootView.findViewById(R.id.tvReferrals);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelvoViaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container for layout params, and the new tree is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelvoViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_invite_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelvoViaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This lookup order, not the field order, decides which id the error reports when several
      // are missing: if both clCoins and ivBack are absent, only clCoins is named.
      id = R.id.clCoins;
      ConstraintLayout coinsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinsLayout == null) {
        break missingId;
      }

      id = R.id.cvInviteNow;
      // Each lookup result is cast to the expected class, so a view with the right id but a
      // different class throws ClassCastException instead of the missing-view error.
      ConstraintLayout inviteNowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inviteNowLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView coinIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      AppCompatImageView whatsAppIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (whatsAppIcon == null) {
        break missingId;
      }

      // The view with id nsv is stored as contentScrollView, and pbLoading and pbText below become
      // loadingProgress and loadingText.
      id = R.id.nsv;
      NestedScrollView contentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView loadingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.rvReferrals;
      RecyclerView referralsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (referralsList == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView coinText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tvInviteMessage;
      AppCompatTextView inviteMessageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteMessageText == null) {
        break missingId;
      }

      id = R.id.tvInviteNow;
      AppCompatTextView inviteNowText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteNowText == null) {
        break missingId;
      }

      id = R.id.tvRuleDetails;
      AppCompatTextView ruleDetailsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleDetailsText == null) {
        break missingId;
      }

      id = R.id.tvRules;
      AppCompatTextView rulesText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      id = R.id.tvTotalReferralCount;
      AppCompatTextView totalReferralCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalReferralCountText == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline50;
      Guideline verticalGuideline50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline75;
      Guideline verticalGuideline75 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline75 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft4;
      Guideline verticalGuidelineLeft4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      id = R.id.verticalView50;
      // No cast is made here because the field type is View itself.
      View verticalView50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalView50 == null) {
        break missingId;
      }

      id = R.id.verticalView75;
      View verticalView75 = ViewBindings.findChildViewById(rootView, id);
      if (verticalView75 == null) {
        break missingId;
      }

      // The root is cast only after all 23 lookups pass, so a non-ConstraintLayout root throws
      // ClassCastException here. The seven extra fields are filled inside this constructor call.
      return new SelvoViaBinding((ConstraintLayout) rootView, backIcon, coinsLayout, coinIcon,
          coinText, contentScrollView, inviteNowLayout, inviteMessageText, inviteNowText,
          loadingText, loadingProgress, referralsList, ruleDetailsText, rulesText, shareIcon,
          totalReferralCountText, verticalGuideline4, verticalGuideline50, verticalGuideline75,
          verticalGuidelineLeft4, verticalGuidelineRight96, verticalView50, verticalView75,
          whatsAppIcon);
    }
    // For example, a layout without the referrals list reports a resource name ending in
    // id/rvReferrals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
