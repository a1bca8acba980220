/*
 * Gives typed access to ten required child views of the layout_generic_info layout beneath its
 * root ConstraintLayout. Both inflate overloads end in bind, which checks the children in a fixed
 * order and throws on the first one missing, so a returned binding never carries a null field. The
 * one-argument overload builds the tree with no parent and leaves it unattached for the caller to
 * place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;

public final class LayoutGenericInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LottieAnimationView lottieIcon;

  @NonNull
  public final AppCompatTextView tvBulletList;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Typed only as View, so whatever widget class sits under this id passes bind without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every lookup has succeeded; the argument order must match the
   * parameter order, since several neighbours share a type and a swap would still compile.
   */
  private LayoutGenericInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGotIt, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull LottieAnimationView lottieIcon,
      @NonNull AppCompatTextView tvBulletList, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull View view) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.lottieIcon = lottieIcon;
    this.tvBulletList = tvBulletList;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenericInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes from the XML are not turned into LayoutParams, and false keeps the tree
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenericInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; addView below does it instead and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_generic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenericInfoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path can name it; for example, if tvSubTitle
    // is missing, the five earlier lookups succeed and the message reports tvSubTitle's resource
    // name.
    int id;
    missingId: {
      id = R.id.btnGotIt;
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lottieIcon;
      // ivIcon and lottieIcon are both required, so removing either from the layout makes bind
      // throw.
      LottieAnimationView lottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieIcon == null) {
        break missingId;
      }

      id = R.id.tvBulletList;
      AppCompatTextView tvBulletList = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletList == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; a root of any class other than ConstraintLayout
      // throws ClassCastException here.
      return new LayoutGenericInfoBinding((ConstraintLayout) rootView, btnGotIt, ivClose, ivIcon,
          lottieIcon, tvBulletList, tvSubTitle, tvTitle, verticalGuideline4, verticalGuideline96,
          view);
    }
    // Only a break reaches this point; the resource name of the last id tried becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
