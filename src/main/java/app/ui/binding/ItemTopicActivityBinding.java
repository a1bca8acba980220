/*
 * Binds the topic item layout: a nested ConstraintLayout, an icon, a CircularProgressBarView, a
 * RecyclerView, three text views and four plain views. bind takes clRoot from the root itself,
 * then looks up the other eleven children in a fixed order. The private constructor runs only when
 * every child was found. Only the three-argument inflate exists, and it ends in bind. A missing
 * child stops binding with a NullPointerException naming the first absent id.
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

public final class ItemTopicActivityBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and shared with clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills it with a cast of the root rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Found by lookup below the root, so unlike clRoot it is a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout clTopicDetails;

  @NonNull
  public final AppCompatImageView ivTopicIcon;

  /**
   * The generic lookup casts to CircularProgressBarView at assignment, so a view of another class
   * under this id throws ClassCastException in bind.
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
   * Typed only as View, so any view class under these ids satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewTop;

  private ItemTopicActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTopicDetails,
      @NonNull AppCompatImageView ivTopicIcon,
      @NonNull CircularProgressBarView pbTopicCompletion, @NonNull RecyclerView rvLesson,
      @NonNull AppCompatTextView tvTopicName, @NonNull AppCompatTextView tvTotalConcepts,
      @NonNull AppCompatTextView tvTotalProjects, @NonNull View viewBottom,
      @NonNull View viewCircle, @NonNull View viewMiddle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clRoot = clRoot;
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
    return rootView;
  }

  @NonNull
  public static ItemTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lets the root get layout params for that
    // container.
    View root = inflater.inflate(R.layout.item_topic_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block to the exception below; only the return
    // inside builds an instance.
    missingId: {
      // Cast before any lookup because findChildViewById never returns the root itself; a root of
      // another class throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clTopicDetails;
      // The search is recursive below the root, so views nested inside clTopicDetails are also
      // found by the later lookups.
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
        break missingId;
      }

      // clRoot and the first argument are one reference, so getRoot and clRoot return the same
      // view.
      return new ItemTopicActivityBinding((ConstraintLayout) rootView, clRoot, clTopicDetails,
          ivTopicIcon, pbTopicCompletion, rvLesson, tvTopicName, tvTotalConcepts, tvTotalProjects,
          viewBottom, viewCircle, viewMiddle, viewTop);
    }
    // If rvLesson and viewMiddle were both missing, rvLesson is checked fourth and viewMiddle
    // tenth, so only rvLesson's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
