/*
 * Binds the image picker dialog layout to nine typed children: two image views and two text views
 * named for camera and gallery, a title text, a divider view and three guidelines. inflate turns
 * the layout into views and passes the root to bind, and bind can also be given an existing tree.
 * The binding either holds all nine children or is never created, because bind throws at the first
 * child it cannot find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class ImagePickerDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the public fields it is never looked up by id; bind only casts the
   * view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvGallery;

  @NonNull
  public final Guideline verticalGuidelineLeft4;

  @NonNull
  public final Guideline verticalGuidelineLeft50;

  @NonNull
  public final Guideline verticalGuidelineRight96;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ImagePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivGallery, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvGallery, @NonNull Guideline verticalGuidelineLeft4,
      @NonNull Guideline verticalGuidelineLeft50, @NonNull Guideline verticalGuidelineRight96,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineLeft50 = verticalGuidelineLeft50;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's own layout width and height attributes
   * are not turned into layout parameters. The caller decides where the view goes.
   */
  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the inflater returns the layout root that bind needs. A
   * non-null parent still supplies layout parameters, and attaching is done afterwards with
   * addView. That step needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_image_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // A null lookup uses break missingId to jump past the return to the single error exit below,
    // so no exception has to be raised inside the lookups.
    missingId: {
      id = AppResources.id.appCompatTextView;
      // The result is cast to the declared variable type, so a view of another class under this id
      // throws ClassCastException before the null check is reached.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivGallery;
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCamera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvGallery;
      AppCompatTextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineLeft4;
      Guideline verticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineLeft50;
      Guideline verticalGuidelineLeft50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft50 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root of the wrong type
      // therefore surfaces as ClassCastException only when no child is missing; otherwise the
      // missing-view exception comes first.
      return new ImagePickerDialogBinding((ConstraintLayout) rootView, appCompatTextView, ivCamera,
          ivGallery, tvCamera, tvGallery, verticalGuidelineLeft4, verticalGuidelineLeft50,
          verticalGuidelineRight96, viewLine);
    }
    // id still holds the last id tried, which is the failed one. getResourceName maps it to a
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
