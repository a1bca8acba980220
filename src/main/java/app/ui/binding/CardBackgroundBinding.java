/*
 * Binds an already-inflated card view tree to typed fields. bind looks up a fixed list of view ids
 * under the given root, stops at the first one it cannot find, and reports that id's resource name
 * in a NullPointerException; otherwise it builds an immutable holder. The root is cast to
 * ConstraintLayout and used twice, as getRoot's value and as clContainer. No inflate method is
 * offered, so callers must inflate the layout themselves and then call bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class CardBackgroundBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through bind it is the same object as clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CardBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clContainer,
      @NonNull MaterialCardView cvParent, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clContainer = clContainer;
    this.cvParent = cvParent;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBackgroundBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up by id. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view exception.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.cvParent;
      MaterialCardView cvParent = ViewBindings.findChildViewById(rootView, id);
      if (cvParent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // clContainer is passed twice, once as the private root and once as the public field.
      return new CardBackgroundBinding(clContainer, clBackground, clContainer,
          cvParent, ivBackground, ivIcon, ivRight, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message. For example, if every earlier lookup succeeds and tvTitle is absent, the
    // message names tvTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
