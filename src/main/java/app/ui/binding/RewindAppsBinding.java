/*
 * Gives typed access to the fragment_rewind_apps layout, a screen of images, texts, a share
 * button, a progress bar and four vertical guidelines. The one-argument inflate builds it with no
 * parent; the three-argument one inflates detached and adds it to parent only when asked; both end
 * in bind. bind looks up each of the nineteen required children in turn and either returns one
 * binding holding them all, with rootLayout and rootView as the same object, or throws with the
 * name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RewindAppsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor also stores it as rootLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnShare;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView ivBgImage;

  public final AppCompatImageView ivBlurred;

  public final AppCompatImageView ivCross;

  public final AppCompatImageView ivFooter;

  public final AppCompatImageView ivImage;

  public final AppCompatImageView ivRewindInfo;

  public final AppCompatImageView ivThumbnail;

  public final ShapeableImageView ivTitle;

  /**
   * Shares the pbLoading id with the practice screen's binding; lookups search only under the
   * given root, so the two do not clash.
   */
  public final ProgressBar pbLoading;

  public final AppCompatTextView tvAppCount;

  public final AppCompatTextView tvMsgOne;

  public final AppCompatTextView tvMsgTwo;

  public final AppCompatTextView tvTime;

  public final AppCompatTextView tvTitle;

  /**
   * The four guidelines come from ids verticalGuideline4, 48, 52 and 96; the fields drop the
   * vertical prefix.
   */
  public final Guideline guideline4;

  public final Guideline guideline48;

  public final Guideline guideline52;

  public final Guideline guideline96;

  private RewindAppsBinding(ConstraintLayout rootView, AppCompatButton btnShare,
      ConstraintLayout rootLayout, AppCompatImageView ivBgImage, AppCompatImageView ivBlurred,
      AppCompatImageView ivCross, AppCompatImageView ivFooter, AppCompatImageView ivImage,
      AppCompatImageView ivRewindInfo, AppCompatImageView ivThumbnail, ShapeableImageView ivTitle,
      ProgressBar pbLoading, AppCompatTextView tvAppCount, AppCompatTextView tvMsgOne,
      AppCompatTextView tvMsgTwo, AppCompatTextView tvTime, AppCompatTextView tvTitle,
      Guideline guideline4, Guideline guideline48, Guideline guideline52, Guideline guideline96) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.rootLayout = rootLayout;
    this.ivBgImage = ivBgImage;
    this.ivBlurred = ivBlurred;
    this.ivCross = ivCross;
    this.ivFooter = ivFooter;
    this.ivImage = ivImage;
    this.ivRewindInfo = ivRewindInfo;
    this.ivThumbnail = ivThumbnail;
    this.ivTitle = ivTitle;
    this.pbLoading = pbLoading;
    this.tvAppCount = tvAppCount;
    this.tvMsgOne = tvMsgOne;
    this.tvMsgTwo = tvMsgTwo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.guideline4 = guideline4;
    this.guideline48 = guideline48;
    this.guideline52 = guideline52;
    this.guideline96 = guideline96;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RewindAppsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied against any container
    // and nothing is attached; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  public static RewindAppsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false resolves layout params without attaching, so inflate
    // returns the fragment's own root rather than parent, which is what bind must receive.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rewind_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RewindAppsBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnShare is checked before the root is cast, so a missing share button is reported by the
      // missing-view exception even when the root is not a ConstraintLayout.
      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, once btnShare has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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
      // Assigned as ShapeableImageView, so a view under ivTitle of another type throws
      // ClassCastException here instead of breaking out.
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The lookup order only decides which id is named when several are missing, since the first
      // failure ends the block.
      id = R.id.tvAppCount;
      AppCompatTextView tvAppCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCount == null) {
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

      // Guidelines are required like any other child; a layout without verticalGuideline4 ends
      // binding with that id in the message.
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

      id = R.id.verticalGuideline96;
      Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
      if (guideline96 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every field of the result is
      // non-null.
      return new RewindAppsBinding((ConstraintLayout) rootView, btnShare, rootLayout, ivBgImage,
          ivBlurred, ivCross, ivFooter, ivImage, ivRewindInfo, ivThumbnail, ivTitle, pbLoading,
          tvAppCount, tvMsgOne, tvMsgTwo, tvTime, tvTitle, guideline4, guideline48, guideline52,
          guideline96);
    }
    // getResourceName gives the full "package:type/entry" form, so the message reads like "Missing
    // required view with ID: com.fendavo:id/btnShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
