/*
 * Wraps an already-inflated countdown view whose root is a ConstraintLayout and exposes its two
 * text children. It has no inflate method, so callers must pass in a view they built themselves.
 * bind checks both children and throws with the missing view's resource name if either one is
 * absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class CountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind assigns both from the one cast rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView remainingSecondsText;

  @NonNull
  public final AppCompatTextView titleText;

  private CountdownBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView remainingSecondsText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.remainingSecondsText = remainingSecondsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If tvRemSecs is missing, tvTitle is never checked and only tvRemSecs is named in the
      // error.
      id = AppResources.ViewIds.tvRemSecs;
      AppCompatTextView remainingSecondsText = ViewBindings.findChildViewById(rootView, id);
      if (remainingSecondsText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CountdownBinding((ConstraintLayout) rootView, container, remainingSecondsText,
          titleText);
    }
    // Reached only by a break. It reports the single id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
