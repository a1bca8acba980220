/*
 * Wraps one row of the featured playstack list. It inflates the row layout or takes one already
 * inflated, and bind resolves the banner card, its image and two spacer views into public final
 * fields. Only the three-argument inflate exists here, so every caller has to pass a parent
 * argument, which may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class FeaturedPlaystackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bannerCard;

  @NonNull
  public final AppCompatImageView bannerImage;

  /**
   * endView and startView are typed as plain View, so a widget of any type with those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final View startView;

  private FeaturedPlaystackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bannerCard, @NonNull AppCompatImageView bannerImage,
      @NonNull View endView, @NonNull View startView) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerImage = bannerImage;
    this.endView = endView;
    this.startView = startView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedPlaystackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build layout params. Attaching happens
    // below, so the row is not added twice.
    View root = inflater.inflate(AppResources.layout.item_featured_playstack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedPlaystackItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order card, image, end view, start view. The first null breaks out, so if
    // both spacers are absent only the end view's id is reported.
    missingId: {
      id = AppResources.ViewIds.cvBanner;
      MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBanner;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewEnd;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = AppResources.view.viewStart;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's top
      // element is of another type.
      return new FeaturedPlaystackItemBinding((ConstraintLayout) rootView, bannerCard, bannerImage,
          endView, startView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
