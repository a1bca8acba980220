/*
 * Binds the item_container_stories layout to a stories list and a shimmer placeholder. Only the
 * three-argument inflate exists, so callers always pass a parent, which supplies layout params
 * whether or not the view is attached. bind looks up the list and then the shimmer layout,
 * throwing with the first missing id's name and creating the instance only when both exist.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class StoriesContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is stored; the caller must set its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView storiesList;

  /**
   * Held so the caller can show or hide the placeholder; this binding does not start or stop the
   * shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private StoriesContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView storiesList, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.storiesList = storiesList;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.item_container_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the view possibly already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static StoriesContainerBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is not found.
    missingId: {
      // Checked first, so when both ids are missing the message names rvStories.
      id = R.id.rvStories;
      RecyclerView storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new StoriesContainerBinding((ConstraintLayout) rootView, storiesList, shimmerLayout);
    }
    // Puts the package-qualified name of the failed id, such as one ending in
    // id/shimmerFrameLayout, into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
