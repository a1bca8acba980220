/*
 * Binds the item_project_lesson_preview layout, whose root is itself the clRoot container, to nine
 * public view fields. bind casts the root first, then looks up eight children in a fixed order,
 * throwing a NullPointerException that names the first id it cannot find. inflate creates the
 * layout and delegates to bind. viewStart and viewEnd are typed only as View, so any view class
 * with those ids satisfies bind.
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
import com.google.android.material.card.MaterialCardView;

public final class PelneLinPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialCardView cvProject;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivProject;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A single guideline is required here; bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline verticalGuideline50;

  /**
   * Declared as plain View, so no cast can fail for it; only its presence is checked.
   */
  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * Private constructor that only stores references; no view is changed here.
   */
  private PelneLinPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull MaterialCardView cvProject,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivProject,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline verticalGuideline50, @NonNull View viewEnd, @NonNull View viewStart) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cvProject = cvProject;
    this.ivLock = ivLock;
    this.ivProject = ivProject;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.verticalGuideline50 = verticalGuideline50;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelneLinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind then
    // casts.
    View root = inflater.inflate(AppResources.layout.item_project_lesson_preview, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelneLinPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and before id is assigned. A root of another type throws
      // ClassCastException here instead of reaching the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.cvProject;
      MaterialCardView cvProject = ViewBindings.findChildViewById(rootView, id);
      if (cvProject == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivProject;
      AppCompatImageView ivProject = ViewBindings.findChildViewById(rootView, id);
      if (ivProject == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      // Last lookup; the binding is built only when it succeeds.
      id = AppResources.view.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the private root and once as clRoot.
      return new PelneLinPreviewBinding((ConstraintLayout) rootView, clRoot, cvProject, ivLock,
          ivProject, tvTag, tvTitle, verticalGuideline50, viewEnd, viewStart);
    }
    // Example: with ivLock missing, cvProject is found, id stays at ViewIds.ivLock, and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
