/*
 * Inflates or wraps the competition result story layout and exposes typed references to its root
 * and twenty public children: a button, several constraint layouts, image and text views, a
 * RecyclerView named rvRank and four guidelines. Three of those children are included rank
 * layouts, each wrapped in its own UserRankBinding, so this binding holds nested bindings for them
 * instead of raw views. The inflate overloads feed into bind. bind checks each id in turn, builds
 * the nested bindings as it goes, and either returns the full object or throws, naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class SolviTecStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnCTA;

  @NonNull
  public final ConstraintLayout btnShare;

  @NonNull
  public final View circleView;

  @NonNull
  public final ConstraintLayout clScreen;

  @NonNull
  public final ConstraintLayout clTopRanks;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final UserRankBinding layoutRankOne;

  @NonNull
  public final UserRankBinding layoutRankThree;

  @NonNull
  public final UserRankBinding layoutRankTwo;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline48;

  @NonNull
  public final Guideline verticalGuideline52;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * The rank bindings arrive in the order one, three, two, matching the lookup order in bind. All
   * three share a type, as do the text views and the guidelines, so a misordered argument compiles
   * and silently swaps them.
   */
  private SolviTecStoryBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton btnCTA, @NonNull ConstraintLayout btnShare, @NonNull View circleView,
      @NonNull ConstraintLayout clScreen, @NonNull ConstraintLayout clTopRanks,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivCross,
      @NonNull ShapeableImageView ivTitle, @NonNull UserRankBinding layoutRankOne,
      @NonNull UserRankBinding layoutRankThree, @NonNull UserRankBinding layoutRankTwo,
      @NonNull RecyclerView rvRank, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline48, @NonNull Guideline verticalGuideline52,
      @NonNull Guideline verticalGuideline96) {
    this.root = root;
    this.btnCTA = btnCTA;
    this.btnShare = btnShare;
    this.circleView = circleView;
    this.clScreen = clScreen;
    this.clTopRanks = clTopRanks;
    this.ivBg = ivBg;
    this.ivCross = ivCross;
    this.ivTitle = ivTitle;
    this.layoutRankOne = layoutRankOne;
    this.layoutRankThree = layoutRankThree;
    this.layoutRankTwo = layoutRankTwo;
    this.rvRank = rvRank;
    this.tvMode = tvMode;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline48 = verticalGuideline48;
    this.verticalGuideline52 = verticalGuideline52;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SolviTecStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root carries no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolviTecStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent is used for layout parameters only. The
    // addView below performs the attach, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.fragment_competition_result_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolviTecStoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block routes every failed lookup past the return to the error path, leaving id
    // at the lookup that failed. Because lookups run in this fixed order, a layout missing both
    // btnShare and tvTime is reported as missing btnShare.
    missingId: {
      id = AppResources.ViewIds.btnCTA;
      AppCompatButton btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnShare;
      ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.circleView;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // clScreen needs no lookup because it is the root itself, so clScreen and getRoot() are the
      // same object. If the root is not a ConstraintLayout, the cast throws ClassCastException
      // here, after btnCTA, btnShare and circleView have already been found.
      ConstraintLayout clScreen = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.clTopRanks;
      ConstraintLayout clTopRanks = ViewBindings.findChildViewById(rootView, id);
      if (clTopRanks == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTitle;
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutRankOne;
      // The included rank layout is fetched as a plain View, because only its presence is checked
      // here. Its contents are handed to UserRankBinding.bind on the next line, and any exception
      // thrown there propagates straight out of this method rather than through the missing-id
      // message below.
      View layoutRankOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankOne == null) {
        break missingId;
      }
      UserRankBinding binding_layoutRankOne = UserRankBinding.bind(layoutRankOne);

      id = AppResources.ViewIds.layoutRankThree;
      View layoutRankThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankThree == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its layout is found. A failure while binding the third
      // rank layout therefore aborts before rvRank and the later views are looked up.
      UserRankBinding binding_layoutRankThree = UserRankBinding.bind(layoutRankThree);

      id = AppResources.ViewIds.layoutRankTwo;
      View layoutRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankTwo == null) {
        break missingId;
      }
      UserRankBinding binding_layoutRankTwo = UserRankBinding.bind(layoutRankTwo);

      id = AppResources.ViewIds.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline48;
      Guideline verticalGuideline48 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline48 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline52;
      Guideline verticalGuideline52 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline52 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // The root is passed twice, as root and as clScreen, so both fields refer to the same view.
      return new SolviTecStoryBinding((ConstraintLayout) rootView, btnCTA, btnShare,
          circleView, clScreen, clTopRanks, ivBg, ivCross, ivTitle, binding_layoutRankOne,
          binding_layoutRankThree, binding_layoutRankTwo, rvRank, tvMode, tvShare, tvTime, tvTitle,
          verticalGuideline4, verticalGuideline48, verticalGuideline52, verticalGuideline96);
    }
    // getResourceName converts the recorded id to its resource name for the message. If id is
    // unknown to the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
