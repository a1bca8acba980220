/*
 * Binds the item_concept_video layout, a ConstraintLayout root with ten required children. These
 * are a card, two image views, a shimmer layout, three text views, two guidelines and a plain
 * View. Only the three-argument inflate exists here, so callers always choose the parent and
 * whether to attach. bind checks each child in a fixed order and throws with the first missing
 * child's resource name, or builds the holder with the cast root.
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

import com.fendavo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemConceptVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView openVideoButton;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final AppCompatImageView videoIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView materialType;

  @NonNull
  public final AppCompatTextView rewardPoints;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Guideline is a ConstraintLayout helper that positions other views rather than showing content.
   * It is still a required child here.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Typed as plain View, so a view of any class with the viewCircle ID passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View circleView;

  private ItemConceptVideoBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView openVideoButton, @NonNull AppCompatImageView starIcon,
      @NonNull AppCompatImageView videoIcon, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView materialType, @NonNull AppCompatTextView rewardPoints,
      @NonNull AppCompatTextView title, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull View circleView) {
    this.root = root;
    this.openVideoButton = openVideoButton;
    this.starIcon = starIcon;
    this.videoIcon = videoIcon;
    this.shimmerLayout = shimmerLayout;
    this.materialType = materialType;
    this.rewardPoints = rewardPoints;
    this.title = title;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.circleView = circleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConceptVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. With attachToParent true the root is added to it
    // by hand, so parent may be null only when the flag is false.
    View root = inflater.inflate(R.layout.item_concept_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConceptVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the ID that was not found.
      id = R.id.btnOpenConceptVideo;
      MaterialCardView openVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (openVideoButton == null) {
        break missingId;
      }

      id = R.id.ivStar;
      AppCompatImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      // A view with this ID that is not a ShimmerFrameLayout fails with ClassCastException at this
      // assignment instead of breaking out.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvMaterialType;
      AppCompatTextView materialType = ViewBindings.findChildViewById(rootView, id);
      if (materialType == null) {
        break missingId;
      }

      id = R.id.tvRewardPoints;
      AppCompatTextView rewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (rewardPoints == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft4;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast can still fail if the
      // layout root is not a ConstraintLayout.
      return new ItemConceptVideoBinding((ConstraintLayout) rootView, openVideoButton, starIcon,
          videoIcon, shimmerLayout, materialType, rewardPoints, title, leftGuideline, rightGuideline,
          circleView);
    }
    // For example, if tvRewardPoints is absent but the views before it exist, id is
    // R.id.tvRewardPoints here and the message ends with id/tvRewardPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
