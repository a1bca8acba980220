/*
 * Binds the item_video_option layout, a ConstraintLayout root holding a tick image and an option
 * text view. inflate builds it and calls bind. bind casts the root, looks up the two children and
 * throws naming the first missing ID.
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

public final class ItemVideoOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same ConstraintLayout as root, reachable without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final AppCompatTextView optionText;

  private ItemVideoOptionBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivTick,
      @NonNull AppCompatTextView optionText) {
    this.root = root;
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a wrong root type fails before either child is looked up.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tvOption;
      AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot and once for the rootView field.
      return new ItemVideoOptionBinding((ConstraintLayout) rootView, rootView2, ivTick, optionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
