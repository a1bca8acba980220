/*
 * Binds the competition list item: inflate builds the view tree from item_competition and passes
 * its root to bind, which looks up twenty-two child views by id and stores them in public final
 * fields. The nested shimmer include is stored as its own ConstraintRootBinding. Callers then read
 * fields such as tvDate or ivCompetitionImage directly instead of searching the tree again. bind
 * either returns a fully populated instance or throws, so no field is ever null on a constructed
 * object.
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

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only and never alters the views itself, so one instance stays tied to the
 * single tree it was bound from.
 */
public final class CompetitionItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot for the ViewBinding interface; bind casts the root to
   * ConstraintLayout, so any other root type fails with ClassCastException before this field is
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRegistrationStatus;

  @NonNull
  public final ShimmerFrameLayout competitionBannerShimmerFrameLayout;

  @NonNull
  public final MaterialCardView cvCompetitionDetails;

  @NonNull
  public final AppCompatImageView ivCalender;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivCompetitionImage;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivTimer;

  /**
   * Holds the binding of the included shimmer layout rather than the include's root view, so
   * callers go through ConstraintRootBinding to reach views inside the include.
   */
  @NonNull
  public final ConstraintRootBinding layoutShimmerEffect;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDurationValue;

  @NonNull
  public final AppCompatTextView tvHostedBy;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvRegistrationStatus;

  @NonNull
  public final AppCompatTextView tvSeeDetails;

  @NonNull
  public final AppCompatTextView tvStartAtTime;

  /**
   * The five guidelines are looked up and kept like every other child, so removing any of them
   * from the layout makes bind throw even if no caller ever reads that field.
   */
  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline46;

  @NonNull
  public final Guideline verticalGuideline50;

  @NonNull
  public final Guideline verticalGuideline54;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Private, so bind is the only way to build an instance; bind calls it only after every lookup
   * returned non-null, which is what makes the NonNull annotations hold.
   */
  private CompetitionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRegistrationStatus,
      @NonNull ShimmerFrameLayout competitionBannerShimmerFrameLayout,
      @NonNull MaterialCardView cvCompetitionDetails, @NonNull AppCompatImageView ivCalender,
      @NonNull AppCompatImageView ivClock, @NonNull AppCompatImageView ivCompetitionImage,
      @NonNull AppCompatImageView ivFlag, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivTimer, @NonNull ConstraintRootBinding layoutShimmerEffect,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDurationValue,
      @NonNull AppCompatTextView tvHostedBy, @NonNull AppCompatTextView tvMonth,
      @NonNull AppCompatTextView tvRegistrationStatus, @NonNull AppCompatTextView tvSeeDetails,
      @NonNull AppCompatTextView tvStartAtTime, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline46, @NonNull Guideline verticalGuideline50,
      @NonNull Guideline verticalGuideline54, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.clRegistrationStatus = clRegistrationStatus;
    this.competitionBannerShimmerFrameLayout = competitionBannerShimmerFrameLayout;
    this.cvCompetitionDetails = cvCompetitionDetails;
    this.ivCalender = ivCalender;
    this.ivClock = ivClock;
    this.ivCompetitionImage = ivCompetitionImage;
    this.ivFlag = ivFlag;
    this.ivRight = ivRight;
    this.ivTimer = ivTimer;
    this.layoutShimmerEffect = layoutShimmerEffect;
    this.tvDate = tvDate;
    this.tvDurationValue = tvDurationValue;
    this.tvHostedBy = tvHostedBy;
    this.tvMonth = tvMonth;
    this.tvRegistrationStatus = tvRegistrationStatus;
    this.tvSeeDetails = tvSeeDetails;
    this.tvStartAtTime = tvStartAtTime;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline46 = verticalGuideline46;
    this.verticalGuideline50 = verticalGuideline50;
    this.verticalGuideline54 = verticalGuideline54;
    this.verticalGuideline96 = verticalGuideline96;
  }

  /**
   * Returns the same ConstraintLayout that was inflated or passed to bind; after inflate with
   * attachToParent true it is already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent with false so LayoutInflater builds layout params suited to parent without
   * adding the view, then adds it explicitly only on request; attachToParent true therefore needs
   * a non-null parent, since addView is called on it.
   */
  @NonNull
  public static CompetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach; lookups search only below the inflated root, so attaching
    // does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static CompetitionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which then names it in the exception.
    int id;
    // The labeled block is left either by the return at its end or by a break; only a break
    // reaches the code after the block, with id holding the failed lookup.
    missingId: {
      // Each step assigns id before searching, so a break leaves id at the missing view; lookups
      // run in field order, so with several views absent only the first in this order is reported.
      id = AppResources.ViewIds.clRegistrationStatus;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and a view with this id but a different class throws ClassCastException at this
      // assignment.
      ConstraintLayout clRegistrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (clRegistrationStatus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.competitionBannerShimmerFrameLayout;
      ShimmerFrameLayout competitionBannerShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (competitionBannerShimmerFrameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvCompetitionDetails;
      MaterialCardView cvCompetitionDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvCompetitionDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCalender;
      AppCompatImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivClock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCompetitionImage;
      AppCompatImageView ivCompetitionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetitionImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTimer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      // Declared as a plain View because only its presence is checked here; any exception from
      // ConstraintRootBinding.bind in the step after the null check leaves this method directly,
      // not through the missing-id handler below.
      id = AppResources.ViewIds.layoutShimmerEffect;
      View layoutShimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerEffect == null) {
        break missingId;
      }
      // The included root is found first and only then handed to ConstraintRootBinding, so a
      // missing include is reported here under layoutShimmerEffect.
      ConstraintRootBinding binding_layoutShimmerEffect = ConstraintRootBinding.bind(layoutShimmerEffect);

      id = AppResources.ViewIds.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDurationValue;
      AppCompatTextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvHostedBy;
      AppCompatTextView tvHostedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvHostedBy == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMonth;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRegistrationStatus;
      AppCompatTextView tvRegistrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationStatus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSeeDetails;
      AppCompatTextView tvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStartAtTime;
      AppCompatTextView tvStartAtTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAtTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline46;
      Guideline verticalGuideline46 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline46 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline54;
      Guideline verticalGuideline54 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline54 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view message.
      return new CompetitionItemBinding((ConstraintLayout) rootView, clRegistrationStatus,
          competitionBannerShimmerFrameLayout, cvCompetitionDetails, ivCalender, ivClock,
          ivCompetitionImage, ivFlag, ivRight, ivTimer, binding_layoutShimmerEffect, tvDate,
          tvDurationValue, tvHostedBy, tvMonth, tvRegistrationStatus, tvSeeDetails, tvStartAtTime,
          verticalGuideline4, verticalGuideline46, verticalGuideline50, verticalGuideline54,
          verticalGuideline96);
    }
    // getResourceName turns the integer id into its package:type/entry name. Example: if only
    // tvDate is absent, the first ten lookups succeed, the break leaves id at ViewIds.tvDate, and
    // the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps every returned binding complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
