/*
 * Wraps a view tree whose root is a ConstraintLayout, exposing its icon and circle views by type.
 * Only bind is provided, so the caller must already hold the inflated view, for example from an
 * enclosing binding that found it by id. bind looks up the two children in order and throws naming
 * the first missing one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class IconCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as the private root field; both come from casting the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final View viewCircle;

  private IconCircleBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout iconRoot,
      @NonNull AppCompatImageView icon, @NonNull View circleView) {
    this.root = root;
    this.clParent = iconRoot;
    this.ivIcon = icon;
    this.viewCircle = circleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconCircleBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is not found.
    missingId: {
      // The cast throws ClassCastException before any lookup if the view passed in is not a
      // ConstraintLayout.
      ConstraintLayout iconRoot = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // Reached only when both children were found; the root is cast again and stored alongside
      // iconRoot.
      return new IconCircleBinding((ConstraintLayout) rootView, iconRoot, icon, circleView);
    }
    // Gives the package-qualified name of the missing id, such as one ending in id/viewCircle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
