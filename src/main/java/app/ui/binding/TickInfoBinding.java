/*
 * Binds the tick info layout: a confirmation button, a tick image, a detail text, two vertical
 * guidelines and a top view, with the root also exposed as contentLayout. Both inflate overloads
 * end in bind. bind finds each child by ID in a fixed order and builds the binding only when none
 * is missing, otherwise throwing with the missing ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class TickInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton gotItButton;

  /**
   * Filled with the root view, not a looked-up child, so it matches getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView tickImage;

  @NonNull
  public final AppCompatTextView tickDetailText;

  /**
   * Guidelines are ordinary children for lookup purposes; both IDs must be present in the layout
   * or bind throws.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline96;

  @NonNull
  public final View topView;

  private TickInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton gotItButton,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView tickImage,
      @NonNull AppCompatTextView tickDetailText, @NonNull Guideline guideline4,
      @NonNull Guideline guideline96, @NonNull View topView) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.contentLayout = contentLayout;
    this.tickImage = tickImage;
    this.tickDetailText = tickDetailText;
    this.guideline4 = guideline4;
    this.guideline96 = guideline96;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; equivalent to calling the three-argument form
   * with null and false.
   */
  @NonNull
  public static TickInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_tick_info unattached and then adds the root to parent when attachToParent is
   * true, so parent must be non-null in that case.
   */
  @NonNull
  public static TickInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tick_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast both for contentLayout and for the root
   * field.
   */
  @NonNull
  public static TickInfoBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to the error below.
    int id;
    // Each null lookup breaks to the error below, with id left at the ID that failed; success
    // returns from inside the block.
    missingId: {
      id = R.id.btnGotIt;
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // The root is reused after btnGotIt has been checked, so a missing button is reported before
      // any cast problem.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivTick;
      AppCompatImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.tvTickDetail;
      AppCompatTextView tickDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tickDetailText == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
      if (guideline96 == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All lookups succeeded, so every argument is non-null.
      return new TickInfoBinding((ConstraintLayout) rootView, gotItButton, contentLayout, tickImage,
          tickDetailText, guideline4, guideline96, topView);
    }
    // Example: if btnGotIt, ivTick and tvTickDetail exist but verticalGuideline4 does not, the
    // message names R.id.verticalGuideline4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
