/*
 * Gives typed access to the item_container_project layout: inflate builds the view tree and passes
 * it to bind, which looks up the single required child rvProject and wraps it with the root, or
 * throws an exception naming the id when that child is absent.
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

public final class ItemContainerProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProject;

  private ItemContainerProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProject) {
    this.rootView = rootView;
    this.rvProject = rvProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the addView call below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_container_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvProject;
      RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemContainerProjectBinding((ConstraintLayout) rootView, rvProject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
