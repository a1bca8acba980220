/*
 * Binds the item_try_app layout. inflate creates the tree under an optional parent, and bind
 * resolves eight required children. The views under viewCircleBottom and viewCircleTop are passed
 * to IconCircleBinding.bind and kept as nested bindings. A missing child ends bind with a
 * NullPointerException naming that child's ID, while a complete set yields a binding over the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class TryAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTryGame;

  @NonNull
  public final IconCircleBinding circleBottom;

  @NonNull
  public final IconCircleBinding circleTop;

  /**
   * Found under the layout ID mcv, not under this field's name.
   */
  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final AppCompatTextView tvTry;

  @NonNull
  public final View viewBottomChild;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewTop;

  private TryAppBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTryGame,
      @NonNull IconCircleBinding circleBottom, @NonNull IconCircleBinding circleTop,
      @NonNull MaterialCardView materialCard, @NonNull AppCompatTextView tvTry,
      @NonNull View viewBottomChild, @NonNull View viewCenter, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clTryGame = clTryGame;
    this.circleBottom = circleBottom;
    this.circleTop = circleTop;
    this.materialCard = materialCard;
    this.tvTry = tvTry;
    this.viewBottomChild = viewBottomChild;
    this.viewCenter = viewCenter;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root rather than parent. It is
    // added by hand when asked, and parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.item_try_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryAppBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so breaking out of this labeled block leaves id naming
        // the first absent view in this order.
        missingId: {
      id = AppResources.ViewIds.clTryGame;
      ConstraintLayout clTryGame = ViewBindings.findChildViewById(rootView, id);
      if (clTryGame == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mcv;
      MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTry;
      AppCompatTextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewBottomChild;
      View viewBottomChild = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomChild == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewCircleBottom;
      View viewCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleBottom == null) {
        break missingId;
      }
      // IconCircleBinding.bind runs only after the null check above, so it never receives a
      // missing view.
      IconCircleBinding circleBottom = IconCircleBinding.bind(viewCircleBottom);

      id = AppResources.ViewIds.viewCircleTop;
      View viewCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleTop == null) {
        break missingId;
      }
      IconCircleBinding circleTop = IconCircleBinding.bind(viewCircleTop);

      id = AppResources.view.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Argument order must match the constructor,
      // which lists circleBottom and circleTop before materialCard even though those two are
      // looked up later.
      return new TryAppBinding((ConstraintLayout) rootView, clTryGame, circleBottom, circleTop,
          materialCard, tvTry, viewBottomChild, viewCenter, viewTop);
    }
    // Only a break reaches here; the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
