/*
 * Binds a container row whose only required child is a RecyclerView, and hands back that list
 * together with the root. The only inflate overload takes a parent and an attach flag and passes
 * the unattached root to bind. bind then searches for the single id and throws a
 * NullPointerException naming it when absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class PelneLinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This list is the one child bind requires. It is found by a search under the root, so it may
   * sit at any depth in the row's hierarchy.
   */
  @NonNull
  public final RecyclerView rvPelneLin;

  private PelneLinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPelneLin) {
    this.rootView = rootView;
    this.rvPelneLin = rvPelneLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelneLinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterward, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_container_project_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelneLinItemBinding bind(@NonNull View rootView) {
    // id keeps the last requested view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvPelneLin;
      RecyclerView rvPelneLin = ViewBindings.findChildViewById(rootView, id);
      if (rvPelneLin == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a missing rvPelneLin is reported before
      // a wrong root type raises ClassCastException.
      return new PelneLinItemBinding((ConstraintLayout) rootView, rvPelneLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
