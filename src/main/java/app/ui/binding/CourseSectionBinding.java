/*
 * Wraps the fragment_course_section layout: it inflates the layout or takes an already inflated
 * root, finds a list, a no-connectivity container and a progress bar among the root's descendants,
 * and holds them in final fields. Both inflate overloads end in bind. Callers can also call bind
 * directly on an existing view. The constructor is private, so bind is the only place an instance
 * is built. A missing child stops construction with an exception naming that child's resource id,
 * so no instance ever holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class CourseSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final FrameLayout noConnectivityContainer;

  @NonNull
  public final ProgressBar progressBar;

  private CourseSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView courseList, @NonNull FrameLayout noConnectivityContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.courseList = courseList;
    this.noConnectivityContainer = noConnectivityContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_course_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.noConnectivityContainer;
      FrameLayout noConnectivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectivityContainer == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The field is courseList but the layout id is rvCourse, and progressBar comes from
      // pbLoading. Renaming a layout id means changing these lookups, not the field names.
      id = R.id.rvCourse;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, and only after all three children were found.
      return new CourseSectionBinding((ConstraintLayout) rootView, courseList,
          noConnectivityContainer, progressBar);
    }
    // Reached only through a break, with id still holding the last id tried. If both pbLoading and
    // rvCourse are absent, the message names pbLoading, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
