/*
 * Binds the item_stories layout, giving typed access to ten child views under a ConstraintLayout
 * root. inflate builds the tree and hands its root to bind. bind resolves each child in a fixed
 * order and calls the private constructor only when all of them are present. One field name
 * differs from its id: storyCard is stored from the view with id mcv.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class StoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStoryImage;

  @NonNull
  public final ConstraintLayout clTreasureHuntImage;

  @NonNull
  public final AppCompatImageView ivSpotlight;

  @NonNull
  public final AppCompatImageView ivStoryIcon;

  @NonNull
  public final AppCompatImageView ivTreasureHuntIcon;

  @NonNull
  public final LottieAnimationView lottieSpotlight;

  /**
   * Looked up as R.id.mcv, not by the field name. Renaming that id in the layout requires changing
   * the lookup in bind, and a missing card is reported as mcv.
   */
  @NonNull
  public final MaterialCardView storyCard;

  @NonNull
  public final AppCompatTextView tvStoryTitle;

  @NonNull
  public final AppCompatTextView tvTreasureHuntTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewMargin;

  /**
   * Private, so bind is the only creator and every field is non-null by construction.
   */
  private StoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStoryImage, @NonNull ConstraintLayout clTreasureHuntImage,
      @NonNull AppCompatImageView ivSpotlight, @NonNull AppCompatImageView ivStoryIcon,
      @NonNull AppCompatImageView ivTreasureHuntIcon, @NonNull LottieAnimationView lottieSpotlight,
      @NonNull MaterialCardView storyCard, @NonNull AppCompatTextView tvStoryTitle,
      @NonNull AppCompatTextView tvTreasureHuntTitle, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.clStoryImage = clStoryImage;
    this.clTreasureHuntImage = clTreasureHuntImage;
    this.ivSpotlight = ivSpotlight;
    this.ivStoryIcon = ivStoryIcon;
    this.ivTreasureHuntIcon = ivTreasureHuntIcon;
    this.lottieSpotlight = lottieSpotlight;
    this.storyCard = storyCard;
    this.tvStoryTitle = tvStoryTitle;
    this.tvTreasureHuntTitle = tvTreasureHuntTitle;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root is returned; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.item_stories, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Any null lookup breaks to the throw. Lookups run in the order shown, so if lottieSpotlight
    // and tvStoryTitle are both missing, only lottieSpotlight is named.
    missingId: {
      id = R.id.clStoryImage;
      ConstraintLayout clStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (clStoryImage == null) {
        break missingId;
      }

      id = R.id.clTreasureHuntImage;
      ConstraintLayout clTreasureHuntImage = ViewBindings.findChildViewById(rootView, id);
      if (clTreasureHuntImage == null) {
        break missingId;
      }

      id = R.id.ivSpotlight;
      AppCompatImageView ivSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (ivSpotlight == null) {
        break missingId;
      }

      id = R.id.ivStoryIcon;
      AppCompatImageView ivStoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryIcon == null) {
        break missingId;
      }

      id = R.id.ivTreasureHuntIcon;
      AppCompatImageView ivTreasureHuntIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureHuntIcon == null) {
        break missingId;
      }

      id = R.id.lottieSpotlight;
      LottieAnimationView lottieSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (lottieSpotlight == null) {
        break missingId;
      }

      id = R.id.mcv;
      MaterialCardView storyCard = ViewBindings.findChildViewById(rootView, id);
      if (storyCard == null) {
        break missingId;
      }

      id = R.id.tvStoryTitle;
      AppCompatTextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      id = R.id.tvTreasureHuntTitle;
      AppCompatTextView tvTreasureHuntTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureHuntTitle == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new StoryItemBinding((ConstraintLayout) rootView, clStoryImage, clTreasureHuntImage,
          ivSpotlight, ivStoryIcon, ivTreasureHuntIcon, lottieSpotlight, storyCard, tvStoryTitle,
          tvTreasureHuntTitle, viewMargin);
    }
    // id holds the value of the lookup that returned null, and getResourceName converts it into a
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
