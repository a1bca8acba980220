/*
 * Holds the three text views of the item_region layout under a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind. bind finds each text view among the root's
 * descendants and builds the instance, or throws naming the first id that is absent.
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

import com.fendavo.R;

public final class RegionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the id tvRegionCode. regionFlag and regionName likewise come from tvRegionFlag and
   * tvRegionName, so layout ids and field names differ.
   */
  @NonNull
  public final AppCompatTextView regionCode;

  @NonNull
  public final AppCompatTextView regionFlag;

  @NonNull
  public final AppCompatTextView regionName;

  private RegionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView regionCode, @NonNull AppCompatTextView regionFlag,
      @NonNull AppCompatTextView regionName) {
    this.rootView = rootView;
    this.regionCode = regionCode;
    this.regionFlag = regionFlag;
    this.regionName = regionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists, so callers always supply parent and the attach flag.
   * Attaching requires parent to be non-null.
   */
  @NonNull
  public static RegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the returned view is the layout's own root, which lets bind
    // cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvRegionCode;
      AppCompatTextView regionCode = ViewBindings.findChildViewById(rootView, id);
      if (regionCode == null) {
        break missingId;
      }

      id = R.id.tvRegionFlag;
      AppCompatTextView regionFlag = ViewBindings.findChildViewById(rootView, id);
      if (regionFlag == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when code and flag were both found.
      id = R.id.tvRegionName;
      AppCompatTextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      // All three arguments are text views, so passing them out of order still compiles but swaps
      // what each field shows.
      return new RegionItemBinding((ConstraintLayout) rootView, regionCode, regionFlag,
          regionName);
    }
    // getResourceName resolves the integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
