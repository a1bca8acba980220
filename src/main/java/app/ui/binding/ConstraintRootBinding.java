/*
 * Wraps an already inflated view whose root is a ConstraintLayout. Only bind creates an instance,
 * and the one root object backs both getRoot and the public container field.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  private ConstraintRootBinding(ConstraintLayout rootView,
      ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintRootBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException, so a successful bind always
    // yields rootView and container as one object.
    ConstraintLayout container = (ConstraintLayout) rootView;
    return new ConstraintRootBinding(container, container);
  }
}
