/*
 * Binds the item_how_trial_works layout to six typed fields: an icon, two text views and three
 * plain views. inflate creates the view tree and calls bind, which checks each child by id under
 * the root before the private constructor stores them. There is no parentless inflate overload, so
 * callers always pass a parent argument, which may be null only when not attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class ItemHowTrialWorksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivIcon;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final View viewBottom;

  public final View viewCircle;

  public final View viewTop;

  private ItemHowTrialWorksBinding(ConstraintLayout rootView, AppCompatImageView ivIcon,
      TextView tvSubTitle, TextView tvTitle, View viewBottom, View viewCircle, View viewTop) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewCircle = viewCircle;
    this.viewTop = viewTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails with NullPointerException naming the first absent child, in the order ivIcon,
   * tvSubTitle, tvTitle, viewBottom, viewCircle, viewTop; the ConstraintLayout cast runs only when
   * all six are found.
   */
  public static ItemHowTrialWorksBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewCircle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      id = AppResources.view.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ItemHowTrialWorksBinding((ConstraintLayout) rootView, ivIcon, tvSubTitle, tvTitle,
          viewBottom, viewCircle, viewTop);
    }
    // id holds the last value assigned before the break, e.g. viewCircle's if the first four
    // lookups succeeded and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemHowTrialWorksBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated item itself is returned and bound; parent only
    // supplies layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.item_how_trial_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
