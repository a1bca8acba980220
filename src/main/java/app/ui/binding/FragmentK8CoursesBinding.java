/*
 * Gives typed references to ten views of the fragment_k8_courses layout, among them a
 * CustomSpinner, a WebView and a ProgressBar. Both inflate overloads hand the fresh root to bind.
 * bind searches each id under that root in a fixed order and builds the object only when all nine
 * children are found. The first absent id ends the search and is reported by resource name in a
 * NullPointerException; the root is cast to ConstraintLayout last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendavo.R;
import com.fendavo.ui.k8courses.CustomSpinner;

/**
 * Binds fragment_k8_courses: the header with the cohort picker and its buttons, the courses web
 * view and its loader.
 */
public final class FragmentK8CoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView k8CohortArrow;

  @NonNull
  public final ConstraintLayout k8CohortContainer;

  @NonNull
  public final ConstraintLayout k8Header;

  @NonNull
  public final AppCompatImageView k8Reward;

  @NonNull
  public final AppCompatImageView k8Invite;

  @NonNull
  public final AppCompatImageView k8Reload;

  @NonNull
  public final ProgressBar k8Loader;

  /**
   * Typed as CustomSpinner, so the generic lookup in bind throws ClassCastException at the
   * assignment if the layout puts any other view type at this id.
   */
  @NonNull
  public final CustomSpinner k8CohortSpinner;

  /**
   * The same type rule holds here: the view at k8WebView must be a WebView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final WebView k8WebView;

  private FragmentK8CoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView k8CohortArrow, @NonNull ConstraintLayout k8CohortContainer, @NonNull ConstraintLayout k8Header,
      @NonNull AppCompatImageView k8Reward, @NonNull AppCompatImageView k8Invite, @NonNull AppCompatImageView k8Reload,
      @NonNull ProgressBar k8Loader, @NonNull CustomSpinner k8CohortSpinner, @NonNull WebView k8WebView) {
    this.rootView = rootView;
    this.k8CohortArrow = k8CohortArrow;
    this.k8CohortContainer = k8CohortContainer;
    this.k8Header = k8Header;
    this.k8Reward = k8Reward;
    this.k8Invite = k8Invite;
    this.k8Reload = k8Reload;
    this.k8Loader = k8Loader;
    this.k8CohortSpinner = k8CohortSpinner;
    this.k8WebView = k8WebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentK8CoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentK8CoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_k8_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentK8CoursesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. For example, if k8Reload is absent, k8CohortArrow
    // through k8Invite are found, the break leaves id at R.id.k8Reload, and k8Loader,
    // k8CohortSpinner and k8WebView are never searched.
    int id;
    missingId: {
      id = R.id.k8CohortArrow;
      AppCompatImageView k8CohortArrow = ViewBindings.findChildViewById(rootView, id);
      if (k8CohortArrow == null) {
        break missingId;
      }
      id = R.id.k8CohortContainer;
      ConstraintLayout k8CohortContainer = ViewBindings.findChildViewById(rootView, id);
      if (k8CohortContainer == null) {
        break missingId;
      }
      id = R.id.k8Header;
      ConstraintLayout k8Header = ViewBindings.findChildViewById(rootView, id);
      if (k8Header == null) {
        break missingId;
      }
      id = R.id.k8Reward;
      AppCompatImageView k8Reward = ViewBindings.findChildViewById(rootView, id);
      if (k8Reward == null) {
        break missingId;
      }
      id = R.id.k8Invite;
      AppCompatImageView k8Invite = ViewBindings.findChildViewById(rootView, id);
      if (k8Invite == null) {
        break missingId;
      }
      id = R.id.k8Reload;
      AppCompatImageView k8Reload = ViewBindings.findChildViewById(rootView, id);
      if (k8Reload == null) {
        break missingId;
      }
      id = R.id.k8Loader;
      ProgressBar k8Loader = ViewBindings.findChildViewById(rootView, id);
      if (k8Loader == null) {
        break missingId;
      }
      id = R.id.k8CohortSpinner;
      CustomSpinner k8CohortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (k8CohortSpinner == null) {
        break missingId;
      }
      id = R.id.k8WebView;
      WebView k8WebView = ViewBindings.findChildViewById(rootView, id);
      if (k8WebView == null) {
        break missingId;
      }
      // The argument order must match the constructor. Several arguments share a type (the two
      // ConstraintLayouts and the four image views), so a swap would still compile.
      return new FragmentK8CoursesBinding((ConstraintLayout) rootView, k8CohortArrow, k8CohortContainer, k8Header, k8Reward, k8Invite, k8Reload, k8Loader, k8CohortSpinner, k8WebView);
    }
    // Reached only through a break; getResourceName turns the stored id into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
