/*
 * Binds the fragment_common_video layout: a ConstraintLayout root holding a FragmentContainerView,
 * a close image, a title text and three Guidelines. inflate creates the view tree and hands its
 * root to bind; bind can also be called on a tree inflated elsewhere. Each child is looked up by
 * id in a fixed order, and the first one that is absent aborts the bind with a
 * NullPointerException naming its resource. The container field is not looked up but is the root
 * itself, so it and getRoot return the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

// androidx.viewbinding.ViewBinding
public final class FragmentCommonVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView clVideo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline horizontalGuidelineTop2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuidelineLeft2;

  @NonNull
  public final Guideline verticalGuidelineRight98;

  /**
   * Every argument is non-null because bind calls this only after all lookups succeed.
   */
  private FragmentCommonVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView clVideo, @NonNull ConstraintLayout container,
      @NonNull Guideline horizontalGuidelineTop2, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuidelineLeft2,
      @NonNull Guideline verticalGuidelineRight98) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.container = container;
    this.horizontalGuidelineTop2 = horizontalGuidelineTop2;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.verticalGuidelineLeft2 = verticalGuidelineLeft2;
    this.verticalGuidelineRight98 = verticalGuidelineRight98;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root in the layout are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_common_video, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonVideoBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; when several views are absent, only the first in this sequence
      // is named in the exception.
      id = AppResources.ViewIds.clVideo;
      // The result is cast to the declared type through a generic return, so a view of the wrong
      // class under this id fails with ClassCastException rather than the missing-view error.
      FragmentContainerView clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      // The root itself fills the container role; findChildViewById searches only descendants, so
      // a lookup would not find it. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.horizontalGuidelineTop2;
      Guideline horizontalGuidelineTop2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineTop2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineLeft2;
      Guideline verticalGuidelineLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineRight98;
      Guideline verticalGuidelineRight98 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight98 == null) {
        break missingId;
      }

      return new FragmentCommonVideoBinding((ConstraintLayout) rootView, clVideo, container,
          horizontalGuidelineTop2, ivClose, tvTitle, verticalGuidelineLeft2,
          verticalGuidelineRight98);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
