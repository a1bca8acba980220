/*
 * Holds the two children of the item_highlights layout, an image view and a text view, found under
 * a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks both
 * children up and creates the instance, or throws naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class HighlightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHighLight;

  @NonNull
  public final AppCompatTextView tvHighLightText;

  private HighlightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHighLight, @NonNull AppCompatTextView tvHighLightText) {
    this.rootView = rootView;
    this.ivHighLight = ivHighLight;
    this.tvHighLightText = tvHighLightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so every caller states the parent and whether to
   * attach. With attachToParent true the parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, while still
    // using parent to build the root's layout params.
    View root = inflater.inflate(R.layout.item_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivHighLight;
      AppCompatImageView ivHighLight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighLight == null) {
        break missingId;
      }

      id = R.id.tvHighLightText;
      AppCompatTextView tvHighLightText = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLightText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. A cast failure here means the
      // layout root is not a ConstraintLayout.
      return new HighlightItemBinding((ConstraintLayout) rootView, ivHighLight, tvHighLightText);
    }
    // If both children are missing, id still holds ivHighLight, the first lookup, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
