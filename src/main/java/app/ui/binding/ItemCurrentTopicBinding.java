/*
 * Binds the item_current_topic layout, a ConstraintLayout root with nested layouts, cards,
 * progress views, text fields, a RecyclerView, a shimmer layout and plain marker views. inflate
 * needs a parent argument, has no single-argument form, and ends in bind. bind looks up every
 * child by id in a fixed sequence, stopping at the first absent one with a NullPointerException
 * that names it. The included certificate layout is found as a plain View and then wrapped by its
 * own binding class, so its inner views are reached through layoutCertificate rather than through
 * fields here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.fendavo.ui.customview.CircularProgressBarView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

// androidx.viewbinding.ViewBinding
public final class ItemCurrentTopicBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field of this class refers to the root, since every field is
   * looked up as a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final ConstraintLayout clTopicDetails;

  @NonNull
  public final MaterialCardView cvTopic;

  @NonNull
  public final ShapeableImageView ivTopicIcon;

  /**
   * A nested binding rather than a View, built in bind from the view found under the
   * layoutCertificate id.
   */
  @NonNull
  public final LayoutSubjectCertificateBinding layoutCertificate;

  @NonNull
  public final MaterialCardView mcvFullCourse;

  @NonNull
  public final CircularProgressBarView pbTopicCompletion;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ContentLoadingProgressBar subjectProgress;

  @NonNull
  public final AppCompatTextView tvFullCourse;

  @NonNull
  public final AppCompatTextView tvProgressPct;

  @NonNull
  public final AppCompatTextView tvSubjectName;

  @NonNull
  public final AppCompatTextView tvTopicName;

  @NonNull
  public final AppCompatTextView tvTotalConcepts;

  @NonNull
  public final AppCompatTextView tvTotalProjects;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  @NonNull
  public final View viewTop;

  /**
   * The argument order matches the field order, and bind passes values in that same order;
   * swapping two arguments of the same type, such as two text views, would compile but bind the
   * wrong views.
   */
  private ItemCurrentTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopic, @NonNull ConstraintLayout clTopicDetails,
      @NonNull MaterialCardView cvTopic, @NonNull ShapeableImageView ivTopicIcon,
      @NonNull LayoutSubjectCertificateBinding layoutCertificate, @NonNull MaterialCardView mcvFullCourse,
      @NonNull CircularProgressBarView pbTopicCompletion, @NonNull RecyclerView rvTopics,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull ContentLoadingProgressBar subjectProgress, @NonNull AppCompatTextView tvFullCourse,
      @NonNull AppCompatTextView tvProgressPct, @NonNull AppCompatTextView tvSubjectName,
      @NonNull AppCompatTextView tvTopicName, @NonNull AppCompatTextView tvTotalConcepts,
      @NonNull AppCompatTextView tvTotalProjects, @NonNull View viewCircle, @NonNull View viewEnd,
      @NonNull View viewStart, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clTopic = clTopic;
    this.clTopicDetails = clTopicDetails;
    this.cvTopic = cvTopic;
    this.ivTopicIcon = ivTopicIcon;
    this.layoutCertificate = layoutCertificate;
    this.mcvFullCourse = mcvFullCourse;
    this.pbTopicCompletion = pbTopicCompletion;
    this.rvTopics = rvTopics;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.subjectProgress = subjectProgress;
    this.tvFullCourse = tvFullCourse;
    this.tvProgressPct = tvProgressPct;
    this.tvSubjectName = tvSubjectName;
    this.tvTopicName = tvTopicName;
    this.tvTotalConcepts = tvTotalConcepts;
    this.tvTotalProjects = tvTotalProjects;
    this.viewCircle = viewCircle;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent-less overload exists, so callers must pass a parent, possibly null, and an attach
   * flag. With attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemCurrentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching, when requested, is done
    // by the separate addView.
    View root = inflater.inflate(AppResources.layout.item_current_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentTopicBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only descendants of rootView, so none of these ids can match
      // the root itself.
      id = AppResources.ViewIds.clTopic;
      ConstraintLayout clTopic = ViewBindings.findChildViewById(rootView, id);
      if (clTopic == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clTopicDetails;
      ConstraintLayout clTopicDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTopicDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvTopic;
      MaterialCardView cvTopic = ViewBindings.findChildViewById(rootView, id);
      if (cvTopic == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTopicIcon;
      ShapeableImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutCertificate;
      // Typed as View because only the included layout's root is needed here; its own binding
      // class handles the views inside it.
      View layoutCertificate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificate == null) {
        break missingId;
      }
      // This call runs before the remaining lookups below, so whatever it throws comes before any
      // check of mcvFullCourse and the later views.
      LayoutSubjectCertificateBinding binding_layoutCertificate = LayoutSubjectCertificateBinding.bind(layoutCertificate);

      id = AppResources.ViewIds.mcvFullCourse;
      MaterialCardView mcvFullCourse = ViewBindings.findChildViewById(rootView, id);
      if (mcvFullCourse == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbTopicCompletion;
      CircularProgressBarView pbTopicCompletion = ViewBindings.findChildViewById(rootView, id);
      if (pbTopicCompletion == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvTopics;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      // Each lookup's result is cast to the variable's type through a generic return; a view of
      // another class under the same id throws ClassCastException instead of the missing-view
      // error.
      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.subjectProgress;
      ContentLoadingProgressBar subjectProgress = ViewBindings.findChildViewById(rootView, id);
      if (subjectProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvFullCourse;
      AppCompatTextView tvFullCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFullCourse == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvProgressPct;
      AppCompatTextView tvProgressPct = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPct == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSubjectName;
      AppCompatTextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTopicName;
      AppCompatTextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTotalConcepts;
      AppCompatTextView tvTotalConcepts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConcepts == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTotalProjects;
      AppCompatTextView tvTotalProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProjects == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewCircle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      // viewStart and viewTop are the last two checks, so either is reported only when all earlier
      // views exist.
      id = com.fendavo.R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = com.fendavo.R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast here throws
      // ClassCastException if the root is not a ConstraintLayout, even though every child was
      // found.
      return new ItemCurrentTopicBinding((ConstraintLayout) rootView, clTopic, clTopicDetails,
          cvTopic, ivTopicIcon, binding_layoutCertificate, mcvFullCourse, pbTopicCompletion,
          rvTopics, shimmerFrameLayout, subjectProgress, tvFullCourse, tvProgressPct, tvSubjectName,
          tvTopicName, tvTotalConcepts, tvTotalProjects, viewCircle, viewEnd, viewStart, viewTop);
    }
    // Example: if clTopic, clTopicDetails and cvTopic are found but ivTopicIcon is not, id holds
    // ivTopicIcon's id and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
