/*
 * Binds the single-text row from R.layout.item_state_city: inflate builds it, bind finds its one
 * required text view, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class StateCityItemBinding implements ViewBinding {
  /**
   * The row's root, typed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView stateCityName;

  private StateCityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView stateCityName) {
    this.rootView = rootView;
    this.stateCityName = stateCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and then attaches by hand when asked; attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static StateCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_state_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateCityItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path can name it.
    int id;
    missingId: {
      // A null result breaks to the error path; a view of another class fails the cast here.
      id = R.id.tvStateCityName;
      AppCompatTextView stateCityName = ViewBindings.findChildViewById(rootView, id);
      if (stateCityName == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeds.
      return new StateCityItemBinding((ConstraintLayout) rootView, stateCityName);
    }
    // Resolves the missing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
