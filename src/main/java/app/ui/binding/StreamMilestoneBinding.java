/*
 * Gives typed access to the views of one milestone item from R.layout.item_stream_milestone: a
 * card with its text, two ProgressBars with ids startPb and endPb, and circle and triangle Views.
 * Only the three-argument inflate exists. It inflates the item and passes it to bind, which
 * resolves the six children by id. bind either builds the binding or throws a NullPointerException
 * naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StreamMilestoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView milestoneCard;

  /**
   * endProgress comes from id endPb and startProgress from startPb. bind looks up endPb first, so
   * when both are absent the message names endPb.
   */
  @NonNull
  public final ProgressBar endProgress;

  @NonNull
  public final ProgressBar startProgress;

  @NonNull
  public final AppCompatTextView milestoneText;

  @NonNull
  public final View circleView;

  @NonNull
  public final View triangleView;

  private StreamMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView milestoneCard, @NonNull ProgressBar endProgress,
      @NonNull ProgressBar startProgress, @NonNull AppCompatTextView milestoneText,
      @NonNull View circleView, @NonNull View triangleView) {
    this.rootView = rootView;
    this.milestoneCard = milestoneCard;
    this.endProgress = endProgress;
    this.startProgress = startProgress;
    this.milestoneText = milestoneText;
    this.circleView = circleView;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and adds the item to parent only when attachToParent is true, which requires
   * a non-null parent.
   */
  @NonNull
  public static StreamMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stream_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamMilestoneBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Every failed check breaks out to the throw below with id left on the missing entry. A lookup
    // that finds a view of another class throws ClassCastException instead.
    missingId: {
      id = R.id.cvMilestone;
      MaterialCardView milestoneCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (milestoneCard == null) {
        break missingId;
      }

      id = R.id.endPb;
      ProgressBar endProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (endProgress == null) {
        break missingId;
      }

      id = R.id.startPb;
      ProgressBar startProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (startProgress == null) {
        break missingId;
      }

      id = R.id.tvMilestone;
      AppCompatTextView milestoneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (milestoneText == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      // circleView and triangleView are plain View, so a view of any class with these ids is
      // accepted without a cast.
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.viewTriangle;
      View triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; endProgress and startProgress
      // share a type, so swapping them would still compile.
      return new StreamMilestoneBinding((ConstraintLayout) rootView, milestoneCard, endProgress,
          startProgress, milestoneText, circleView, triangleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
