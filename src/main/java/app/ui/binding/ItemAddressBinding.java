/*
 * Binds one address item layout to a holder of typed references: three buttons, a radio button,
 * six text views and a guideline. inflate builds R.layout.item_address, attaches it to parent if
 * asked, and passes the root to bind. bind checks all eleven required children in a fixed order
 * and throws with the resource name of the first missing id. Only when all eleven are found does
 * it cast the root and build the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditAddress;

  @NonNull
  public final AppCompatButton btnRemoveAddress;

  @NonNull
  public final AppCompatButton btnUseAddress;

  /**
   * Filled from the view with id rb, not an id named radioButton. A rename on either side must
   * keep that lookup in step.
   */
  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final AppCompatTextView tvBuildingAndLocality;

  @NonNull
  public final AppCompatTextView tvCityAndState;

  @NonNull
  public final AppCompatTextView tvPincode;

  @NonNull
  public final AppCompatTextView tvRecentlyUsed;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserPhone;

  /**
   * Required by bind like every other child, even though a guideline is never drawn.
   */
  @NonNull
  public final Guideline verticalGuideline50;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditAddress, @NonNull AppCompatButton btnRemoveAddress,
      @NonNull AppCompatButton btnUseAddress, @NonNull MaterialRadioButton radioButton,
      @NonNull AppCompatTextView tvBuildingAndLocality, @NonNull AppCompatTextView tvCityAndState,
      @NonNull AppCompatTextView tvPincode, @NonNull AppCompatTextView tvRecentlyUsed,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserPhone,
      @NonNull Guideline verticalGuideline50) {
    this.rootView = rootView;
    this.btnEditAddress = btnEditAddress;
    this.btnRemoveAddress = btnRemoveAddress;
    this.btnUseAddress = btnUseAddress;
    this.radioButton = radioButton;
    this.tvBuildingAndLocality = tvBuildingAndLocality;
    this.tvCityAndState = tvCityAndState;
    this.tvPincode = tvPincode;
    this.tvRecentlyUsed = tvRecentlyUsed;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.verticalGuideline50 = verticalGuideline50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form here. With a non-null parent and attachToParent false, the root
   * gets layout params built from parent but is not added to it.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent for layout params and the
    // returned view is the item's own root.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnEditAddress;
      AppCompatButton btnEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAddress == null) {
        break missingId;
      }

      id = R.id.btnRemoveAddress;
      AppCompatButton btnRemoveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAddress == null) {
        break missingId;
      }

      id = R.id.btnUseAddress;
      AppCompatButton btnUseAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnUseAddress == null) {
        break missingId;
      }

      // The lookup id is rb while the field is radioButton, so searching the layout for a
      // radioButton id finds nothing.
      id = R.id.rb;
      // If the view under rb is not a MaterialRadioButton, the assignment throws
      // ClassCastException instead of breaking out.
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvBuildingAndLocality;
      AppCompatTextView tvBuildingAndLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingAndLocality == null) {
        break missingId;
      }

      id = R.id.tvCityAndState;
      AppCompatTextView tvCityAndState = ViewBindings.findChildViewById(rootView, id);
      if (tvCityAndState == null) {
        break missingId;
      }

      id = R.id.tvPincode;
      AppCompatTextView tvPincode = ViewBindings.findChildViewById(rootView, id);
      if (tvPincode == null) {
        break missingId;
      }

      id = R.id.tvRecentlyUsed;
      AppCompatTextView tvRecentlyUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyUsed == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      AppCompatTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      // The root cast happens only here, after all eleven lookups succeed, so a missing child is
      // reported even when the root is not a ConstraintLayout.
      return new ItemAddressBinding((ConstraintLayout) rootView, btnEditAddress, btnRemoveAddress,
          btnUseAddress, radioButton, tvBuildingAndLocality, tvCityAndState, tvPincode,
          tvRecentlyUsed, tvUserName, tvUserPhone, verticalGuideline50);
    }
    // For example, if only tvPincode is absent, the first six checks pass, id holds
    // R.id.tvPincode, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
