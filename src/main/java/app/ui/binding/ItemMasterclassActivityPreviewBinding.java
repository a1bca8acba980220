/*
 * Gives typed references to the views of the masterclass activity preview item. These are a Lottie
 * animation, two cards, three images, a linear layout, three text views and four plain views. bind
 * reuses the root itself as clRoot and looks up the other fourteen children in a fixed order,
 * building an instance only when all of them are found. Only the three-argument inflate exists, so
 * callers always name the parent and whether to attach. A missing child produces a
 * NullPointerException naming the first absent id.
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

public final class ItemMasterclassActivityPreviewBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; clRoot refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView: bind fills it by casting the root instead of looking up a child,
   * so it is both the private root and a public field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The lookup type is taken from this field, so a view of another class under this id fails with
   * ClassCastException in bind.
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
   * These four are typed only as View, so any view class under their ids passes the lookup, and
   * callers get no widget-specific methods.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTop;

  private ItemMasterclassActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LottieAnimationView currentTaskLottie,
      @NonNull MaterialCardView cvDetail, @NonNull MaterialCardView cvIcon,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivTick, @NonNull LinearLayoutCompat llDetail,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBottom, @NonNull View viewCircle,
      @NonNull View viewRight, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clRoot = clRoot;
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
  public static ItemMasterclassActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches, and attachment is
    // done below.
    View root = inflater.inflate(R.layout.item_masterclass_activity_preview, parent, false);
    // attachToParent true with a null parent reaches addView on null, so attaching callers must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterclassActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this labeled block; the return inside it is the only path
    // that builds an instance.
    missingId: {
      // Taken before any id is assigned because findChildViewById searches only below the root,
      // never the root itself. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      // The first two arguments are the same object, so rootView and clRoot stay identical.
      return new ItemMasterclassActivityPreviewBinding((ConstraintLayout) rootView, clRoot,
          currentTaskLottie, cvDetail, cvIcon, ivIcon, ivRight, ivTick, llDetail, tvStartDate, tvTag,
          tvTitle, viewBottom, viewCircle, viewRight, viewTop);
    }
    // If cvIcon and viewTop were both missing, cvIcon is checked earlier, so its name is the one
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
