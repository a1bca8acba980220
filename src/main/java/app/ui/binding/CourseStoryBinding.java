/*
 * Binds the course story screen layout to typed fields: a call-to-action button, a share area,
 * course card views, images, texts and six vertical guidelines. Callers reach it through either
 * inflate overload, and both end in bind. bind can also be used on an already inflated view. bind
 * looks up each child by ID in a fixed order, stops at the first one that is absent, and throws an
 * error naming it. Only a complete set of views produces an instance. Its fields are final and are
 * set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CourseStoryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same object into contentLayout, so the two fields
   * never differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ctaButton;

  /**
   * Filled from the view with ID btnShare, which must be a ConstraintLayout for the lookup's
   * result to be assigned here.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * The root itself rather than a child found by ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout courseLayout;

  @NonNull
  public final MaterialCardView courseCard;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final ShapeableImageView courseIcon;

  @NonNull
  public final AppCompatImageView crossImage;

  @NonNull
  public final ShapeableImageView titleImage;

  @NonNull
  public final AppCompatImageView xpImage;

  @NonNull
  public final AppCompatTextView courseDescText;

  @NonNull
  public final AppCompatTextView courseNameText;

  @NonNull
  public final AppCompatTextView headingText;

  @NonNull
  public final AppCompatTextView maxXpCountText;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Each Guideline field is bound like any other child, so the layout must contain all six
   * guideline IDs or bind fails even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline48;

  @NonNull
  public final Guideline guideline52;

  @NonNull
  public final Guideline guideline80;

  @NonNull
  public final Guideline guideline96;

  /**
   * Parameter order puts courseLayout before contentLayout, which differs from the field order.
   * The call in bind follows this parameter order, so both must change together if either is
   * reordered.
   */
  private CourseStoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton ctaButton,
      @NonNull ConstraintLayout shareLayout, @NonNull ConstraintLayout courseLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView courseCard,
      @NonNull AppCompatImageView bannerImage, @NonNull ShapeableImageView courseIcon,
      @NonNull AppCompatImageView crossImage, @NonNull ShapeableImageView titleImage,
      @NonNull AppCompatImageView xpImage, @NonNull AppCompatTextView courseDescText,
      @NonNull AppCompatTextView courseNameText, @NonNull AppCompatTextView headingText,
      @NonNull AppCompatTextView maxXpCountText, @NonNull AppCompatTextView shareText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText,
      @NonNull Guideline guideline20, @NonNull Guideline guideline4, @NonNull Guideline guideline48,
      @NonNull Guideline guideline52, @NonNull Guideline guideline80,
      @NonNull Guideline guideline96) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.shareLayout = shareLayout;
    this.courseLayout = courseLayout;
    this.contentLayout = contentLayout;
    this.courseCard = courseCard;
    this.bannerImage = bannerImage;
    this.courseIcon = courseIcon;
    this.crossImage = crossImage;
    this.titleImage = titleImage;
    this.xpImage = xpImage;
    this.courseDescText = courseDescText;
    this.courseNameText = courseNameText;
    this.headingText = headingText;
    this.maxXpCountText = maxXpCountText;
    this.shareText = shareText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.guideline20 = guideline20;
    this.guideline4 = guideline4;
    this.guideline48 = guideline48;
    this.guideline52 = guideline52;
    this.guideline80 = guideline80;
    this.guideline96 = guideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers without a parent: it inflates with no parent and no attachment,
   * so the root gets no layout parameters from a container.
   */
  @NonNull
  public static CourseStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_course_story and binds it. The inflater never attaches the root itself. When
   * attachToParent is true, addView does so afterwards, and parent must then be non-null.
   */
  @NonNull
  public static CourseStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_course_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child below rootView and returns a binding only when all exist.
   * rootView must be a ConstraintLayout, because it is cast for contentLayout and again for the
   * constructor; another type throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static CourseStoryBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to the error below.
    int id;
    // Every failed check leaves this block with break, while success returns from within it; the
    // code after the block therefore runs only on failure.
    missingId: {
      id = R.id.btnCTA;
      // findChildViewById is generic, so a view with this ID that is not an AppCompatButton fails
      // with ClassCastException on assignment rather than taking the null path.
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.clCourse;
      ConstraintLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      // Reuses the root; no lookup, so no break is possible here and the stale id is never
      // reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cvCourse;
      MaterialCardView courseCard = ViewBindings.findChildViewById(rootView, id);
      if (courseCard == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ivCourseIcon;
      ShapeableImageView courseIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.ivCross;
      AppCompatImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ShapeableImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ivXPImage;
      AppCompatImageView xpImage = ViewBindings.findChildViewById(rootView, id);
      if (xpImage == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      AppCompatTextView courseDescText = ViewBindings.findChildViewById(rootView, id);
      if (courseDescText == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      AppCompatTextView courseNameText = ViewBindings.findChildViewById(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.tvMaxXPCount;
      AppCompatTextView maxXpCountText = ViewBindings.findChildViewById(rootView, id);
      if (maxXpCountText == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Guideline lookups come last, so a layout missing both a text view and a guideline reports
      // the text view.
      id = R.id.verticalGuideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline48;
      Guideline guideline48 = ViewBindings.findChildViewById(rootView, id);
      if (guideline48 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline52;
      Guideline guideline52 = ViewBindings.findChildViewById(rootView, id);
      if (guideline52 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline80;
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
      if (guideline96 == null) {
        break missingId;
      }

      // All twenty-three looked-up views are non-null here; rootView is cast again for the private
      // root field.
      return new CourseStoryBinding((ConstraintLayout) rootView, ctaButton, shareLayout,
          courseLayout, contentLayout, courseCard, bannerImage, courseIcon, crossImage, titleImage,
          xpImage, courseDescText, courseNameText, headingText, maxXpCountText, shareText, timeText,
          titleText, guideline20, guideline4, guideline48, guideline52, guideline80, guideline96);
    }
    // Example: if every view up to tvShare is found but tvTime is missing, id is R.id.tvTime, and
    // the message reads "Missing required view with ID: " followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
