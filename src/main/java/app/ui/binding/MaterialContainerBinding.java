/*
 * Binds the item_material_container layout to typed fields. inflate creates the tree and hands its
 * root to bind. bind then finds thirteen required children in a fixed order and builds the binding
 * only when every one is present. The views under viewCircleBottom and viewCircleTop are each
 * passed to IconCircleBinding.bind and kept as nested bindings rather than plain views. The first
 * lookup that returns null ends the sequence with a NullPointerException naming that ID, so later
 * lookups are not attempted.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class MaterialContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnExpandMaterial;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Built from the view with ID viewCircleBottom, not from a view found under this field's own
   * name.
   */
  @NonNull
  public final IconCircleBinding circleBottom;

  @NonNull
  public final IconCircleBinding circleTop;

  @NonNull
  public final AppCompatImageView ivCourseIcon;

  /**
   * Found under the layout ID mcv, so the field name and the ID differ.
   */
  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final Guideline verticalGuidelineLeft4;

  @NonNull
  public final Guideline verticalGuidelineRight96;

  @NonNull
  public final View viewBottomChild;

  @NonNull
  public final View viewBottomParent;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewTop;

  private MaterialContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnExpandMaterial, @NonNull ConstraintLayout constraintLayout,
      @NonNull IconCircleBinding circleBottom, @NonNull IconCircleBinding circleTop,
      @NonNull AppCompatImageView ivCourseIcon, @NonNull MaterialCardView materialCard,
      @NonNull RecyclerView rvMaterial, @NonNull Guideline verticalGuidelineLeft4,
      @NonNull Guideline verticalGuidelineRight96, @NonNull View viewBottomChild,
      @NonNull View viewBottomParent, @NonNull View viewCenter, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnExpandMaterial = btnExpandMaterial;
    this.constraintLayout = constraintLayout;
    this.circleBottom = circleBottom;
    this.circleTop = circleTop;
    this.ivCourseIcon = ivCourseIcon;
    this.materialCard = materialCard;
    this.rvMaterial = rvMaterial;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
    this.viewBottomChild = viewBottomChild;
    this.viewBottomParent = viewBottomParent;
    this.viewCenter = viewCenter;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so that bind receives the inflated root instead of
    // parent. parent is passed only so the root's layout parameters suit it, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_material_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the absent
        // view. For example, if rvMaterial and viewCenter are both missing, the sequence stops at
        // rvMaterial because it is checked earlier, and only rvMaterial appears in the message.
        missingId: {
      id = AppResources.ViewIds.btnExpandMaterial;
      AppCompatTextView btnExpandMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandMaterial == null) {
        break missingId;
      }

      id = AppResources.ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCourseIcon;
      AppCompatImageView ivCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mcv;
      MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvMaterial;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineLeft4;
      Guideline verticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewBottomChild;
      View viewBottomChild = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomChild == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewBottomParent;
      View viewBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomParent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The null check comes before IconCircleBinding.bind, so that call only ever receives a
      // found view; its result becomes circleBottom.
      id = AppResources.ViewIds.viewCircleBottom;
      View viewCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleBottom == null) {
        break missingId;
      }
      IconCircleBinding circleBottom = IconCircleBinding.bind(viewCircleBottom);

      id = AppResources.ViewIds.viewCircleTop;
      View viewCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleTop == null) {
        break missingId;
      }
      IconCircleBinding circleTop = IconCircleBinding.bind(viewCircleTop);

      id = AppResources.view.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameters, which differs from the
      // lookup order above. The cast requires the root to be a ConstraintLayout.
      return new MaterialContainerBinding((ConstraintLayout) rootView, btnExpandMaterial,
          constraintLayout, circleBottom, circleTop, ivCourseIcon, materialCard, rvMaterial,
          verticalGuidelineLeft4, verticalGuidelineRight96, viewBottomChild, viewBottomParent,
          viewCenter, viewTop);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
