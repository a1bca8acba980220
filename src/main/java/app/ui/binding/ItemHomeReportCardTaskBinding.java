/*
 * Binds one item_home_report_card_task layout to typed references: the root as contentLayout, an
 * animation view, two cards, three images, two texts and three plain views. inflate builds the
 * layout, attaches it to parent if asked, and hands the root to bind. bind casts the root first
 * and then checks eleven children in a fixed order. It throws with the resource name of the first
 * missing id or returns a holder with every field set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHomeReportCardTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view with id currentTaskLottie; the field name and the id differ.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final MaterialCardView cvDetail;

  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Plain View type, so any view class under this id passes bind.
   */
  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewStart;

  /**
   * Private, so only bind creates instances, and it does so after every lookup has passed.
   */
  private ItemHomeReportCardTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView lottieAnimation,
      @NonNull MaterialCardView cvDetail, @NonNull MaterialCardView cvIcon,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivTick, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewEnd, @NonNull View viewMiddle,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lottieAnimation = lottieAnimation;
    this.cvDetail = cvDetail;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.ivTick = ivTick;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewEnd = viewEnd;
    this.viewMiddle = viewMiddle;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeReportCardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the returned view is
    // the item root, not parent.
    View root = inflater.inflate(R.layout.item_home_report_card_task, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeReportCardTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The id searched is currentTaskLottie. A layout that names this view lottieAnimation fails
      // here.
      id = R.id.currentTaskLottie;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.cvDetail;
      MaterialCardView cvDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvDetail == null) {
        break missingId;
      }

      id = R.id.cvIcon;
      MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewMiddle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and contentLayout hold the same
      // view.
      return new ItemHomeReportCardTaskBinding((ConstraintLayout) rootView, contentLayout,
          lottieAnimation, cvDetail, cvIcon, ivIcon, ivRight, ivTick, tvSubtitle, tvTitle, viewEnd,
          viewMiddle, viewStart);
    }
    // For example, if ivTick is absent but the five views before it are present, id holds
    // R.id.ivTick and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
