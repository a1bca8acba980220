/*
 * Binds the views of the fragment_hint_video_dialog layout to final fields of an
 * OblaRiaDialogBinding, so the dialog code can use them without searching the tree again. Either
 * inflate overload builds the tree and calls bind. bind casts the root for both rootView and
 * container, then looks up five children in order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class OblaRiaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout hintNativeVideoContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private OblaRiaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout hintNativeVideoContainer,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.container = container;
    this.hintNativeVideoContainer = hintNativeVideoContainer;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OblaRiaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has none to build the root's layout parameters from, so those
    // XML attributes are not applied; the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OblaRiaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hint_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OblaRiaDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails with ClassCastException here, before any child
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.hintNativeVideoContainer;
      FrameLayout hintNativeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintNativeVideoContainer == null) {
        break missingId;
      }

      // If hintNativeVideoContainer exists but ivClose does not, the block exits here and the
      // exception names ivClose, leaving later IDs unchecked.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // Reached only once all five lookups returned non-null views.
      return new OblaRiaDialogBinding((ConstraintLayout) rootView, container,
          hintNativeVideoContainer, ivClose, tvTitle, verticalGuideline4, verticalGuideline96);
    }
    // id still holds the ID of the lookup that broke out, since each break directly follows its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
