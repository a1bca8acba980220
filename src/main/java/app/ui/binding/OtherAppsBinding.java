/*
 * Wraps the fragment_other_apps layout in typed fields. Each inflate overload builds the view tree
 * and passes its root to bind, which finds the three required children by id and keeps them, with
 * the root, in final fields. A missing child makes bind throw rather than return a partial
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class OtherAppsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout noConnectivityContainer;

  public final ProgressBar pbOtherApps;

  public final RecyclerView rvOtherApps;

  /**
   * Private, so bind is the only way to build one, and it passes only non-null views.
   */
  private OtherAppsBinding(ConstraintLayout rootView, FrameLayout noConnectivityContainer,
      ProgressBar pbOtherApps, RecyclerView rvOtherApps) {
    this.rootView = rootView;
    this.noConnectivityContainer = noConnectivityContainer;
    this.pbOtherApps = pbOtherApps;
    this.rvOtherApps = rvOtherApps;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OtherAppsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OtherAppsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_other_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OtherAppsBinding bind(View rootView) {
    // Looks up each required child view; the first missing one ends the lookup with an exception.
    int id;
    missingId: {
      id = R.id.noConnectivityContainer;
      FrameLayout noConnectivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectivityContainer == null) {
        break missingId;
      }

      id = R.id.pbOtherApps;
      ProgressBar pbOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (pbOtherApps == null) {
        break missingId;
      }

      id = R.id.rvOtherApps;
      RecyclerView rvOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherApps == null) {
        break missingId;
      }

      return new OtherAppsBinding((ConstraintLayout) rootView, noConnectivityContainer,
          pbOtherApps, rvOtherApps);
    }
    // Reached only through a break, with id still holding the failed lookup; a missing progress
    // bar gives a name ending in id/pbOtherApps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
