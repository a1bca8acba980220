/*
 * Holds typed references to the views of the item_assessment_activity_preview layout, one instance
 * per inflated tree. inflate creates the tree and delegates to bind, which casts the root and then
 * looks up fourteen children by id in a fixed order. The layout field is the root itself, so
 * layout and getRoot() return the same object. Only a three-argument inflate exists, so every
 * caller chooses a parent and an attach flag. The single failure path reports the first missing
 * child in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class AssessmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than from an id lookup, so
   * no id is checked for it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LottieAnimationView currentTaskLottie;

  @NonNull
  public final MaterialCardView cvDetail;

  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * viewBottom, viewCircle, viewRight and viewTop are typed as plain View, so any view class under
   * those ids satisfies the binding; the other typed fields throw ClassCastException in bind if
   * the layout holds a different class.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private AssessmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull LottieAnimationView currentTaskLottie,
      @NonNull MaterialCardView cvDetail, @NonNull MaterialCardView cvIcon,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivTick, @NonNull LinearLayoutCompat llDetail,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBottom, @NonNull View viewCircle,
      @NonNull View viewRight, @NonNull View viewTop) {
    this.rootView = rootView;
    this.layout = layout;
    this.currentTaskLottie = currentTaskLottie;
    this.cvDetail = cvDetail;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.ivTick = ivTick;
    this.llDetail = llDetail;
    this.tvStartDate = tvStartDate;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewCircle = viewCircle;
    this.viewRight = viewRight;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static AssessmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item's own root rather than parent.
    // The parent still provides layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_assessment_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, whether it came from inflate or was created
   * elsewhere.
   */
  @NonNull
  public static AssessmentPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A null result from any lookup breaks to the throw after this block, with id left set to that
    // lookup's value.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.currentTaskLottie;
      LottieAnimationView currentTaskLottie = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskLottie == null) {
        break missingId;
      }

      id = R.id.cvDetail;
      MaterialCardView cvDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvDetail == null) {
        break missingId;
      }

      id = R.id.cvIcon;
      MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayoutCompat llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView is cast again for the private field, yielding the same reference already stored
      // in layout.
      return new AssessmentPreviewBinding((ConstraintLayout) rootView, layout, currentTaskLottie,
          cvDetail, cvIcon, ivIcon, ivRight, ivTick, llDetail, tvStartDate, tvTag, tvTitle,
          viewBottom, viewCircle, viewRight, viewTop);
    }
    // For example, if cvIcon and tvTag are both missing, the cvIcon lookup breaks first, so only
    // cvIcon is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
