/*
 * Binds the item_play_stack layout: a banner card, its image, and two plain Views under a
 * ConstraintLayout root. inflate creates the tree, optionally attaches it to the given parent, and
 * delegates to bind. bind resolves four children in order and returns a fully populated binding,
 * or throws naming the first id it could not find.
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

public final class PlayStackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bannerCard;

  @NonNull
  public final AppCompatImageView bannerImage;

  /**
   * Typed as plain View, so callers get only View methods such as visibility or size, with no
   * cast.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final View startView;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private PlayStackItemBinding(@NonNull ConstraintLayout rootView,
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
  public static PlayStackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater can still build LayoutParams from parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_play_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayStackItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    // Any null lookup breaks here to the single throw at the end. A full match returns from inside
    // the block.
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

      // This id comes from AppResources.view, not ViewIds like the other three, so it is resolved
      // through that class.
      id = AppResources.view.viewStart;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // The root is cast only now, so a non-ConstraintLayout root throws ClassCastException only
      // after all children exist.
      return new PlayStackItemBinding((ConstraintLayout) rootView, bannerCard, bannerImage, endView,
          startView);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
