/*
 * Gives typed access to a project list item: four image views, two cards, two text views, two
 * plain views, and the root under two names. inflate builds the tree and hands it to bind. bind
 * casts the root first, then resolves the ten children by id in a fixed order and stops at the
 * first one absent. Every field is final and is set once by the private constructor, which only
 * bind calls.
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

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class ProjectItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; being public, it lets callers reach the root
   * as a typed field as well as through getRoot.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatImageView ivCompleted;

  @NonNull public final AppCompatImageView ivLock;

  @NonNull public final AppCompatImageView ivNext;

  @NonNull public final AppCompatImageView ivPelneLinIcon;

  @NonNull public final MaterialCardView mcv;

  @NonNull public final MaterialCardView mcvLockBg;

  @NonNull public final AppCompatTextView tvPelneLinName;

  @NonNull public final AppCompatTextView tvTag;

  /**
   * viewBottom and viewTop are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull public final View viewBottom;

  @NonNull public final View viewTop;

  private ProjectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView ivCompleted,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPelneLinIcon, @NonNull MaterialCardView mcv,
      @NonNull MaterialCardView mcvLockBg, @NonNull AppCompatTextView tvPelneLinName,
      @NonNull AppCompatTextView tvTag, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivCompleted = ivCompleted;
    this.ivLock = ivLock;
    this.ivNext = ivNext;
    this.ivPelneLinIcon = ivPelneLinIcon;
    this.mcv = mcv;
    this.mcvLockBg = mcvLockBg;
    this.tvPelneLinName = tvPelneLinName;
    this.tvTag = tvTag;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the call returns the
    // item's own root, then adds that root itself when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectItemBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of producing a missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookup order decides which view is reported: with ivLock and mcv both absent, the break at
      // ivLock comes first and mcv is never checked.
      id = AppResources.ViewIds.ivCompleted;
      AppCompatImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivPelneLinIcon;
      AppCompatImageView ivPelneLinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPelneLinIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mcv;
      MaterialCardView mcv = ViewBindings.findChildViewById(rootView, id);
      if (mcv == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mcvLockBg;
      MaterialCardView mcvLockBg = ViewBindings.findChildViewById(rootView, id);
      if (mcvLockBg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPelneLinName;
      AppCompatTextView tvPelneLinName = ViewBindings.findChildViewById(rootView, id);
      if (tvPelneLinName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = AppResources.view.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ProjectItemBinding((ConstraintLayout) rootView, rootLayout, ivCompleted, ivLock,
          ivNext, ivPelneLinIcon, mcv, mcvLockBg, tvPelneLinName, tvTag, viewBottom,
          viewTop);
    }
    // Reached only by a break, when id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
