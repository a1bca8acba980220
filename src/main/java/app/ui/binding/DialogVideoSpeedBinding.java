/*
 * Inflates or wraps the fragment_video_option layout and exposes its title, subtitle, list and
 * close image as typed fields. Both inflate overloads pass the new root to bind. bind looks up
 * each view by id and throws a NullPointerException naming the first one that is absent. Only
 * after all four are found is the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Binding for fragment_video_option, the sheet layout of the speed and quality sheets.
 */
public final class DialogVideoSpeedBinding implements ViewBinding {
  /**
   * Unlike the public fields, this is not found by id; it is the view passed to bind itself.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView closeButton;

  private DialogVideoSpeedBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView closeButton) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout_ attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the inflated root. Attaching happens afterwards, so
    // bind receives the layout's root and not the parent, and a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_video_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSpeedBinding bind(@NonNull View rootView) {
    // Set just before each lookup; a break leaves it at the id that failed. For example, a missing
    // recyclerView stops the search before closeButton is checked.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DialogVideoSpeedBinding((ConstraintLayout) rootView, title, subtitle, recyclerView, closeButton);
    }
    // getResourceName gives the name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
