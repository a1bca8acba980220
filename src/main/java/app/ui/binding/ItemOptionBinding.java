/*
 * Wraps an item_option view, whether inflated here or handed in, in typed fields for its card and
 * its text. inflate parses the layout unattached and then calls bind. bind looks up the card and
 * then the text, and returns a binding only when both are found; otherwise it throws with the
 * resource name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds item_option: the option's card and its text, both required; the root must be a
 * ConstraintLayout.
 */
public final class ItemOptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialCardView optionCard;

  public final AppCompatTextView optionText;

  private ItemOptionBinding(ConstraintLayout rootView, MaterialCardView optionCard,
      AppCompatTextView optionText) {
    this.rootView = rootView;
    this.optionCard = optionCard;
    this.optionText = optionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOptionBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.optionCard;
      MaterialCardView optionCard = ViewBindings.findChildViewById(rootView, id);
      if (optionCard == null) {
        break missingId;
      }

      id = R.id.optionText;
      AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ItemOptionBinding((ConstraintLayout) rootView, optionCard, optionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
