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
  public final AppCompatImageView b;

  @NonNull
  public final ConstraintLayout c;

  @NonNull
  public final ConstraintLayout d;

  @NonNull
  public final AppCompatImageView e;

  @NonNull
  public final AppCompatImageView f;

  @NonNull
  public final AppCompatImageView g;

  @NonNull
  public final ProgressBar h;

  @NonNull
  public final CustomSpinner i;

  @NonNull
  public final WebView l;

  private FragmentK8CoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView b, @NonNull ConstraintLayout c, @NonNull ConstraintLayout d,
      @NonNull AppCompatImageView e, @NonNull AppCompatImageView f, @NonNull AppCompatImageView g,
      @NonNull ProgressBar h, @NonNull CustomSpinner i, @NonNull WebView l) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.l = l;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentK8CoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentK8CoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_k8_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentK8CoursesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.k8CohortArrow;
      AppCompatImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      id = R.id.k8CohortContainer;
      ConstraintLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      id = R.id.k8Header;
      ConstraintLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = R.id.k8Reward;
      AppCompatImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      id = R.id.k8Invite;
      AppCompatImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      id = R.id.k8Reload;
      AppCompatImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }
      id = R.id.k8Loader;
      ProgressBar h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }
      id = R.id.k8CohortSpinner;
      CustomSpinner i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }
      id = R.id.k8WebView;
      WebView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }
      return new FragmentK8CoursesBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, i, l);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
