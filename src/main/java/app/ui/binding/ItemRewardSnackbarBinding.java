/*
 * Gives typed access to the item_reward_snackbar views, which are inflated straight into a
 * container the caller supplies rather than under a root of their own. inflate adds those views to
 * the parent and then binds the parent itself. getRoot therefore returns the caller's container,
 * and the three fields are its descendants found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class ItemRewardSnackbarBinding implements ViewBinding {
  /**
   * Typed View, not ConstraintLayout, because it is whatever container was passed in or bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView rewardPointsText;

  private ItemRewardSnackbarBinding(@NonNull View rootView, @NonNull ConstraintLayout parentLayout,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView rewardPointsText) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.messageText = messageText;
    this.rewardPointsText = rewardPointsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a NullPointerException with the message parent up front, since
    // @NonNull alone does not stop null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the parent. The view it returns is
    // ignored, and the parent is what gets bound.
    inflater.inflate(AppResources.layout.item_reward_snackbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemRewardSnackbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block with its id.
    int id;
    missingId: {
      // The id parentView is stored in the parentLayout field, and tvMessage and tvRewardPoints
      // below are likewise renamed, so search by id when tracing a field to the layout.
      id = AppResources.ViewIds.parentView;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMessage;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRewardPoints;
      AppCompatTextView rewardPointsText = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsText == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind works on any container that holds the three children.
      return new ItemRewardSnackbarBinding(rootView, parentLayout, messageText, rewardPointsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
