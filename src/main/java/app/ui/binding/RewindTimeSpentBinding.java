/*
 * Gives typed access to the fragment_rewind_time_spent layout: twenty-four required child views
 * plus its root ConstraintLayout, which is exposed a second time as contentLayout. Both inflate
 * overloads build the tree and finish in bind; the one-argument form has no parent and leaves the
 * tree unattached. bind resolves the children one at a time in a fixed order, reading the root
 * itself for contentLayout rather than searching for it, and throws on the first child it cannot
 * find. Since the constructor is private and only bind calls it, every public field of a returned
 * binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.google.android.material.imageview.ShapeableImageView;

public final class RewindTimeSpentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShare;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking it up; getRoot and contentLayout are interchangeable.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline horizontalGuideline50;

  @NonNull
  public final AppCompatImageView ivBlurred;

  @NonNull
  public final AppCompatImageView ivBottomBgImage;

  @NonNull
  public final AppCompatImageView ivBottomImage;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivFooter;

  @NonNull
  public final AppCompatImageView ivRewindInfo;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  /**
   * Declared as ShapeableImageView, unlike the other image fields, so the view under this id must
   * be of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final AppCompatImageView ivTopBgImage;

  @NonNull
  public final AppCompatImageView ivTopImage;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvBottomMsgOne;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvMins;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Separate from ivTitle: each has its own id, and both must exist for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopMsgOne;

  @NonNull
  public final AppCompatTextView tvTopMsgTwo;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline48;

  @NonNull
  public final Guideline verticalGuideline52;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Only bind calls this, passing the root twice, once as rootView and once as contentLayout; the
   * argument order must match this list exactly because many neighbouring parameters share a type,
   * so a swap would compile and bind the wrong view.
   */
  private RewindTimeSpentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline horizontalGuideline50, @NonNull AppCompatImageView ivBlurred,
      @NonNull AppCompatImageView ivBottomBgImage, @NonNull AppCompatImageView ivBottomImage,
      @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView ivFooter,
      @NonNull AppCompatImageView ivRewindInfo, @NonNull AppCompatImageView ivThumbnail,
      @NonNull ShapeableImageView ivTitle, @NonNull AppCompatImageView ivTopBgImage,
      @NonNull AppCompatImageView ivTopImage, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView tvBottomMsgOne, @NonNull AppCompatTextView tvDays,
      @NonNull AppCompatTextView tvMins, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopMsgOne,
      @NonNull AppCompatTextView tvTopMsgTwo, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline48, @NonNull Guideline verticalGuideline52,
      @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.contentLayout = contentLayout;
    this.horizontalGuideline50 = horizontalGuideline50;
    this.ivBlurred = ivBlurred;
    this.ivBottomBgImage = ivBottomBgImage;
    this.ivBottomImage = ivBottomImage;
    this.ivCross = ivCross;
    this.ivFooter = ivFooter;
    this.ivRewindInfo = ivRewindInfo;
    this.ivThumbnail = ivThumbnail;
    this.ivTitle = ivTitle;
    this.ivTopBgImage = ivTopBgImage;
    this.ivTopImage = ivTopImage;
    this.pbLoading = pbLoading;
    this.tvBottomMsgOne = tvBottomMsgOne;
    this.tvDays = tvDays;
    this.tvMins = tvMins;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopMsgOne = tvTopMsgOne;
    this.tvTopMsgTwo = tvTopMsgTwo;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline48 = verticalGuideline48;
    this.verticalGuideline52 = verticalGuideline52;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance exposed as contentLayout.
    return rootView;
  }

  @NonNull
  public static RewindTimeSpentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so no LayoutParams come from the root's XML layout
    // attributes, and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewindTimeSpentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params without attaching; addView
    // below attaches instead and throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rewind_time_spent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewindTimeSpentBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress so the failure path can report it; for example, if
    // tvDays is missing, fourteen earlier lookups succeed, id is left at tvDays' id and the
    // message names tvDays.
    int id;
    missingId: {
      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // contentLayout is the root itself, taken with no search and no null check, so it can never
      // trigger the exception below; a root of another class throws ClassCastException here, after
      // btnShare has been found but before any later child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.horizontalGuideline50;
      // findChildViewById searches only beneath rootView, so an id placed on the root itself would
      // not be found by these lookups.
      Guideline horizontalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline50 == null) {
        break missingId;
      }

      id = R.id.ivBlurred;
      AppCompatImageView ivBlurred = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurred == null) {
        break missingId;
      }

      id = R.id.ivBottomBgImage;
      AppCompatImageView ivBottomBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBgImage == null) {
        break missingId;
      }

      id = R.id.ivBottomImage;
      AppCompatImageView ivBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomImage == null) {
        break missingId;
      }

      id = R.id.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivFooter;
      AppCompatImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.ivRewindInfo;
      AppCompatImageView ivRewindInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRewindInfo == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      // A view under this id that is not a ShapeableImageView fails this assignment with
      // ClassCastException before the null check runs.
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTopBgImage;
      AppCompatImageView ivTopBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgImage == null) {
        break missingId;
      }

      id = R.id.ivTopImage;
      AppCompatImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // pbLoading is required like the rest; a layout without it makes bind throw rather than
      // leave the field null.
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvBottomMsgOne;
      AppCompatTextView tvBottomMsgOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMsgOne == null) {
        break missingId;
      }

      id = R.id.tvDays;
      AppCompatTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvMins;
      AppCompatTextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopMsgOne;
      AppCompatTextView tvTopMsgOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMsgOne == null) {
        break missingId;
      }

      id = R.id.tvTopMsgTwo;
      AppCompatTextView tvTopMsgTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMsgTwo == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline48;
      Guideline verticalGuideline48 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline48 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline52;
      Guideline verticalGuideline52 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline52 == null) {
        break missingId;
      }

      // Last lookup: the binding is built only after this check passes.
      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same object, so the binding holds the root under
      // two fields.
      return new RewindTimeSpentBinding((ConstraintLayout) rootView, btnShare, contentLayout,
          horizontalGuideline50, ivBlurred, ivBottomBgImage, ivBottomImage, ivCross, ivFooter,
          ivRewindInfo, ivThumbnail, ivTitle, ivTopBgImage, ivTopImage, pbLoading, tvBottomMsgOne,
          tvDays, tvMins, tvTime, tvTitle, tvTopMsgOne, tvTopMsgTwo, verticalGuideline4,
          verticalGuideline48, verticalGuideline52, verticalGuideline96);
    }
    // Only a break reaches here; getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
