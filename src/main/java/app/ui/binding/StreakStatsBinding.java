/*
 * Binds the streak statistics panel: an inner streak container; three cards, three image views and
 * three text views named for level, streak and XP; and four vertical guidelines. Unlike the other
 * bindings it has no inflate method, so callers pass bind a tree that is already inflated. bind
 * casts the root, resolves fourteen children in declaration order and stops at the first one
 * absent. Only a full set reaches the private constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class StreakStatsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly; clStreak is a different ConstraintLayout found
   * beneath it by id.
   */
  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Declared as ConstraintLayout, so the view with this id must be one; a view of another class
   * fails with ClassCastException where the lookup result is assigned.
   */
  @NonNull public final ConstraintLayout clStreak;

  @NonNull public final MaterialCardView cvLevel;

  @NonNull public final MaterialCardView cvStreak;

  @NonNull public final MaterialCardView cvXP;

  @NonNull public final AppCompatImageView ivLevel;

  @NonNull public final AppCompatImageView ivStreak;

  @NonNull public final AppCompatImageView ivXP;

  @NonNull public final AppCompatTextView tvLevel;

  @NonNull public final AppCompatTextView tvStreak;

  @NonNull public final AppCompatTextView tvXP;

  /**
   * bind requires all four guidelines, so removing any of them from the layout makes bind throw
   * even though they carry no content.
   */
  @NonNull public final Guideline verticalGuideline31;

  @NonNull public final Guideline verticalGuideline35;

  @NonNull public final Guideline verticalGuideline66;

  @NonNull public final Guideline verticalGuideline70;

  private StreakStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clStreak,
      @NonNull MaterialCardView cvLevel, @NonNull MaterialCardView cvStreak,
      @NonNull MaterialCardView cvXP, @NonNull AppCompatImageView ivLevel,
      @NonNull AppCompatImageView ivStreak, @NonNull AppCompatImageView ivXP,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvStreak,
      @NonNull AppCompatTextView tvXP, @NonNull Guideline verticalGuideline31,
      @NonNull Guideline verticalGuideline35, @NonNull Guideline verticalGuideline66,
      @NonNull Guideline verticalGuideline70) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.clStreak = clStreak;
    this.cvLevel = cvLevel;
    this.cvStreak = cvStreak;
    this.cvXP = cvXP;
    this.ivLevel = ivLevel;
    this.ivStreak = ivStreak;
    this.ivXP = ivXP;
    this.tvLevel = tvLevel;
    this.tvStreak = tvStreak;
    this.tvXP = tvXP;
    this.verticalGuideline31 = verticalGuideline31;
    this.verticalGuideline35 = verticalGuideline35;
    this.verticalGuideline66 = verticalGuideline66;
    this.verticalGuideline70 = verticalGuideline70;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to create this binding; the root must already contain every child looked up
   * below.
   */
  @NonNull
  public static StreakStatsBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before any
      // child lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Order decides the report: with cvXP and tvLevel both missing, the break at cvXP comes
      // first, id holds the cvXP id, and tvLevel is never looked up.
      id = AppResources.ViewIds.clStreak;
      ConstraintLayout clStreak = ViewBindings.findChildViewById(rootView, id);
      if (clStreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvLevel;
      MaterialCardView cvLevel = ViewBindings.findChildViewById(rootView, id);
      if (cvLevel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvStreak;
      MaterialCardView cvStreak = ViewBindings.findChildViewById(rootView, id);
      if (cvStreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvXP;
      MaterialCardView cvXP = ViewBindings.findChildViewById(rootView, id);
      if (cvXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivLevel;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivStreak;
      AppCompatImageView ivStreak = ViewBindings.findChildViewById(rootView, id);
      if (ivStreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivXP;
      AppCompatImageView ivXP = ViewBindings.findChildViewById(rootView, id);
      if (ivXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStreak;
      AppCompatTextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvXP;
      AppCompatTextView tvXP = ViewBindings.findChildViewById(rootView, id);
      if (tvXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline31;
      Guideline verticalGuideline31 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline31 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline35;
      Guideline verticalGuideline35 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline35 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline66;
      Guideline verticalGuideline66 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline66 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline70;
      Guideline verticalGuideline70 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline70 == null) {
        break missingId;
      }

      // The fifteen arguments after the first fill the public fields in the constructor's
      // parameter order; rootView and rootLayout receive the same object.
      return new StreakStatsBinding((ConstraintLayout) rootView, rootLayout, clStreak, cvLevel,
          cvStreak, cvXP, ivLevel, ivStreak, ivXP, tvLevel, tvStreak, tvXP, verticalGuideline31,
          verticalGuideline35, verticalGuideline66, verticalGuideline70);
    }
    // Runs only after a break, with id naming the first view not found; the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
