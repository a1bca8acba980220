/*
 * Binds the item_competition_banner layout's shimmer container and banner image to typed fields,
 * with the root exposed both through getRoot and as rootLayout. inflate builds the tree and passes
 * its root to bind, which looks up each child by ID and throws a NullPointerException naming the
 * first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class CompetitionBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout bannerShimmerFrameLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivCompetitionBanner;

  private CompetitionBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout bannerShimmerFrameLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView ivCompetitionBanner) {
    this.rootView = rootView;
    this.bannerShimmerFrameLayout = bannerShimmerFrameLayout;
    this.rootLayout = rootLayout;
    this.ivCompetitionBanner = ivCompetitionBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here, so callers pass a parent or null explicitly;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_competition_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.bannerShimmerFrameLayout;
      ShimmerFrameLayout bannerShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmerFrameLayout == null) {
        break missingId;
      }

      // This cast runs after the shimmer lookup, so a missing bannerShimmerFrameLayout is reported
      // before a wrong root type could raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivCompetitionBanner;
      ShapeableImageView ivCompetitionBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetitionBanner == null) {
        break missingId;
      }

      return new CompetitionBannerItemBinding((ConstraintLayout) rootView,
          bannerShimmerFrameLayout, rootLayout, ivCompetitionBanner);
    }
    // getResourceName gives the full package:id/name form, for example
    // package:id/ivCompetitionBanner when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
