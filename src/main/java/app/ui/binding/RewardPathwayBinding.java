/*
 * Binds the item_reward_pathway layout to three typed child views and its ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which checks each child in turn and throws a
 * NullPointerException naming the first absent id. A returned binding therefore always has all
 * three fields set.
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

import com.fendavo.AppResources;

public final class RewardPathwayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPathway;

  @NonNull
  public final AppCompatTextView tvPathwaySubtitle;

  @NonNull
  public final AppCompatTextView tvPathwayTitle;

  private RewardPathwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPathway, @NonNull AppCompatTextView tvPathwaySubtitle,
      @NonNull AppCompatTextView tvPathwayTitle) {
    this.rootView = rootView;
    this.ivPathway = ivPathway;
    this.tvPathwaySubtitle = tvPathwaySubtitle;
    this.tvPathwayTitle = tvPathwayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPathwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with layout params from parent; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.item_reward_pathway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardPathwayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is set before each lookup, finding ivPathway and tvPathwaySubtitle but not
    // tvPathwayTitle leaves id at tvPathwayTitle's id when the break runs.
    missingId: {
      id = AppResources.ViewIds.ivPathway;
      AppCompatImageView ivPathway = ViewBindings.findChildViewById(rootView, id);
      if (ivPathway == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPathwaySubtitle;
      AppCompatTextView tvPathwaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPathwaySubtitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPathwayTitle;
      AppCompatTextView tvPathwayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPathwayTitle == null) {
        break missingId;
      }

      // The cast happens only after all three children are found, so a non-ConstraintLayout root
      // throws ClassCastException here rather than the missing-view error.
      return new RewardPathwayBinding((ConstraintLayout) rootView, ivPathway, tvPathwaySubtitle,
          tvPathwayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
