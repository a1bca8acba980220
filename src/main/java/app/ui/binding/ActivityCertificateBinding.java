/*
 * Binds the certificate screen's layout to typed, final fields so callers reach each child view
 * without repeated lookups. Either inflate method builds the view tree from
 * AppResources.layout.activity_certificate, may attach it to a parent, and hands the root to bind.
 * bind looks up every required child by ID in a fixed order and constructs the holder only when
 * all are found. The nested layoutYouAreViewing is wrapped in its own ViewingOthersBinding, so its
 * children are reached through that object. The first absent view stops binding with a
 * NullPointerException that names the resource, and a built instance never changes afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCertificateBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnShare;

  @NonNull
  public final ConstraintLayout clCertificatePageTopView;

  @NonNull
  public final ConstraintLayout clPublicUserCertificateViewing;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Guideline fields are invisible ConstraintLayout positioning helpers; they are held here so
   * code can read or move them at runtime, and they draw nothing themselves.
   */
  @NonNull
  public final Guideline horizontalGuideline96;

  @NonNull
  public final Guideline horizontalGuidelineBottom96;

  @NonNull
  public final ConstraintLayout innerClLeftHalf;

  @NonNull
  public final ConstraintLayout innerClRightHalf;

  @NonNull
  public final Guideline innerVerticalGuideline50;

  @NonNull
  public final AppCompatImageView ivCertificate;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Despite its prefix this is a LottieAnimationView, not an image view, so animation calls, not
   * setImage calls, are what it expects.
   */
  @NonNull
  public final LottieAnimationView ivTick;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

  /**
   * Holds a nested binding rather than a raw View; callers reach the included layout's children
   * through this object's own fields.
   */
  @NonNull
  public final ViewingOthersBinding layoutYouAreViewing;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout outerClLeftHalf;

  @NonNull
  public final ConstraintLayout outerClRightHalf;

  /**
   * Two separate progress bars: pbCertificateImage and pbLoading are distinct views found under
   * distinct IDs, so showing one does not affect the other.
   */
  @NonNull
  public final ProgressBar pbCertificateImage;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppCompatTextView tvCertificate;

  @NonNull
  public final AppCompatTextView tvCongratulations;

  @NonNull
  public final AppCompatTextView tvEarnedMsg;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline50;

  @NonNull
  public final Guideline verticalGuideline96;

  @NonNull
  public final Guideline verticalGuidelineLeft4;

  @NonNull
  public final Guideline verticalGuidelineRight96;

  /**
   * viewOne and viewTwo are typed as plain View, so only base View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field
   * carry a non-null guarantee.
   */
  private ActivityCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnShare, @NonNull ConstraintLayout clCertificatePageTopView,
      @NonNull ConstraintLayout clPublicUserCertificateViewing, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline horizontalGuideline96,
      @NonNull Guideline horizontalGuidelineBottom96, @NonNull ConstraintLayout innerClLeftHalf,
      @NonNull ConstraintLayout innerClRightHalf, @NonNull Guideline innerVerticalGuideline50,
      @NonNull AppCompatImageView ivCertificate, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivShare, @NonNull LottieAnimationView ivTick,
      @NonNull AppCompatImageView ivWhatsApp, @NonNull ViewingOthersBinding layoutYouAreViewing,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout outerClLeftHalf,
      @NonNull ConstraintLayout outerClRightHalf, @NonNull ProgressBar pbCertificateImage,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull AppCompatTextView tvCertificate,
      @NonNull AppCompatTextView tvCongratulations, @NonNull AppCompatTextView tvEarnedMsg,
      @NonNull AppCompatTextView tvShare, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline50, @NonNull Guideline verticalGuideline96,
      @NonNull Guideline verticalGuidelineLeft4, @NonNull Guideline verticalGuidelineRight96,
      @NonNull View viewOne, @NonNull View viewTwo) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // tested each view before calling here.
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.clCertificatePageTopView = clCertificatePageTopView;
    this.clPublicUserCertificateViewing = clPublicUserCertificateViewing;
    this.clShare = clShare;
    this.constraintLayout = constraintLayout;
    this.horizontalGuideline96 = horizontalGuideline96;
    this.horizontalGuidelineBottom96 = horizontalGuidelineBottom96;
    this.innerClLeftHalf = innerClLeftHalf;
    this.innerClRightHalf = innerClRightHalf;
    this.innerVerticalGuideline50 = innerVerticalGuideline50;
    this.ivCertificate = ivCertificate;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.ivTick = ivTick;
    this.ivWhatsApp = ivWhatsApp;
    this.layoutYouAreViewing = layoutYouAreViewing;
    this.lottie = lottie;
    this.outerClLeftHalf = outerClLeftHalf;
    this.outerClRightHalf = outerClRightHalf;
    this.pbCertificateImage = pbCertificateImage;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvCertificate = tvCertificate;
    this.tvCongratulations = tvCongratulations;
    this.tvEarnedMsg = tvEarnedMsg;
    this.tvShare = tvShare;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline50 = verticalGuideline50;
    this.verticalGuideline96 = verticalGuideline96;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, suitable for passing to setContentView or
    // returning from a fragment's view creation.
    return rootView;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated standalone and the inflater
    // discards any layout parameters the XML root declares for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when the caller asked for attachment; a non-null parent
    // still supplies layout parameters, and the actual attachment happens just below.
    View root = inflater.inflate(AppResources.layout.activity_certificate, parent, false);
    // Attachment precedes binding, so the root is already in the parent by the time child lookups
    // run; with attachToParent true the caller must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after any break it still holds the failing ID, which
    // the error path below turns into a name.
    int id;
    // Labelled block used as an early exit: any break skips the constructor call and falls through
    // to the exception, so only a fully found set of views yields an instance.
    missingId: {
      id = AppResources.ViewIds.btnShare;
      // findChildViewById searches the descendants of rootView; the declared local type must match
      // the view type in the layout, because the lookup result is assigned without an explicit
      // check.
      ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clCertificatePageTopView;
      ConstraintLayout clCertificatePageTopView = ViewBindings.findChildViewById(rootView, id);
      if (clCertificatePageTopView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clPublicUserCertificateViewing;
      ConstraintLayout clPublicUserCertificateViewing = ViewBindings.findChildViewById(rootView, id);
      if (clPublicUserCertificateViewing == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.horizontalGuideline96;
      Guideline horizontalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.horizontalGuidelineBottom96;
      Guideline horizontalGuidelineBottom96 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineBottom96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.innerClLeftHalf;
      ConstraintLayout innerClLeftHalf = ViewBindings.findChildViewById(rootView, id);
      if (innerClLeftHalf == null) {
        break missingId;
      }

      id = AppResources.ViewIds.innerClRightHalf;
      ConstraintLayout innerClRightHalf = ViewBindings.findChildViewById(rootView, id);
      if (innerClRightHalf == null) {
        break missingId;
      }

      id = AppResources.ViewIds.innerVerticalGuideline50;
      Guideline innerVerticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (innerVerticalGuideline50 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCertificate;
      AppCompatImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTick;
      LottieAnimationView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivWhatsApp;
      AppCompatImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutYouAreViewing;
      // Looked up as a plain View because it is the root of an included layout, then handed to the
      // nested binding only after the null check passes.
      View layoutYouAreViewing = ViewBindings.findChildViewById(rootView, id);
      if (layoutYouAreViewing == null) {
        break missingId;
      }
      // The nested binding is built in the middle of the sequence, so its own lookups run after
      // the earlier views here have already been found.
      ViewingOthersBinding binding_layoutYouAreViewing = ViewingOthersBinding.bind(layoutYouAreViewing);

      // Order matters for the error message: if both ivClose and lottie were absent, the exception
      // would name ivClose, since it is checked first and the break stops further lookups.
      id = AppResources.ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = AppResources.ViewIds.outerClLeftHalf;
      ConstraintLayout outerClLeftHalf = ViewBindings.findChildViewById(rootView, id);
      if (outerClLeftHalf == null) {
        break missingId;
      }

      id = AppResources.ViewIds.outerClRightHalf;
      ConstraintLayout outerClRightHalf = ViewBindings.findChildViewById(rootView, id);
      if (outerClRightHalf == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbCertificateImage;
      ProgressBar pbCertificateImage = ViewBindings.findChildViewById(rootView, id);
      if (pbCertificateImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCertificate;
      AppCompatTextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCongratulations;
      AppCompatTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvEarnedMsg;
      AppCompatTextView tvEarnedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedMsg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineLeft4;
      Guideline verticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      // These last two IDs come from AppResources.view rather than AppResources.ViewIds; they
      // still go through the same lookup and the same failure path as every other view.
      id = AppResources.view.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = AppResources.view.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position only; many share a type such
      // as ConstraintLayout or Guideline, so swapping two of them would still compile yet bind
      // fields to the wrong views.
      return new ActivityCertificateBinding((ConstraintLayout) rootView, btnShare,
          clCertificatePageTopView, clPublicUserCertificateViewing, clShare, constraintLayout,
          horizontalGuideline96, horizontalGuidelineBottom96, innerClLeftHalf, innerClRightHalf,
          innerVerticalGuideline50, ivCertificate, ivClose, ivShare, ivTick, ivWhatsApp,
          binding_layoutYouAreViewing, lottie, outerClLeftHalf, outerClRightHalf, pbCertificateImage,
          pbLoading, pbText, shimmerFrameLayout, tvCertificate, tvCongratulations, tvEarnedMsg,
          tvShare, verticalGuideline4, verticalGuideline50, verticalGuideline96,
          verticalGuidelineLeft4, verticalGuidelineRight96, viewOne, viewTwo);
    }
    // Reached only through a break; getResourceName turns the stored int into the view's qualified
    // resource name, so a missing tvShare produces a message naming tvShare rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout and binding mismatch at bind time instead of leaving a null field that
    // would fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
