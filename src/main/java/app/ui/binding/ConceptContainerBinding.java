/*
 * Binds the item_home_stream_container_concept layout, whose one required child is a RecyclerView
 * found by id. inflate creates the view tree and passes it to bind. bind either returns a binding
 * that holds the root and that list, or throws a NullPointerException naming rvConcept, so a
 * returned instance never has a null field.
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

public final class ConceptContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvConcept;

  private ConceptContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvConcept) {
    this.rootView = rootView;
    this.rvConcept = rvConcept;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConceptContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_stream_container_concept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConceptContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // With a single lookup, the label only routes the missing case to the throw. A root that is
    // not a ConstraintLayout fails with ClassCastException at the constructor call, after the
    // lookup.
    missingId: {
      id = R.id.rvConcept;
      RecyclerView rvConcept = ViewBindings.findChildViewById(rootView, id);
      if (rvConcept == null) {
        break missingId;
      }

      return new ConceptContainerBinding((ConstraintLayout) rootView, rvConcept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
