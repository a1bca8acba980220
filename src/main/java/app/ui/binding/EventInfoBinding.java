/*
 * Binds the activity_event_info layout: a button, three images and two guidelines under a
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each child in a fixed order and constructs the binding only when
 * all six are present. Otherwise it throws with the first missing id's resource name, so callers
 * never see a binding with null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class EventInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. Callers typically hand it to setContentView or add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final AppCompatImageView blurredImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline96;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private EventInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton ctaButton,
      @NonNull AppCompatImageView blurredImage, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView image, @NonNull Guideline guideline4,
      @NonNull Guideline guideline96) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.blurredImage = blurredImage;
    this.closeImage = closeImage;
    this.image = image;
    this.guideline4 = guideline4;
    this.guideline96 = guideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached root, for example when the caller attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can produce matching LayoutParams.
    // Attachment happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_event_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventInfoBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    // Each break jumps past the return straight to the exception code, keeping one error path for
    // all six lookups.
    missingId: {
      // btnCTA is checked first, so if it is absent no other id is reported even when more views
      // are missing.
      id = AppResources.ViewIds.btnCTA;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBlurred;
      AppCompatImageView blurredImage = ViewBindings.findChildViewById(rootView, id);
      if (blurredImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
      if (guideline96 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after all
      // six children have been found.
      return new EventInfoBinding((ConstraintLayout) rootView, ctaButton, blurredImage, closeImage,
          image, guideline4, guideline96);
    }
    // Resolves the failing id to its resource name for a readable message. An unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
