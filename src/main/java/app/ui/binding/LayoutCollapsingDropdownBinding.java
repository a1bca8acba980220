/*
 * Wraps an already inflated collapsing-dropdown header in typed fields for its header layout, its
 * arrow and its two texts. bind looks up the four ids in a fixed order and leaves the labeled
 * block at the first miss. Only one name, the earliest missing, appears in the thrown message.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Typed references for an included layout_cardview_collapsing_dropdown. This class has no inflate
 * method, so bind must be given the included root, a ConstraintLayout.
 */
public final class LayoutCollapsingDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutCollapsingDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivArrow = ivArrow;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollapsingDropdownBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the view that failed. For
    // example, with clHeader present and both ivArrow and tvTitle missing, the checks stop at
    // ivArrow and the message names ivArrow.
    int id;
    missingId: {
      id = R.id.clHeader;
      // The generic lookup casts to the assigned type. A view with this id that is not a
      // ConstraintLayout therefore throws ClassCastException here rather than counting as missing.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCollapsingDropdownBinding((ConstraintLayout) rootView, clHeader, ivArrow,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
