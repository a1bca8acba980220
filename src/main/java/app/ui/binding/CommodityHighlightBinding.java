/*
 * Binds the commodity highlight item layout, exposing its image and text view once both are found
 * under the inflated root. There is only the three-argument inflate, so callers must supply parent
 * and attach flag. inflate feeds bind, which either returns a complete instance or throws naming
 * the missing id.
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

import com.fendavo.R;

public final class CommodityHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHighlight;

  @NonNull
  public final AppCompatTextView tvHighlight;

  private CommodityHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHighlight, @NonNull AppCompatTextView tvHighlight) {
    this.rootView = rootView;
    this.ivHighlight = ivHighlight;
    this.tvHighlight = tvHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommodityHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that a null parent works when attachToParent is false. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_commodity_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityHighlightBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // ivHighlight is checked before tvHighlight, so if both are absent the message names
    // ivHighlight.
    missingId: {
      id = R.id.ivHighlight;
      AppCompatImageView ivHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.tvHighlight;
      AppCompatTextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlight == null) {
        break missingId;
      }

      // The constructor runs only after both lookups returned non-null. The cast fails with
      // ClassCastException for a root of another type.
      return new CommodityHighlightBinding((ConstraintLayout) rootView, ivHighlight, tvHighlight);
    }
    // Reached only by a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
