/*
 * Builds typed access to a share screen with a button, seven image views, a loading ProgressBar,
 * five text views and four guidelines, plus the root exposed again as contentMain. Both inflate
 * overloads create the root unattached and pass it to bind. bind resolves nineteen ids in
 * declaration order and stops at the first absent one with a NullPointerException naming it. All
 * fields are final and required, so a returned binding never holds a null view.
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

public final class RewindXpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShare;

  /**
   * This view is not looked up by id. bind passes the cast root view here, so it is the same
   * object as rootView and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final AppCompatImageView ivBgImage;

  @NonNull
  public final AppCompatImageView ivBlurred;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivFooter;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivRewindInfo;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  /**
   * The title image is held as ShapeableImageView rather than AppCompatImageView. A plain image
   * view under this id fails the lookup's cast with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivTitle;

  /**
   * This is the platform ProgressBar type. Any view with this id whose class is not a ProgressBar
   * fails the lookup's cast.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvMsgOne;

  @NonNull
  public final AppCompatTextView tvMsgTwo;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvXPCount;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline48;

  @NonNull
  public final Guideline verticalGuideline52;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view.
   */
  private RewindXpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull ConstraintLayout contentMain,
      @NonNull AppCompatImageView ivBgImage, @NonNull AppCompatImageView ivBlurred,
      @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView ivFooter,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivRewindInfo,
      @NonNull AppCompatImageView ivThumbnail, @NonNull ShapeableImageView ivTitle,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvMsgOne,
      @NonNull AppCompatTextView tvMsgTwo, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvXPCount,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline48,
      @NonNull Guideline verticalGuideline52, @NonNull Guideline verticalGuideline96) {
    // rootView and contentMain are assigned the same object, so changes through either field
    // affect one view.
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.contentMain = contentMain;
    this.ivBgImage = ivBgImage;
    this.ivBlurred = ivBlurred;
    this.ivCross = ivCross;
    this.ivFooter = ivFooter;
    this.ivImage = ivImage;
    this.ivRewindInfo = ivRewindInfo;
    this.ivThumbnail = ivThumbnail;
    this.ivTitle = ivTitle;
    this.pbLoading = pbLoading;
    this.tvMsgOne = tvMsgOne;
    this.tvMsgTwo = tvMsgTwo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvXPCount = tvXPCount;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline48 = verticalGuideline48;
    this.verticalGuideline52 = verticalGuideline52;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewindXpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewindXpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true the view is added by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_rewind_xp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewindXpFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last requested view id so a missing view can be reported by name.
    int id;
    // Each step assigns id before its lookup, so the labelled break leaves id pointing at the view
    // that was missing.
    missingId: {
      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The cast comes after btnShare is found, so a missing btnShare is reported before a wrong
      // root type raises ClassCastException.
      ConstraintLayout contentMain = (ConstraintLayout) rootView;

      id = R.id.ivBgImage;
      AppCompatImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.ivBlurred;
      AppCompatImageView ivBlurred = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurred == null) {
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

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The loading indicator is required like the other views. A layout without pbLoading cannot
      // be bound even if the screen never shows it.
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvMsgOne;
      AppCompatTextView tvMsgOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgOne == null) {
        break missingId;
      }

      id = R.id.tvMsgTwo;
      AppCompatTextView tvMsgTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTwo == null) {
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

      id = R.id.tvXPCount;
      AppCompatTextView tvXPCount = ViewBindings.findChildViewById(rootView, id);
      if (tvXPCount == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      // The four guidelines are looked up in the order 4, 48, 52, 96, and that order decides which
      // one is named when more than one is absent.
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

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // This line runs only when all nineteen lookups succeed. The root is cast again for the
      // rootView argument.
      return new RewindXpFragmentBinding((ConstraintLayout) rootView, btnShare, contentMain,
          ivBgImage, ivBlurred, ivCross, ivFooter, ivImage, ivRewindInfo, ivThumbnail, ivTitle,
          pbLoading, tvMsgOne, tvMsgTwo, tvTime, tvTitle, tvXPCount, verticalGuideline4,
          verticalGuideline48, verticalGuideline52, verticalGuideline96);
    }
    // Later ids are never assigned after a failure, so the message names the first missing view.
    // For example, if ivFooter and tvTime are both absent, only ivFooter is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
