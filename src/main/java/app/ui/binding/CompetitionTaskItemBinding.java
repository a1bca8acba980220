/*
 * Wraps one inflated item_home_competition_task view tree and exposes its sixteen child views as
 * final fields, so callers reach them without repeated id searches. inflate builds the tree from
 * the layout, optionally adds it to a parent and hands the root to bind. bind resolves fifteen ids
 * beneath the root, casts the root itself to ConstraintLayout for the remaining field, and passes
 * everything to the private constructor. If any required id has no matching view, no binding is
 * created and an exception naming that id is thrown. The object holds references only and keeps no
 * other state.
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

public final class CompetitionTaskItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and containerLayout refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetails;

  /**
   * Not found by id: bind fills it with the root view cast to ConstraintLayout, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LottieAnimationView currentTaskLottie;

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
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewStart;

  /**
   * Private, so bind is the only way to build an instance; it just stores references that bind has
   * already checked for null.
   */
  private CompetitionTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetails, @NonNull ConstraintLayout containerLayout,
      @NonNull LottieAnimationView currentTaskLottie, @NonNull MaterialCardView cvDetail,
      @NonNull MaterialCardView cvIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivTick,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewCircle, @NonNull View viewEnd, @NonNull View viewMiddle,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.clDetails = clDetails;
    this.containerLayout = containerLayout;
    this.currentTaskLottie = currentTaskLottie;
    this.cvDetail = cvDetail;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.ivTick = ivTick;
    this.tvStartDate = tvStartDate;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewCircle = viewCircle;
    this.viewEnd = viewEnd;
    this.viewMiddle = viewMiddle;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for a fresh copy of the layout. With attachToParent true the root is added
   * to parent before binding; with false the caller must add getRoot() itself.
   */
  @NonNull
  public static CompetitionTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root from parent
    // without attaching it. Attachment is then done explicitly below, so bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_competition_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the required ids. The root must be a ConstraintLayout, or
   * the cast below throws ClassCastException.
   */
  @NonNull
  public static CompetitionTaskItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first null. If both ivTick and tvTag were absent,
    // the message would name only ivTick.
    missingId: {
      id = R.id.clDetails;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // nothing matches. A view of a different class under that id fails with ClassCastException
      // at the assignment.
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      // The cast happens only after clDetails is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.currentTaskLottie;
      LottieAnimationView currentTaskLottie = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskLottie == null) {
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

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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

      id = R.id.viewCircle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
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

      // Reached only when all fifteen lookups succeeded. The root is passed twice, once as
      // rootView and once as containerLayout.
      return new CompetitionTaskItemBinding((ConstraintLayout) rootView, clDetails, containerLayout,
          currentTaskLottie, cvDetail, cvIcon, ivIcon, ivRight, ivTick, tvStartDate, tvSubtitle,
          tvTag, tvTitle, viewCircle, viewEnd, viewMiddle, viewStart);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into package:type/entry form. For example, an absent ivRight gives a message ending in
    // id/ivRight.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
