/*
 * Binds an existing share layout, exposing its two image views, a text label, two guidelines and
 * two plain View children as fields. Unlike the other bindings here, it has no inflate method, so
 * the caller must supply a root that is a ConstraintLayout. bind resolves the seven children in a
 * fixed order and stops at the first one missing, throwing NullPointerException with that view's
 * resource name. Otherwise all fields are non-null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both; it gives
   * public access to the root as a ConstraintLayout besides getRoot.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final Guideline verticalGuideline50;

  @NonNull
  public final Guideline verticalGuideline75;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineTwo;

  private ShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivWhatsApp,
      @NonNull AppCompatTextView tvShare, @NonNull Guideline verticalGuideline50,
      @NonNull Guideline verticalGuideline75, @NonNull View viewLineOne,
      @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivShare = ivShare;
    this.ivWhatsApp = ivWhatsApp;
    this.tvShare = tvShare;
    this.verticalGuideline50 = verticalGuideline50;
    this.verticalGuideline75 = verticalGuideline75;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than with the missing-view error.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = AppResources.ViewIds.ivShare;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivWhatsApp;
      AppCompatImageView ivWhatsApp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvShare;
      AppCompatTextView tvShare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline50;
      Guideline verticalGuideline50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline75;
      Guideline verticalGuideline75 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline75 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewLineOne;
      // viewLineOne and viewLineTwo are held as plain View with no cast, so any view type carrying
      // these ids is accepted.
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewLineTwo;
      View viewLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTwo == null) {
        break missingId;
      }

      return new ShareBinding((ConstraintLayout) rootView, layout, ivShare, ivWhatsApp, tvShare,
          verticalGuideline50, verticalGuideline75, viewLineOne, viewLineTwo);
    }
    // id still holds the last value set before the break. For example, if tvShare is absent,
    // ivShare and ivWhatsApp were found and the message names tvShare's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
