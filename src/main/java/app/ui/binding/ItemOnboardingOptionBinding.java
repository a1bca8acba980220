/*
 * Gives typed access to the item_onboarding_question_box_option layout, one option row holding an
 * icon and a text inside a nested ConstraintLayout. inflate builds the row detached, attaches it
 * to parent only when asked, and bind looks up the three children in order, returning them
 * together or throwing with the name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ItemOnboardingOptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the row's root itself, not a found child.
   */
  public final ConstraintLayout rootLayout;

  /**
   * The inner container found by clSubParent, distinct from the root.
   */
  public final ConstraintLayout subParent;

  public final AppCompatImageView ivOnboardingQuestionIcon;

  public final AppCompatTextView tvOptionText;

  private ItemOnboardingOptionBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      ConstraintLayout subParent, AppCompatImageView ivQuestionIcon, AppCompatTextView tvOptionText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.subParent = subParent;
    this.ivOnboardingQuestionIcon = ivQuestionIcon;
    this.tvOptionText = tvOptionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOnboardingOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the row's own root for bind; when attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_onboarding_question_box_option, parent, 
      false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOnboardingOptionBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, so a root of another type fails with ClassCastException before any id lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clSubParent;
      ConstraintLayout subParent = ViewBindings.findChildViewById(rootView, id);
      if (subParent == null) {
        break missingId;
      }

      // The field ivOnboardingQuestionIcon is filled from the id of the same name.
      id = R.id.ivOnboardingQuestionIcon;
      AppCompatImageView ivQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionIcon == null) {
        break missingId;
      }

      id = R.id.tvOptionText;
      AppCompatTextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionText == null) {
        break missingId;
      }

      return new ItemOnboardingOptionBinding((ConstraintLayout) rootView, rootLayout, subParent,
          ivQuestionIcon, tvOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
