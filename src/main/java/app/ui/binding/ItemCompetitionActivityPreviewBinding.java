/*
 * Binds the competition activity preview item layout, whose ConstraintLayout root is also exposed
 * as the container field. inflate always takes a parent argument, builds the tree and hands its
 * root to bind. bind takes the root itself as container, looks up fourteen children by ID and
 * passes them all to the private constructor, so each public field is fixed and non-null. If any
 * child is missing, bind throws instead of returning.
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

public final class ItemCompetitionActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by an ID lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The binding only holds this animation view and sets no animation or playback state on it.
   */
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
   * viewBottom, viewCircle, viewRight and viewTop are typed only as View, so bind accepts any view
   * type under those IDs.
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
   * Takes rootView and container as separate arguments even though bind passes the same instance
   * for both.
   */
  private ItemCompetitionActivityPreviewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCompetitionActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated; the attach happens next and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_competition_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failing bind leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionActivityPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.currentTaskLottie;
      // The generic lookup takes its type from the assignment, so a view of another type under
      // this ID fails with ClassCastException here, not with the missing-view error.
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

      // Reached only after all fourteen lookups succeed; the root is cast again for the rootView
      // argument, and both arguments refer to the same view.
      return new ItemCompetitionActivityPreviewBinding((ConstraintLayout) rootView, container,
          currentTaskLottie, cvDetail, cvIcon, ivIcon, ivRight, ivTick, llDetail, tvStartDate, tvTag,
          tvTitle, viewBottom, viewCircle, viewRight, viewTop);
    }
    // id still holds the ID of the failed lookup, for example R.id.viewTop if only that view is
    // absent, and getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
