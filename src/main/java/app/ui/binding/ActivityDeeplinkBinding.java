/*
 * Gives the deep-link screen its root layout and a progress bar. Both inflate overloads route
 * through bind, so the one presence check lives there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Typed handles to the views of R.layout.activity_deeplink. Instances only come from bind, with
 * every field non-null.
 */
public final class ActivityDeeplinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Reached only from bind, after pbLoading has been found.
   */
  private ActivityDeeplinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's layout params stay unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and addView below attaches by hand. With attachToParent
    // true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_deeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeeplinkBinding bind(@NonNull View rootView) {
    int id = R.id.pbLoading;
    // Matches only the children of rootView and their descendants, never rootView itself.
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
    if (pbLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // A missing progress bar always surfaces as NullPointerException that names the id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast after the lookup, so a wrong root type that also lacks pbLoading reports the missing
    // view first.
    return new ActivityDeeplinkBinding((ConstraintLayout) rootView, pbLoading);
  }
}
