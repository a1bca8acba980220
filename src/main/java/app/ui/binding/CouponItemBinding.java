/*
 * Gives typed access to the two text views of a coupon list item. inflate creates the tree from
 * the item layout and passes it to bind, which finds the code and discount views by id. The
 * binding is built only when both exist.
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

public final class CouponItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView tvCouponCode;

  @NonNull public final AppCompatTextView tvCouponDiscount;

  private CouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCouponCode, @NonNull AppCompatTextView tvCouponDiscount) {
    this.rootView = rootView;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponDiscount = tvCouponDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through the addView call
    // below when it is requested.
    View root = inflater.inflate(AppResources.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    // If the code view is missing, the discount view is never looked up, and the error names the
    // code view's id.
    missingId: {
      id = AppResources.ViewIds.tvCouponCode;
      AppCompatTextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCouponDiscount;
      AppCompatTextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after both lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new CouponItemBinding((ConstraintLayout) rootView, tvCouponCode, tvCouponDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
