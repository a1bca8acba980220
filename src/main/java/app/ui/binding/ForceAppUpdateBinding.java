/*
 * Binds the activity_force_app_update layout to its update button and two text views. inflate
 * builds the tree and hands the root to bind, which looks up btnUpdate, tvSubtitle and tvTitle in
 * that order and creates the instance only when all three exist; otherwise it throws naming the
 * first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ForceAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton updateButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private so instances come only from bind; the two text parameters share a type, so their order
   * must match bind's call.
   */
  private ForceAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton updateButton, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForceAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params until the
    // check below adds the view.
    View root = inflater.inflate(R.layout.activity_force_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is not found.
    missingId: {
      // Lookup order decides the error: if both tvSubtitle and tvTitle are missing, the message
      // names tvSubtitle, because it is checked first.
      id = R.id.btnUpdate;
      AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when the three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ForceAppUpdateBinding((ConstraintLayout) rootView, updateButton, subtitleText,
          titleText);
    }
    // The message uses the package-qualified name of the failed id rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
