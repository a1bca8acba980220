/*
 * Binds the item_container_play_stack layout, which holds a single-banner card, a banner
 * RecyclerView, a shimmer placeholder, two texts and two guidelines. It offers only the
 * three-argument inflate, so callers always decide on the parent and on attachment, as list
 * adapters do. bind casts the root first, then resolves eight children in order. It returns a
 * binding only when all of them exist, and otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class PlayStackContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as the private root, cast once in bind and passed to the constructor twice.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView singleBannerCard;

  @NonNull
  public final AppCompatImageView singleBannerImage;

  /**
   * A RecyclerView; the caller must still supply its adapter and layout manager, since the binding
   * only holds the reference.
   */
  @NonNull
  public final RecyclerView bannersList;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library. The binding only exposes it; starting or
   * stopping the shimmer is left to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView ctaText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline96;

  /**
   * Private constructor; bind is the only caller and passes non-null views for every parameter.
   */
  private PlayStackContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView singleBannerCard,
      @NonNull AppCompatImageView singleBannerImage, @NonNull RecyclerView bannersList,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView ctaText,
      @NonNull AppCompatTextView titleText, @NonNull Guideline guideline4,
      @NonNull Guideline guideline96) {
    this.rootView = rootView;
    this.container = container;
    this.singleBannerCard = singleBannerCard;
    this.singleBannerImage = singleBannerImage;
    this.bannersList = bannersList;
    this.shimmerLayout = shimmerLayout;
    this.ctaText = ctaText;
    this.titleText = titleText;
    this.guideline4 = guideline4;
    this.guideline96 = guideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, so item callers pass the RecyclerView or other
   * container they belong to.
   */
  @NonNull
  public static PlayStackContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies LayoutParams. attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(AppResources.layout.item_container_play_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayStackContainerBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException before
      // the missing-view check can run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups go in constructor order and stop at the first null. A missing cvSingleBanner hides
      // any later gaps in the layout.
      id = AppResources.ViewIds.cvSingleBanner;
      CardView singleBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (singleBannerCard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivSingleBanner;
      AppCompatImageView singleBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (singleBannerImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvBanners;
      RecyclerView bannersList = ViewBindings.findChildViewById(rootView, id);
      if (bannersList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCTA;
      AppCompatTextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
      if (guideline96 == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as container and cannot fail because
      // the cast above already succeeded.
      return new PlayStackContainerBinding((ConstraintLayout) rootView, container, singleBannerCard,
          singleBannerImage, bannersList, shimmerLayout, ctaText, titleText, guideline4,
          guideline96);
    }
    // Runs only after a break out of the labeled block, with id still set to the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
