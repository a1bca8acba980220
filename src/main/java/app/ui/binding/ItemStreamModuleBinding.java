/*
 * Binds the item_stream_module layout to typed fields for its module header, details area,
 * activity list and guidelines. inflate builds the views and calls bind, which resolves each child
 * by id under the root and passes them to the private constructor. The container field is not
 * looked up: it is the root view itself, so container and getRoot() return the same object. Any
 * other child that cannot be found makes bind throw, so no instance holds a null View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class ItemStreamModuleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clDetails;

  public final ConstraintLayout clModuleInfo;

  /**
   * Same object as rootView, not a separate child; bind sets it from the cast root.
   */
  public final ConstraintLayout container;

  public final AppCompatImageView ivExpandCollapse;

  public final AppCompatImageView ivModule;

  public final RecyclerView rvActivities;

  public final AppCompatTextView tvDuration;

  public final AppCompatTextView tvTitle;

  public final Guideline verticalGuidelineLeft4;

  public final Guideline verticalGuidelineLeft96;

  public final View viewTop;

  private ItemStreamModuleBinding(ConstraintLayout rootView, ConstraintLayout clDetails,
      ConstraintLayout clModuleInfo, ConstraintLayout container,
      AppCompatImageView ivExpandCollapse, AppCompatImageView ivModule,
      RecyclerView rvActivities, AppCompatTextView tvDuration, AppCompatTextView tvTitle,
      Guideline verticalGuidelineLeft4, Guideline verticalGuidelineLeft96, View viewTop) {
    this.rootView = rootView;
    this.clDetails = clDetails;
    this.clModuleInfo = clModuleInfo;
    this.container = container;
    this.ivExpandCollapse = ivExpandCollapse;
    this.ivModule = ivModule;
    this.rvActivities = rvActivities;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineLeft96 = verticalGuidelineLeft96;
    this.viewTop = viewTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stops at the first missing child. rootView must be a ConstraintLayout, and this cast happens
   * partway through, right after clModuleInfo is found, rather than after every lookup.
   */
  public static ItemStreamModuleBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.clDetails;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clModuleInfo;
      ConstraintLayout clModuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (clModuleInfo == null) {
        break missingId;
      }

      // No id lookup or null check, since the root itself is used. If rootView is not a
      // ConstraintLayout this throws ClassCastException here, before any later child is checked;
      // e.g. a FrameLayout root that has clDetails and clModuleInfo but lacks ivModule fails with
      // ClassCastException, not the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id changes again from here, so a failure message never reports container; being the root,
      // it cannot be missing.
      id = AppResources.ViewIds.ivExpandCollapse;
      AppCompatImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivModule;
      AppCompatImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvActivities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineLeft4;
      Guideline verticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineLeft96;
      Guideline verticalGuidelineLeft96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft96 == null) {
        break missingId;
      }

      id = AppResources.view.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it already passed the same cast at the
      // container step, so this one cannot fail.
      return new ItemStreamModuleBinding((ConstraintLayout) rootView, clDetails, clModuleInfo,
          container, ivExpandCollapse, ivModule, rvActivities, tvDuration, tvTitle,
          verticalGuidelineLeft4, verticalGuidelineLeft96, viewTop);
    }
    // Example: clDetails, clModuleInfo and ivExpandCollapse found but ivModule absent leaves id at
    // ivModule's, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemStreamModuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as the item view itself for bind; parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_stream_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
