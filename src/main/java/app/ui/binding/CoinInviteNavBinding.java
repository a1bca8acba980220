/*
 * Wraps an already inflated view whose root is a ConstraintLayout holding three image views,
 * ivCoin, ivInvite and ivNav. There is no inflate method, so callers build the view tree
 * themselves and pass its root to bind, which throws if any of the three ids is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class CoinInviteNavBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, kept under a second name for the root.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView ivCoin;

  public final AppCompatImageView ivInvite;

  public final AppCompatImageView ivNav;

  private CoinInviteNavBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      AppCompatImageView ivCoin, AppCompatImageView ivInvite, AppCompatImageView ivNav) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivCoin = ivCoin;
    this.ivInvite = ivInvite;
    this.ivNav = ivNav;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CoinInviteNavBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      AppCompatImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivNav;
      AppCompatImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
        break missingId;
      }

      return new CoinInviteNavBinding((ConstraintLayout) rootView, rootLayout, ivCoin, ivInvite,
          ivNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
