/*
 * Maps the item_home_masterclass_task layout onto typed, non-null view fields. inflate builds the
 * tree under an optional parent and delegates to bind, which resolves fifteen descendants in
 * order. bind stops at the first missing one and throws with its resource name; otherwise it
 * returns a binding whose root also appears as the content field. All fields are final and set
 * once in the private constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class MasterclassTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetails;

  /**
   * Same object as rootView; bind takes it from the root by cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout content;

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
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewStart;

  /**
   * Takes sixteen view arguments plus the root, many sharing a type, so a reordering here or in
   * the call from bind would still compile and bind views to the wrong fields.
   */
  private MasterclassTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetails, @NonNull ConstraintLayout content,
      @NonNull LottieAnimationView currentTaskLottie, @NonNull MaterialCardView cvDetail,
      @NonNull MaterialCardView cvIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivTick,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewCircle, @NonNull View viewEnd, @NonNull View viewMiddle,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.clDetails = clDetails;
    this.content = content;
    this.currentTaskLottie = currentTaskLottie;
    this.cvDetail = cvDetail;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.ivTick = ivTick;
    this.tvStartDate = tvStartDate;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewCircle = viewCircle;
    this.viewEnd = viewEnd;
    this.viewMiddle = viewMiddle;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterclassTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with layout params derived from parent. It is added only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_home_masterclass_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterclassTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before every lookup, so a break always leaves it pointing at the view that was
    // not found. For example, id holds cvIcon's id when clDetails through cvDetail exist but
    // cvIcon does not.
    missingId: {
      id = AppResources.ViewIds.clDetails;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so content is taken as the root
      // itself by cast. The cast runs right after the clDetails lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException even if a later view would have been reported
      // missing.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.currentTaskLottie;
      // Each lookup's result is cast to the declared type on assignment, so a view with the right
      // id but another class throws ClassCastException rather than breaking out.
      LottieAnimationView currentTaskLottie = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskLottie == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvDetail;
      MaterialCardView cvDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvDetail == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvIcon;
      MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // This lookup and the next take their ids from AppResources.view rather than
      // AppResources.ViewIds; the search and the error message use whatever int is stored there in
      // the same way.
      id = AppResources.view.viewMiddle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = AppResources.view.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed both as rootView and
      // as content.
      return new MasterclassTaskBinding((ConstraintLayout) rootView, clDetails, content,
          currentTaskLottie, cvDetail, cvIcon, ivIcon, ivRight, ivTick, tvStartDate, tvSubtitle,
          tvTag, tvTitle, viewCircle, viewEnd, viewMiddle, viewStart);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing ivTick yields a
    // message ending in its entry name. An unknown id makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
