/*
 * Binds an item layout to nine typed child views: a card, a star icon, a shimmer container, three
 * text views, two guidelines and a plain view. inflate creates the view tree from a layout
 * resource and calls bind, which finds each child by id under the root and passes them to the
 * private constructor; getRoot returns that root. A child that cannot be found stops bind with an
 * exception naming it, so every View field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemVelmeVoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialCardView btnOpenVelmeVo;

  public final AppCompatImageView ivStar;

  /**
   * Found and stored like any other child; its shimmer effect is neither started nor stopped here.
   */
  public final ShimmerFrameLayout shimmerFrameLayout;

  public final AppCompatTextView tvMaterialType;

  public final AppCompatTextView tvRewardPoints;

  public final AppCompatTextView tvTitle;

  public final Guideline verticalGuidelineLeft4;

  public final Guideline verticalGuidelineRight96;

  public final View viewCircle;

  /**
   * Only bind calls this, passing the cast root and nine views that all passed their null checks.
   */
  private ItemVelmeVoBinding(ConstraintLayout rootView, MaterialCardView btnOpenVelmeVo,
      AppCompatImageView ivStar, ShimmerFrameLayout shimmerFrameLayout,
      AppCompatTextView tvMaterialType, AppCompatTextView tvRewardPoints,
      AppCompatTextView tvTitle, Guideline verticalGuidelineLeft4,
      Guideline verticalGuidelineRight96, View viewCircle) {
    this.rootView = rootView;
    this.btnOpenVelmeVo = btnOpenVelmeVo;
    this.ivStar = ivStar;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvMaterialType = tvMaterialType;
    this.tvRewardPoints = tvRewardPoints;
    this.tvTitle = tvTitle;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
    this.viewCircle = viewCircle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and the first null ends them; rootView must be a ConstraintLayout,
   * and its cast runs only after all nine lookups succeed.
   */
  public static ItemVelmeVoBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.btnOpenVelmeVo;
      MaterialCardView btnOpenVelmeVo = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVelmeVo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMaterialType;
      AppCompatTextView tvMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialType == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRewardPoints;
      AppCompatTextView tvRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoints == null) {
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

      id = AppResources.ViewIds.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewCircle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      return new ItemVelmeVoBinding((ConstraintLayout) rootView, btnOpenVelmeVo, ivStar,
          shimmerFrameLayout, tvMaterialType, tvRewardPoints, tvTitle, verticalGuidelineLeft4,
          verticalGuidelineRight96, viewCircle);
    }
    // id still names the child whose lookup failed; e.g. if btnOpenVelmeVo and ivStar are found
    // but shimmerFrameLayout is not, the message ends with shimmerFrameLayout's resource name. An
    // id these resources do not know makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemVelmeVoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the new item view, not the parent, and bind gets
    // the root it expects; parent still supplies layout params.
    View root = inflater.inflate(AppResources.layout.item_code_lesson, parent, false);
    // With attachToParent true, a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
