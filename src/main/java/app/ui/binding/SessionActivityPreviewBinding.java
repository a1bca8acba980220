/*
 * Binds the item_session_activity_preview layout to typed fields covering an animation view, two
 * cards, three images, a linear layout, three texts and four plain View elements. inflate builds
 * the tree unattached and hands its root to bind. bind checks fourteen required ids in order and
 * throws for the first absent one; otherwise it builds the holder. content and getRoot are the
 * same root instance.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class SessionActivityPreviewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed under the root's own name.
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
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * These four are held as plain View, so bind applies no cast to them and accepts any view class
   * under their ids.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTop;

  private SessionActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LottieAnimationView currentTaskLottie,
      @NonNull MaterialCardView cvDetail, @NonNull MaterialCardView cvIcon,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivTick, @NonNull LinearLayoutCompat llDetail,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBottom, @NonNull View viewCircle,
      @NonNull View viewRight, @NonNull View viewTop) {
    this.rootView = rootView;
    this.content = content;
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
  public static SessionActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, so bind always receives the inflated item root.
    View root = inflater.inflate(AppResources.layout.item_session_activity_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is assigned right before every break, so it always names the failed lookup when control
    // reaches the throw.
    missingId: {
      // The root itself is used, since findChildViewById searches below the root. This is the
      // first point that can fail, with ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.currentTaskLottie;
      LottieAnimationView currentTaskLottie = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (currentTaskLottie == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvDetail;
      MaterialCardView cvDetail = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvDetail == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvIcon;
      MaterialCardView cvIcon = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivRight;
      AppCompatImageView ivRight = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTick;
      AppCompatImageView ivTick = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = AppResources.ViewIds.llDetail;
      LinearLayoutCompat llDetail = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStartDate;
      AppCompatTextView tvStartDate = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTag;
      AppCompatTextView tvTag = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewBottom;
      View viewBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewCircle;
      View viewCircle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // These two ids come from AppResources.view rather than AppResources.ViewIds. The lookup and
      // the report work the same way.
      id = AppResources.view.viewRight;
      View viewRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = AppResources.view.viewTop;
      View viewTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above breaks out on null.
      return new SessionActivityPreviewBinding((ConstraintLayout) rootView, content,
          currentTaskLottie, cvDetail, cvIcon, ivIcon, ivRight, ivTick, llDetail, tvStartDate, tvTag,
          tvTitle, viewBottom, viewCircle, viewRight, viewTop);
    }
    // Example: if viewTop alone is absent, the thirteen earlier lookups pass and the message ends
    // with the name getResourceName gives for viewTop's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
