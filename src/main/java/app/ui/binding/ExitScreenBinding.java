/*
 * Gives typed access to the exit screen's views: one button, five ConstraintLayout groups, six
 * image views, five text views and two guidelines. Each field has the same name as the id it is
 * looked up by, and every one is required. inflate creates the root without attaching it and
 * passes it to bind. bind resolves all nineteen ids in declaration order, and the first absent id
 * aborts the whole bind with a NullPointerException naming it. The root is stored only in rootView
 * and is not also exposed as a public field.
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

import com.fendavo.R;

/**
 * Only bind creates instances, because the constructor is private. All fields are final, so a
 * binding always refers to the views found when bind ran.
 */
public final class ExitScreenBinding implements ViewBinding {
  /**
   * getRoot returns this value. It must be the ConstraintLayout passed to bind, because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ConstraintLayout clReminder;

  @NonNull
  public final ConstraintLayout clReminderImageView;

  @NonNull
  public final ConstraintLayout clStreak;

  @NonNull
  public final ConstraintLayout clXP;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHighFive;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivReminder;

  @NonNull
  public final AppCompatImageView ivStreak;

  @NonNull
  public final AppCompatImageView ivXP;

  @NonNull
  public final AppCompatTextView tvLevelTitle;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvReminderTitle;

  @NonNull
  public final AppCompatTextView tvStreakTitle;

  @NonNull
  public final AppCompatTextView tvXPTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private ExitScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnExit,
      @NonNull ConstraintLayout clLevel, @NonNull ConstraintLayout clReminder,
      @NonNull ConstraintLayout clReminderImageView, @NonNull ConstraintLayout clStreak,
      @NonNull ConstraintLayout clXP, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHighFive, @NonNull AppCompatImageView ivLevel,
      @NonNull AppCompatImageView ivReminder, @NonNull AppCompatImageView ivStreak,
      @NonNull AppCompatImageView ivXP, @NonNull AppCompatTextView tvLevelTitle,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvReminderTitle,
      @NonNull AppCompatTextView tvStreakTitle, @NonNull AppCompatTextView tvXPTitle,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    // Arguments are stored in the same order as the lookups in bind, one field per found view.
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.clLevel = clLevel;
    this.clReminder = clReminder;
    this.clReminderImageView = clReminderImageView;
    this.clStreak = clStreak;
    this.clXP = clXP;
    this.ivBack = ivBack;
    this.ivHighFive = ivHighFive;
    this.ivLevel = ivLevel;
    this.ivReminder = ivReminder;
    this.ivStreak = ivStreak;
    this.ivXP = ivXP;
    this.tvLevelTitle = tvLevelTitle;
    this.tvMsg = tvMsg;
    this.tvReminderTitle = tvReminderTitle;
    this.tvStreakTitle = tvStreakTitle;
    this.tvXPTitle = tvXPTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root belongs to no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true the view is added by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_exit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitScreenBinding bind(@NonNull View rootView) {
    // id keeps the last requested view id so a missing view can be reported by name.
    int id;
    // Each step assigns id before its lookup, so the labelled break leaves id pointing at the view
    // that was missing.
    missingId: {
      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.clLevel;
      ConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.clReminder;
      ConstraintLayout clReminder = ViewBindings.findChildViewById(rootView, id);
      if (clReminder == null) {
        break missingId;
      }

      // This view is declared as ConstraintLayout. The library lookup returns the found view cast
      // to the target type, so a view of another class under this id fails here with
      // ClassCastException instead of the missing-view message.
      id = R.id.clReminderImageView;
      ConstraintLayout clReminderImageView = ViewBindings.findChildViewById(rootView, id);
      if (clReminderImageView == null) {
        break missingId;
      }

      id = R.id.clStreak;
      ConstraintLayout clStreak = ViewBindings.findChildViewById(rootView, id);
      if (clStreak == null) {
        break missingId;
      }

      id = R.id.clXP;
      ConstraintLayout clXP = ViewBindings.findChildViewById(rootView, id);
      if (clXP == null) {
        break missingId;
      }

      // ivBack starts the image views. Like every other lookup, a null result jumps straight to
      // the error path and skips all later ids.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHighFive;
      AppCompatImageView ivHighFive = ViewBindings.findChildViewById(rootView, id);
      if (ivHighFive == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      AppCompatImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.ivStreak;
      AppCompatImageView ivStreak = ViewBindings.findChildViewById(rootView, id);
      if (ivStreak == null) {
        break missingId;
      }

      id = R.id.ivXP;
      AppCompatImageView ivXP = ViewBindings.findChildViewById(rootView, id);
      if (ivXP == null) {
        break missingId;
      }

      id = R.id.tvLevelTitle;
      AppCompatTextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvReminderTitle;
      AppCompatTextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = R.id.tvStreakTitle;
      AppCompatTextView tvStreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakTitle == null) {
        break missingId;
      }

      id = R.id.tvXPTitle;
      AppCompatTextView tvXPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXPTitle == null) {
        break missingId;
      }

      // The two guidelines are required like the other views, so a layout without them cannot be
      // bound either.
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

      // rootView has not been cast before this point. A root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new ExitScreenBinding((ConstraintLayout) rootView, btnExit, clLevel, clReminder,
          clReminderImageView, clStreak, clXP, ivBack, ivHighFive, ivLevel, ivReminder, ivStreak,
          ivXP, tvLevelTitle, tvMsg, tvReminderTitle, tvStreakTitle, tvXPTitle, verticalGuideline4,
          verticalGuideline96);
    }
    // getResourceName gives the full name in package:id/entry form, so a missing tvMsg yields a
    // message ending in id/tvMsg. An id that is not a known resource would throw from this call
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
