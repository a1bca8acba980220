/*
 * Wraps the views of one inflated assessment-task item so callers can use typed fields instead of
 * repeated ID lookups. inflate builds the view tree and hands it to bind. bind can also be given a
 * view the caller already has. bind resolves each required child by ID, in a fixed order, and only
 * constructs the binding when every lookup succeeds. Otherwise it throws with the name of the
 * first ID it could not find. Each successful call returns a new binding whose fields are final,
 * so the references never change after construction.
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

public final class AssessmentTaskBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind passes the same object here and into
   * contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * Not found by ID: bind fills it with the root view itself, so contentLayout and getRoot refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView taskLottie;

  @NonNull
  public final MaterialCardView detailCard;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final AppCompatImageView tickImage;

  @NonNull
  public final AppCompatTextView startDateText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View circleView;

  @NonNull
  public final View endView;

  @NonNull
  public final View middleView;

  @NonNull
  public final View startView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null; the constructor just stores them.
   */
  private AssessmentTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull LottieAnimationView taskLottie, @NonNull MaterialCardView detailCard,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView rightImage, @NonNull AppCompatImageView tickImage,
      @NonNull AppCompatTextView startDateText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView tagText, @NonNull AppCompatTextView titleText,
      @NonNull View circleView, @NonNull View endView, @NonNull View middleView,
      @NonNull View startView) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.contentLayout = contentLayout;
    this.taskLottie = taskLottie;
    this.detailCard = detailCard;
    this.iconCard = iconCard;
    this.iconImage = iconImage;
    this.rightImage = rightImage;
    this.tickImage = tickImage;
    this.startDateText = startDateText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.circleView = circleView;
    this.endView = endView;
    this.middleView = middleView;
    this.startView = startView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_home_assessment_task and binds it. The layout is inflated without attaching, so
   * parent only supplies layout parameters for the root. When attachToParent is true, the root is
   * added to parent afterwards, and parent must then be non-null.
   */
  @NonNull
  public static AssessmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below keeps the new root as the return value,
    // because inflating with attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.item_home_assessment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because it is cast for both contentLayout and the root
   * field; any other type ends in ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static AssessmentTaskBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to the error below.
    int id;
    // The labeled block gives all failed lookups a single exit: success returns from inside the
    // block, and only a break reaches the code after it.
    missingId: {
      id = R.id.clDetails;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // No lookup here. id still holds R.id.clDetails, which is harmless because this step cannot
      // break out.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.currentTaskLottie;
      LottieAnimationView taskLottie = ViewBindings.findChildViewById(rootView, id);
      if (taskLottie == null) {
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
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.ivTick;
      AppCompatImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.viewMiddle;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new AssessmentTaskBinding((ConstraintLayout) rootView, detailsLayout, contentLayout,
          taskLottie, detailCard, iconCard, iconImage, rightImage, tickImage, startDateText,
          subtitleText, tagText, titleText, circleView, endView, middleView, startView);
    }
    // Example: if clDetails and currentTaskLottie are found but cvDetail is not, id is
    // R.id.cvDetail, and the exception message ends with that resource's full name as returned by
    // getResourceName, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
