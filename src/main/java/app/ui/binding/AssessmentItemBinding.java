/*
 * Wraps an assessment-item row in typed references to its child views, so callers reach each child
 * through a field instead of calling findViewById. inflate builds the row from
 * R.layout.item_assessment_activity and passes it to bind. bind looks up every required child by
 * resource ID in a fixed order, then either returns a fully populated binding or throws on the
 * first ID it cannot find. All fields are final and are set once by the private constructor, which
 * only bind calls; the instance holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class AssessmentItemBinding implements ViewBinding {
  /**
   * The row's root, kept private and exposed through getRoot. It is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root itself: bind casts rootView instead of looking it up, so container ==
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView currentTaskLottie;

  /**
   * Field names differ from the layout IDs they come from: detailCard is found under R.id.cvDetail
   * and iconCard under R.id.cvIcon. To trace a field back to the layout, search bind for its ID.
   */
  @NonNull
  public final MaterialCardView detailCard;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView tickIcon;

  @NonNull
  public final LinearLayoutCompat detailLayout;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View circleView;

  @NonNull
  public final View rightView;

  @NonNull
  public final View topView;

  private AssessmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView currentTaskLottie,
      @NonNull MaterialCardView detailCard, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatImageView tickIcon, @NonNull LinearLayoutCompat detailLayout,
      @NonNull AppCompatTextView startDate, @NonNull AppCompatTextView tag,
      @NonNull AppCompatTextView title, @NonNull View bottomView, @NonNull View circleView,
      @NonNull View rightView, @NonNull View topView) {
    this.rootView = rootView;
    this.container = container;
    this.currentTaskLottie = currentTaskLottie;
    this.detailCard = detailCard;
    this.iconCard = iconCard;
    this.icon = icon;
    this.rightIcon = rightIcon;
    this.tickIcon = tickIcon;
    this.detailLayout = detailLayout;
    this.startDate = startDate;
    this.tag = tag;
    this.title = title;
    this.bottomView = bottomView;
    this.circleView = circleView;
    this.rightView = rightView;
    this.topView = topView;
  }

  /**
   * Returns the same root that was given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout params. The method
   * then adds the view itself when attachToParent is true. Attaching therefore needs a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static AssessmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assessment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated row. rootView must be a ConstraintLayout, otherwise the cast on the
   * first line of the block throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static AssessmentItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the block it names exactly
    // the view that was missing.
    int id;
    // Each lookup that returns null leaves the labeled block early, and the return is reached only
    // when all 14 lookups succeed. Lookups run in source order, so if both R.id.ivTick and
    // R.id.viewTop were absent, ivTick would be the one reported.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.currentTaskLottie;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view with this ID but a different class throws
      // ClassCastException here rather than being reported as missing.
      LottieAnimationView currentTaskLottie = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskLottie == null) {
        break missingId;
      }

      id = R.id.cvDetail;
      MaterialCardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.cvIcon;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ivTick;
      AppCompatImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayoutCompat detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as container, which is why both fields point to
      // one view.
      return new AssessmentItemBinding((ConstraintLayout) rootView, container, currentTaskLottie,
          detailCard, iconCard, icon, rightIcon, tickIcon, detailLayout, startDate, tag, title,
          bottomView, circleView, rightView, topView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, with the ID in the message,
    // rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
