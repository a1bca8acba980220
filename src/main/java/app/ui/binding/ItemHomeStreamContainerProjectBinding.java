/*
 * Binds the item_home_stream_container_project layout, whose root is a ConstraintLayout holding a
 * RecyclerView and a plain View. inflate creates it, and bind looks up both children by id and
 * throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeStreamContainerProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final View viewRight;

  private ItemHomeStreamContainerProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProject, @NonNull View viewRight) {
    this.rootView = rootView;
    this.rvProject = rvProject;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStreamContainerProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned to bind. parent, if given,
    // only supplies layout params unless attachToParent triggers addView, which then needs parent
    // to be non-null.
    View root = inflater.inflate(AppResources.layout.item_home_stream_container_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStreamContainerProjectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // With only two lookups, rvProject is checked first. When both children are absent, the
    // message names only rvProject.
    missingId: {
      id = AppResources.ViewIds.rvProject;
      RecyclerView rvProject = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      id = AppResources.view.viewRight;
      // viewRight is kept as a plain View, so no cast applies and only its absence can fail this
      // step.
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new ItemHomeStreamContainerProjectBinding((ConstraintLayout) rootView, rvProject,
          viewRight);
    }
    // getResourceName maps the failing id to its resource name. If rvProject were absent, the
    // message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
