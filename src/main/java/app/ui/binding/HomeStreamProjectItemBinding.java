/*
 * Binds the views of the item_home_stream_project layout so that code filling a list item can
 * reach the card, images, texts and spacer views directly. inflate inflates the layout, attaches
 * it to the parent only if asked, and then calls bind. bind casts the root, looks up each
 * remaining child by ID in a fixed order, and builds the binding only when every lookup has
 * succeeded. If any child is absent, bind throws and names it, so a returned instance never holds
 * a null field.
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

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class HomeStreamProjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind uses the root cast to ConstraintLayout for both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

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

  @NonNull
  public final Guideline verticalGuideline50;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  private HomeStreamProjectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView cvProject,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivProject,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline verticalGuideline50, @NonNull View viewEnd, @NonNull View viewStart) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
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
  public static HomeStreamProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item root itself; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_home_stream_project, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added before bind,
      // so it stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStreamProjectItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before any
      // child lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cvProject;
      MaterialCardView cvProject = ViewBindings.findChildViewById(rootView, id);
      if (cvProject == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivProject;
      AppCompatImageView ivProject = ViewBindings.findChildViewById(rootView, id);
      if (ivProject == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Guidelines are required like the other children, so removing this one from the layout
      // makes bind throw even if no code reads the field.
      id = R.id.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The first two arguments are the same root object, cast again here.
      return new HomeStreamProjectItemBinding((ConstraintLayout) rootView, contentLayout, cvProject,
          ivLock, ivProject, tvTag, tvTitle, verticalGuideline50, viewEnd, viewStart);
    }
    // id still names the lookup that failed: if cvProject, ivLock and ivProject are found but
    // tvTag is not, the message ends in id/tvTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
