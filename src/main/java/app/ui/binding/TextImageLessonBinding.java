/*
 * Binds the text-and-image lesson screen: a next button, an earned-message container with its
 * text, a RecyclerView rvTextImage, two guidelines and an included reward section. inflate builds
 * the layout detached, optionally attaches it, then calls bind. bind resolves the children in
 * field order. For the included section, it wraps the found view in a nested RewardBinding so
 * callers reach that section through layoutLessonReward. A missing child ends the lookups with
 * NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clEarnedMsg;

  /**
   * Holds a RewardBinding built from the view found under the layoutLessonReward id, not that view
   * itself.
   */
  @NonNull
  public final RewardBinding layoutLessonReward;

  @NonNull
  public final RecyclerView rvTextImage;

  @NonNull
  public final AppCompatTextView tvEarnedMsg;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private TextImageLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout clEarnedMsg,
      @NonNull RewardBinding layoutLessonReward, @NonNull RecyclerView rvTextImage,
      @NonNull AppCompatTextView tvEarnedMsg, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clEarnedMsg = clEarnedMsg;
    this.layoutLessonReward = layoutLessonReward;
    this.rvTextImage = rvTextImage;
    this.tvEarnedMsg = tvEarnedMsg;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextImageLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater while attaching stays false, so the root can get layout
    // params without being added. addView below adds it only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_text_image_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageLessonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.btnNext;
      AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clEarnedMsg;
      ConstraintLayout clEarnedMsg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEarnedMsg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutLessonReward;
      // Found as a plain View because its type is whatever root the included layout has. The null
      // check comes first, so RewardBinding.bind is only given a view that exists.
      View layoutLessonReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutLessonReward == null) {
        break missingId;
      }
      // This nested bind runs before rvTextImage and the later children are looked up.
      RewardBinding binding_layoutLessonReward = RewardBinding.bind(layoutLessonReward);

      id = AppResources.ViewIds.rvTextImage;
      RecyclerView rvTextImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTextImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvEarnedMsg;
      AppCompatTextView tvEarnedMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedMsg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      return new TextImageLessonBinding((ConstraintLayout) rootView, btnNext, clEarnedMsg,
          binding_layoutLessonReward, rvTextImage, tvEarnedMsg, verticalGuideline4,
          verticalGuideline96);
    }
    // For example, if btnNext and clEarnedMsg are found but layoutLessonReward is not, id holds
    // layoutLessonReward's id and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
