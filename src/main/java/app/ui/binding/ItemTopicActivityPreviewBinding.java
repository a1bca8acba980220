/*
 * Binds the item_topic_activity_preview layout: the ConstraintLayout root plus eleven required
 * descendants found by id. topicDetailsRoot is not searched for; bind takes it from the root view
 * itself, so it and getRoot return the same object. inflate produces the tree and bind fills every
 * field or throws for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.fendavo.ui.customview.CircularProgressBarView;

public final class ItemTopicActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same instance as rootLayout: bind assigns the cast root view to both, so changes through
   * either field affect one view.
   */
  @NonNull
  public final ConstraintLayout topicDetailsRoot;

  @NonNull
  public final ConstraintLayout clTopicDetails;

  @NonNull
  public final AppCompatImageView ivTopicIcon;

  /**
   * Typed with the app's own CircularProgressBarView class, so the view found for this id must be
   * that class or a subclass.
   */
  @NonNull
  public final CircularProgressBarView pbTopicCompletion;

  @NonNull
  public final RecyclerView rvLesson;

  @NonNull
  public final AppCompatTextView tvTopicName;

  @NonNull
  public final AppCompatTextView tvTotalConcepts;

  @NonNull
  public final AppCompatTextView tvTotalProjects;

  /**
   * The four View fields are matched by id only; their declared type accepts any view class.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewTop;

  /**
   * Receives the root twice, as rootLayout and topicDetailsRoot; bind passes the same cast view
   * for both.
   */
  private ItemTopicActivityPreviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout topicDetailsRoot, @NonNull ConstraintLayout clTopicDetails,
      @NonNull AppCompatImageView ivTopicIcon, @NonNull CircularProgressBarView pbTopicCompletion,
      @NonNull RecyclerView rvLesson, @NonNull AppCompatTextView tvTopicName,
      @NonNull AppCompatTextView tvTotalConcepts, @NonNull AppCompatTextView tvTotalProjects,
      @NonNull View viewBottom, @NonNull View viewCircle, @NonNull View viewMiddle,
      @NonNull View viewTop) {
    this.rootLayout = rootLayout;
    this.topicDetailsRoot = topicDetailsRoot;
    this.clTopicDetails = clTopicDetails;
    this.ivTopicIcon = ivTopicIcon;
    this.pbTopicCompletion = pbTopicCompletion;
    this.rvLesson = rvLesson;
    this.tvTopicName = tvTopicName;
    this.tvTotalConcepts = tvTotalConcepts;
    this.tvTotalProjects = tvTotalProjects;
    this.viewBottom = viewBottom;
    this.viewCircle = viewCircle;
    this.viewMiddle = viewMiddle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTopicActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment, when requested, happens by addView
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicActivityPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Casts before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException at once rather than after searching children; no null check is needed
      // because the root is used directly, and no break comes before id is first assigned.
      ConstraintLayout topicDetailsRoot = (ConstraintLayout) rootView;

      // The search starts below rootView, so a clTopicDetails id placed on the root itself would
      // not be found here.
      id = R.id.clTopicDetails;
      ConstraintLayout clTopicDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTopicDetails == null) {
        break missingId;
      }

      id = R.id.ivTopicIcon;
      AppCompatImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.pbTopicCompletion;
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
      AppCompatTextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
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
        // Example: if every other lookup succeeds and viewTop is absent, the break leaves id at
        // the viewTop id after ten successful searches, and the exception names it.
        break missingId;
      }

      // rootView is cast again here although topicDetailsRoot already holds the same cast; both
      // arguments end up as one object.
      return new ItemTopicActivityPreviewBinding((ConstraintLayout) rootView, topicDetailsRoot,
          clTopicDetails, ivTopicIcon, pbTopicCompletion, rvLesson, tvTopicName, tvTotalConcepts,
          tvTotalProjects, viewBottom, viewCircle, viewMiddle, viewTop);
    }
    // The message carries the full package:type/entry name for the failed id; an id unknown to
    // these resources makes getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
