/*
 * Binds the views of the item_badge layout into final fields. inflate creates the layout and hands
 * its root to bind, which looks up each required child by id and throws on the first one missing.
 * contentRoot is the root itself, and the other children are looked up under it.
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

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBadge;

  /**
   * Same object as rootView. bind takes it from the cast of the root rather than from a lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final AppCompatImageView ivBadgeImage;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

  @NonNull
  public final AppCompatTextView tvBadgeName;

  @NonNull
  public final AppCompatTextView tvRewardDetails;

  /**
   * viewBottom, viewCircleCenter and viewTop are kept as plain View, so bind applies no cast to
   * them and any view class in the layout is accepted.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCircleCenter;

  @NonNull
  public final View viewTop;

  private ItemBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBadge,
      @NonNull ConstraintLayout contentRoot, @NonNull AppCompatImageView ivBadgeImage,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivWhatsApp,
      @NonNull AppCompatTextView tvBadgeName, @NonNull AppCompatTextView tvRewardDetails,
      @NonNull View viewBottom, @NonNull View viewCircleCenter, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clBadge = clBadge;
    this.contentRoot = contentRoot;
    this.ivBadgeImage = ivBadgeImage;
    this.ivShare = ivShare;
    this.ivWhatsApp = ivWhatsApp;
    this.tvBadgeName = tvBadgeName;
    this.tvRewardDetails = tvRewardDetails;
    this.viewBottom = viewBottom;
    this.viewCircleCenter = viewCircleCenter;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only this three-argument inflate. parent must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item's own root, which bind
    // requires. Passing true would return parent instead.
    View root = inflater.inflate(AppResources.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // All nine looked-up children must be present, and contentRoot alone needs no check.
    missingId: {
      id = AppResources.ViewIds.clBadge;
      ConstraintLayout clBadge = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBadge == null) {
        break missingId;
      }

      // Cast without a lookup and without touching id. Only a root that is not a ConstraintLayout
      // can fail here, and it does so with ClassCastException.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.ivBadgeImage;
      AppCompatImageView ivBadgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeImage == null) {
        break missingId;
      }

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

      id = AppResources.ViewIds.tvBadgeName;
      AppCompatTextView tvBadgeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRewardDetails;
      AppCompatTextView tvRewardDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewCircleCenter;
      View viewCircleCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleCenter == null) {
        break missingId;
      }

      id = AppResources.view.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView in effect fills two arguments, once as the root and once as contentRoot, and both
      // are the same ConstraintLayout.
      return new ItemBadgeBinding((ConstraintLayout) rootView, clBadge, contentRoot, ivBadgeImage,
          ivShare, ivWhatsApp, tvBadgeName, tvRewardDetails, viewBottom, viewCircleCenter, viewTop);
    }
    // getResourceName converts the failing id to its resource name. If ivWhatsApp were absent, the
    // message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
