/*
 * Holds direct references to the views of one item_session_activity tree, so code filling that
 * item need not search it again. inflate creates the tree, optionally attaches it to parent, and
 * passes it to bind. bind casts the root once for both rootView and container, then finds fourteen
 * children in a fixed order. It throws a NullPointerException with the resource name of the first
 * one missing. Because the constructor is private, a binding exists only after every lookup has
 * succeeded.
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

public final class SessionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns the cast root, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout container;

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

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTop;

  /**
   * Private so that only bind, after its checks, can create instances; each argument is stored as
   * given.
   */
  private SessionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView currentTaskLottie,
      @NonNull MaterialCardView cvDetail, @NonNull MaterialCardView cvIcon,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivTick, @NonNull LinearLayoutCompat llDetail,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBottom, @NonNull View viewCircle,
      @NonNull View viewRight, @NonNull View viewTop) {
    this.rootView = rootView;
    this.container = container;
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

  @NonNull
  public static SessionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching is done below, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_session_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;
      // findChildViewById searches below rootView only, so a view carrying one of these IDs at the
      // root itself would count as missing.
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

      // If both llDetail and viewTop are absent, the message names llDetail, because it is checked
      // first and the block exits at once.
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

      // Every local here was checked non-null above, so the new binding's fields all refer to real
      // views.
      return new SessionActivityBinding((ConstraintLayout) rootView, container, currentTaskLottie,
          cvDetail, cvIcon, ivIcon, ivRight, ivTick, llDetail, tvStartDate, tvTag, tvTitle,
          viewBottom, viewCircle, viewRight, viewTop);
    }
    // id was set right before the failed check, so it identifies that view; getResourceName turns
    // it into a qualified name ending in id/ followed by the view's ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
