/*
 * Binds the item_faq layout: a ConstraintLayout root containing clParent and an included
 * collapsing-dropdown layout. inflate, which needs a parent argument, hands the root to bind; bind
 * finds both children by id, wraps the included layout in its own binding class, and throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

// androidx.viewbinding.ViewBinding
public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Nested binding built from the included layout's root; views inside it are reached through this
   * object.
   */
  @NonNull
  public final LayoutCollapsingDropdownBinding layoutCollapsingDropdown;

  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull LayoutCollapsingDropdownBinding layoutCollapsingDropdown) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.layoutCollapsingDropdown = layoutCollapsingDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or the addView below throws a
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.clParent;
      // clParent is a descendant, not the root, because findChildViewById never matches rootView
      // itself.
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutCollapsingDropdown;
      View layoutCollapsingDropdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapsingDropdown == null) {
        break missingId;
      }
      // Runs only after the dropdown root was found, so the nested bind always receives a non-null
      // view.
      LayoutCollapsingDropdownBinding binding_layoutCollapsingDropdown = LayoutCollapsingDropdownBinding.bind(layoutCollapsingDropdown);

      return new ItemFaqBinding((ConstraintLayout) rootView, clParent,
          binding_layoutCollapsingDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
