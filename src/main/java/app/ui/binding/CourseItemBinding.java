/*
 * Binds the views of one item_course row. bind looks up ten required children by id, uses the root
 * itself as courseLayout, and hands them all to the private constructor, which stores each one in
 * a final field. inflate creates the row from the layout and then calls bind, so a caller either
 * inflates a new row or binds an existing one. Only the three-argument inflate exists here, so
 * every caller must say whether to attach. A missing child stops binding with a
 * NullPointerException naming the first absent id.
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

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView completedCard;

  /**
   * The same object as the root returned by getRoot; bind takes it from the root view rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout courseLayout;

  @NonNull
  public final ShapeableImageView courseIcon;

  @NonNull
  public final MaterialCardView courseCard;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final ConstraintLayout starsLayout;

  @NonNull
  public final AppCompatImageView statsIcon;

  @NonNull
  public final AppCompatTextView starsText;

  @NonNull
  public final AppCompatTextView statsText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The argument order differs both from the field order and from the order in which bind finds
   * the views. With three ConstraintLayout, two MaterialCardView and four text view parameters, a
   * misplaced argument compiles and binds the wrong view.
   */
  private CourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout starsLayout, @NonNull MaterialCardView courseCard,
      @NonNull ConstraintLayout courseLayout, @NonNull MaterialCardView completedCard,
      @NonNull ShapeableImageView courseIcon, @NonNull AppCompatImageView starIcon,
      @NonNull AppCompatImageView statsIcon, @NonNull AppCompatTextView starsText,
      @NonNull AppCompatTextView statsText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.completedCard = completedCard;
    this.courseLayout = courseLayout;
    this.courseIcon = courseIcon;
    this.courseCard = courseCard;
    this.starIcon = starIcon;
    this.starsLayout = starsLayout;
    this.statsIcon = statsIcon;
    this.starsText = starsText;
    this.statsText = statsText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflater; attaching happens
    // explicitly below and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clCourseStars;
      ConstraintLayout starsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.cvCourse;
      MaterialCardView courseCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (courseCard == null) {
        break missingId;
      }

      // If starsLayout and courseCard were found, a root that is not a ConstraintLayout throws
      // ClassCastException here and the remaining lookups are never reached.
      ConstraintLayout courseLayout = (ConstraintLayout) rootView;

      id = R.id.ivCourseCompleted;
      MaterialCardView completedCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (completedCard == null) {
        break missingId;
      }

      id = R.id.ivCourseIcon;
      ShapeableImageView courseIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.ivCourseStar;
      AppCompatImageView starIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.ivCourseStats;
      AppCompatImageView statsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statsIcon == null) {
        break missingId;
      }

      id = R.id.tvCourseStars;
      AppCompatTextView starsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (starsText == null) {
        break missingId;
      }

      id = R.id.tvCourseStats;
      AppCompatTextView statsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statsText == null) {
        break missingId;
      }

      id = R.id.tvCourseSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed both as the root and as courseLayout, so these two fields always refer
      // to the same view.
      return new CourseItemBinding((ConstraintLayout) rootView, starsLayout, courseCard,
          courseLayout, completedCard, courseIcon, starIcon, statsIcon, starsText, statsText,
          subtitleText, titleText);
    }
    // The message carries the full resource name; for example, a row without a star icon reports a
    // name ending in id/ivCourseStar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
