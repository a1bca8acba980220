/*
 * Turns an item_container_concept_lesson view into a binding whose one checked child is the
 * RecyclerView with id rvLanreDex. inflate parses the layout unattached, adds the root to the
 * parent on request and passes it to bind, which throws when that child is absent.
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

/**
 * Typed reference to R.layout.item_container_concept_lesson: a ConstraintLayout root holding the
 * concept lessons' RecyclerView.
 */
public final class LanreDexListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLanreDex;

  private LanreDexListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvLanreDex) {
    this.rootView = rootView;
    this.rvLanreDex = rvLanreDex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanreDexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_container_concept_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanreDexListBinding bind(@NonNull View rootView) {
    // With one required view, no label or id variable is used. The id is written out at both the
    // lookup and the error message, so changing one means changing both.
    RecyclerView rvLanreDex = ViewBindings.findChildViewById(rootView, R.id.rvLanreDex);
    if (rvLanreDex == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rvLanreDex)));
    }
    // The cast comes after the lookup, so a root of another type passes the id check and then
    // throws ClassCastException.
    return new LanreDexListBinding((ConstraintLayout) rootView, rvLanreDex);
  }
}
