/*
 * Gives direct access to the views of a home topic item built from R.layout.item_home_topic_task,
 * including a nested RecyclerView for its lessons and a CircularProgressBarView. inflate creates
 * the item detached from parent and calls bind. bind resolves ten children by id in a fixed order
 * and hands them, with the root, to the private constructor. The first absent child stops the
 * lookups and is named in a NullPointerException, so every public field of a built binding is set.
 * The root itself is also exposed as container.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.R;
import com.fendavo.ui.customview.CircularProgressBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeTopicTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; exposed publicly, while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout topicDetails;

  @NonNull
  public final AppCompatImageView topicIcon;

  /**
   * A class from the customview package; bind casts to it, so the layout must declare that class
   * for id pbTopicCompletion.
   */
  @NonNull
  public final CircularProgressBarView completionProgress;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final AppCompatTextView topicName;

  @NonNull
  public final AppCompatTextView totalConcepts;

  @NonNull
  public final AppCompatTextView totalProjects;

  @NonNull
  public final View circleView;

  @NonNull
  public final View middleView;

  @NonNull
  public final View startView;

  private HomeTopicTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout topicDetails,
      @NonNull AppCompatImageView topicIcon, @NonNull CircularProgressBarView completionProgress,
      @NonNull RecyclerView lessonList, @NonNull AppCompatTextView topicName,
      @NonNull AppCompatTextView totalConcepts, @NonNull AppCompatTextView totalProjects,
      @NonNull View circleView, @NonNull View middleView, @NonNull View startView) {
    this.rootView = rootView;
    this.container = container;
    this.topicDetails = topicDetails;
    this.topicIcon = topicIcon;
    this.completionProgress = completionProgress;
    this.lessonList = lessonList;
    this.topicName = topicName;
    this.totalConcepts = totalConcepts;
    this.totalProjects = totalProjects;
    this.circleView = circleView;
    this.middleView = middleView;
    this.startView = startView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Adds the item to parent only when attachToParent is true; that case needs a non-null parent,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static HomeTopicTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_topic_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopicTaskBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is taken as container by cast rather than by lookup, since findChildViewById
      // searches only its descendants. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.clTopicDetails;
      ConstraintLayout topicDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topicDetails == null) {
        break missingId;
      }

      id = R.id.ivTopicIcon;
      AppCompatImageView topicIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      id = R.id.pbTopicCompletion;
      // If the view with this id is of a different class, the cast throws ClassCastException
      // rather than the missing-view exception.
      CircularProgressBarView completionProgress = (CircularProgressBarView) ViewBindings.findChildViewById(rootView, id);
      if (completionProgress == null) {
        break missingId;
      }

      id = R.id.rvLesson;
      RecyclerView lessonList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lessonList == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      AppCompatTextView topicName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.tvTotalConcepts;
      AppCompatTextView totalConcepts = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalConcepts == null) {
        break missingId;
      }

      id = R.id.tvTotalProjects;
      AppCompatTextView totalProjects = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalProjects == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      // circleView, middleView and startView are kept as plain View, so no cast is made and a view
      // of any class with these ids is accepted.
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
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

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as the three text views, would still compile but wire the wrong views.
      return new HomeTopicTaskBinding((ConstraintLayout) rootView, container, topicDetails,
          topicIcon, completionProgress, lessonList, topicName, totalConcepts, totalProjects,
          circleView, middleView, startView);
    }
    // Reached only via break. For example, a layout without tvTotalProjects yields a message
    // ending in id/tvTotalProjects, and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
