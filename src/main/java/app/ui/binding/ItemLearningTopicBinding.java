/*
 * Binds the learning topic item layout, whose ConstraintLayout root is also exposed as
 * rootContainer. inflate builds the tree under an optional parent and passes its root to bind.
 * bind takes the root by a cast, looks up twelve children by ID and hands them all to the private
 * constructor. Each field is therefore set once and non-null; if a child is missing, bind throws
 * with that child's resource name instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.fendavo.ui.customview.CircularProgressBarView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLearningTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, obtained by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Bound from clTopicDetails; the icon and name fields are likewise bound from ivTopicIcon and
   * tvTopicName rather than from IDs matching their field names.
   */
  @NonNull
  public final ConstraintLayout topicDetails;

  @NonNull
  public final ShapeableImageView topicIcon;

  /**
   * The binding only holds this progress view and sets no progress on it.
   */
  @NonNull
  public final CircularProgressBarView pbTopicCompletion;

  /**
   * Bound from rvLesson; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvLesson;

  @NonNull
  public final AppCompatTextView topicName;

  @NonNull
  public final AppCompatTextView tvTotalConcepts;

  @NonNull
  public final AppCompatTextView tvTotalProjects;

  /**
   * viewBg through viewTop are plain View fields, so any view type under those IDs is accepted
   * without a cast failure.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewTop;

  private ItemLearningTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout topicDetails,
      @NonNull ShapeableImageView topicIcon, @NonNull CircularProgressBarView pbTopicCompletion,
      @NonNull RecyclerView rvLesson, @NonNull AppCompatTextView topicName,
      @NonNull AppCompatTextView tvTotalConcepts, @NonNull AppCompatTextView tvTotalProjects,
      @NonNull View viewBg, @NonNull View viewBottom, @NonNull View viewCircle,
      @NonNull View viewMiddle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.topicDetails = topicDetails;
    this.topicIcon = topicIcon;
    this.pbTopicCompletion = pbTopicCompletion;
    this.rvLesson = rvLesson;
    this.topicName = topicName;
    this.tvTotalConcepts = tvTotalConcepts;
    this.tvTotalProjects = tvTotalProjects;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
    this.viewCircle = viewCircle;
    this.viewMiddle = viewMiddle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachToParent true requires a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_learning_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast happens before the lookups, so a root of another type fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.clTopicDetails;
      ConstraintLayout topicDetails = ViewBindings.findChildViewById(rootView, id);
      if (topicDetails == null) {
        break missingId;
      }

      id = R.id.ivTopicIcon;
      ShapeableImageView topicIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      id = R.id.pbTopicCompletion;
      // The lookup's type comes from the assignment, so a view under pbTopicCompletion that is not
      // a CircularProgressBarView raises ClassCastException here rather than the missing-view
      // error.
      CircularProgressBarView pbTopicCompletion = ViewBindings.findChildViewById(rootView, id);
      if (pbTopicCompletion == null) {
        break missingId;
      }

      id = R.id.rvLesson;
      RecyclerView rvLesson = ViewBindings.findChildViewById(rootView, id);
      if (rvLesson == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      AppCompatTextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.tvTotalConcepts;
      AppCompatTextView tvTotalConcepts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConcepts == null) {
        break missingId;
      }

      id = R.id.tvTotalProjects;
      AppCompatTextView tvTotalProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProjects == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.viewMiddle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Runs only when all twelve lookups found a view; rootView and rootContainer receive the
      // same root.
      return new ItemLearningTopicBinding((ConstraintLayout) rootView, rootContainer, topicDetails,
          topicIcon, pbTopicCompletion, rvLesson, topicName, tvTotalConcepts, tvTotalProjects,
          viewBg, viewBottom, viewCircle, viewMiddle, viewTop);
    }
    // id still holds the first ID whose lookup failed, so if both viewMiddle and viewTop are
    // absent, the message names viewMiddle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
