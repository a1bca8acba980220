/*
 * Holds typed references to the views of the chapter-end fragment layout, so callers need no
 * lookups of their own. The inflate overloads build the view tree from the layout resource and
 * hand its root to bind. bind finds each required child by id and stops at the first one absent;
 * only when all are found does it call the private constructor, which sets every final field once.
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
import com.fendavo.AppResources;

public final class ChapterEndFragmentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatButton btnNext;

  @NonNull public final AppCompatImageView ivBack;

  @NonNull public final LottieAnimationView lottie;

  @NonNull public final AppCompatTextView tvMsg;

  @NonNull public final Guideline verticalGuideline4;

  @NonNull public final Guideline verticalGuideline96;

  private ChapterEndFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatImageView ivBack,
      @NonNull LottieAnimationView lottie, @NonNull AppCompatTextView tvMsg,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.lottie = lottie;
    this.tvMsg = tvMsg;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterEndFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the call returns the
    // layout's own root rather than the parent; the parent only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(AppResources.layout.fragment_chapter_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterEndFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below; reaching the return inside it means all six children were found.
    missingId: {
      id = AppResources.ViewIds.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      return new ChapterEndFragmentBinding((ConstraintLayout) rootView, btnNext, ivBack, lottie,
          tvMsg, verticalGuideline4, verticalGuideline96);
    }
    // Reached only by a break. For example, if the button and image are found but the animation
    // view is not, id still holds the lottie id from the third lookup, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
