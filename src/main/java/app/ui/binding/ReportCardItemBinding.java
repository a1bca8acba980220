/*
 * Gives typed access to the views of one report card list item: a detail card, two images, a title
 * and two plain views. inflate produces the view tree and passes it to bind. bind checks each
 * required ID in order and either builds the binding or throws with the first missing name. Each
 * successful call returns a new binding whose view fields are all final.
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

public final class ReportCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView detailCard;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View topView;

  private ReportCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView detailCard,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView rightImage,
      @NonNull AppCompatTextView titleText, @NonNull View bottomView, @NonNull View topView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailCard = detailCard;
    this.iconImage = iconImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.bottomView = bottomView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here. The root is inflated unattached and then added to
   * parent when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ReportCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast on the first line of the block throws
   * ClassCastException for any other type before any ID is checked.
   */
  @NonNull
  public static ReportCardItemBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before id is first assigned. This still compiles because no break can occur
      // until id has been set by the first lookup below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cvDetail;
      MaterialCardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ReportCardItemBinding((ConstraintLayout) rootView, contentLayout, detailCard,
          iconImage, rightImage, titleText, bottomView, topView);
    }
    // Example: with cvDetail, ivIcon and ivRight present but tvTitle absent, id is R.id.tvTitle,
    // and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
