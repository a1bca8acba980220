/*
 * Binds the activity_payment layout, whose only exposed view is its ConstraintLayout root. inflate
 * creates the tree, optionally adds it to a parent and passes it to bind, which does no child
 * lookups and just wraps the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendavo.R;

public final class PaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PaymentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at run time. A null argument throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new PaymentBinding((ConstraintLayout) rootView);
  }
}
