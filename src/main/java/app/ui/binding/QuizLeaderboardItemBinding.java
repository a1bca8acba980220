/*
 * Binds one leaderboard row: a rank, a profile picture, name and user-name texts, an XP image and
 * count, a nested container, two guidelines and a divider. inflate creates the row layout, using
 * the parent only for layout params, and attaches it just when asked. bind then looks up all ten
 * children in order and either returns a filled holder or throws, naming the first absent one.
 * Nothing is cached or shared between instances, so each bind call searches the view tree again.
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

public final class QuizLeaderboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id clXP, separate from the row root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout xpContainer;

  @NonNull
  public final AppCompatImageView profilePicImage;

  @NonNull
  public final AppCompatImageView xpImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final AppCompatTextView userXpCountText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Found by the id named view and kept as a plain View, so a widget of any type with that id
   * passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Ten children plus the root are taken by position, so the single-line call at the end of bind
   * must keep this exact order.
   */
  private QuizLeaderboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout xpContainer, @NonNull AppCompatImageView profilePicImage,
      @NonNull AppCompatImageView xpImage, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView rankText, @NonNull AppCompatTextView userNameText,
      @NonNull AppCompatTextView userXpCountText, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull View divider) {
    this.rootView = rootView;
    this.xpContainer = xpContainer;
    this.profilePicImage = profilePicImage;
    this.xpImage = xpImage;
    this.nameText = nameText;
    this.rankText = rankText;
    this.userNameText = userNameText;
    this.userXpCountText = userXpCountText;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking inflate exists. A non-null parent gives the row layout params from its
   * container, and attachToParent true adds the row right away.
   */
  @NonNull
  public static QuizLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it is used only for layout params. Adding
    // happens in the next step, so the row is never added twice.
    View root = inflater.inflate(AppResources.layout.item_quiz_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizLeaderboardItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run container, profile image, XP image, then the four texts, the guidelines and the
    // divider. The first null ends the chain, so if tvName and tvRank are both absent only tvName
    // is reported.
    missingId: {
      id = AppResources.ViewIds.clXP;
      ConstraintLayout xpContainer = ViewBindings.findChildViewById(rootView, id);
      if (xpContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivUserProfilePic;
      AppCompatImageView profilePicImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivXP;
      AppCompatImageView xpImage = ViewBindings.findChildViewById(rootView, id);
      if (xpImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRank;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvUserName;
      AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvUserXPCount;
      AppCompatTextView userXpCountText = ViewBindings.findChildViewById(rootView, id);
      if (userXpCountText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new QuizLeaderboardItemBinding((ConstraintLayout) rootView, xpContainer, profilePicImage, xpImage, nameText, rankText, userNameText, userXpCountText, endGuideline, startGuideline, divider);
    }
    // Here id holds the failing lookup's id, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
