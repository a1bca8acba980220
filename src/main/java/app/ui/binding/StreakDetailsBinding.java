/*
 * Gives typed access to fourteen required child views of the activity_streak_details layout.
 * inflate builds the tree, attaches it to a parent if asked, and hands the root to bind. bind
 * looks each child up in a fixed order, recording the current ID before every lookup, and stops at
 * the first absent one with a NullPointerException carrying that ID's resource name. When every
 * lookup succeeds, the ConstraintLayout root and the found views go to the private constructor.
 * The result exposes them as final fields alongside getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class StreakDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShareLearningStreak;

  /**
   * Holds the view found under the ID view1; the field name differs from that ID.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final AppCompatImageView ivBenchmarkIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivShareWhatsapp;

  @NonNull
  public final AppCompatImageView ivStreakBg;

  @NonNull
  public final AppCompatTextView tvGreeting;

  @NonNull
  public final AppCompatTextView tvLearningStreak;

  @NonNull
  public final AppCompatTextView tvLearningStreakDescription;

  @NonNull
  public final AppCompatTextView tvShareStreak;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which passes views already checked non-null.
   */
  private StreakDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareLearningStreak, @NonNull View firstView,
      @NonNull AppCompatImageView ivBenchmarkIcon, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivShareWhatsapp,
      @NonNull AppCompatImageView ivStreakBg, @NonNull AppCompatTextView tvGreeting,
      @NonNull AppCompatTextView tvLearningStreak,
      @NonNull AppCompatTextView tvLearningStreakDescription,
      @NonNull AppCompatTextView tvShareStreak, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull View view2) {
    this.rootView = rootView;
    this.clShareLearningStreak = clShareLearningStreak;
    this.firstView = firstView;
    this.ivBenchmarkIcon = ivBenchmarkIcon;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.ivShareWhatsapp = ivShareWhatsapp;
    this.ivStreakBg = ivStreakBg;
    this.tvGreeting = tvGreeting;
    this.tvLearningStreak = tvLearningStreak;
    this.tvLearningStreakDescription = tvLearningStreakDescription;
    this.tvShareStreak = tvShareStreak;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreakDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root receives no layout parameters from a parent,
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreakDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself, which bind
    // requires. Attaching, if requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_streak_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreakDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out of this block with id still holding the ID just searched. For
        // example, if ivShare is absent, id holds ivShare's ID when the break runs; tvGreeting and
        // every later view are never searched, and the message names ivShare.
        missingId: {
      id = AppResources.ViewIds.clShareLearningStreak;
      ConstraintLayout clShareLearningStreak = ViewBindings.findChildViewById(rootView, id);
      if (clShareLearningStreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBenchmarkIcon;
      AppCompatImageView ivBenchmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenchmarkIcon == null) {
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

      id = AppResources.ViewIds.ivShareWhatsapp;
      AppCompatImageView ivShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWhatsapp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivStreakBg;
      AppCompatImageView ivStreakBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStreakBg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvGreeting;
      AppCompatTextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLearningStreak;
      AppCompatTextView tvLearningStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningStreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLearningStreakDescription;
      AppCompatTextView tvLearningStreakDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningStreakDescription == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvShareStreak;
      AppCompatTextView tvShareStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStreak == null) {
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

      // firstView is searched near the end although it is the second constructor argument. If both
      // view1 and ivClose were absent, ivClose would be reported, because it is checked first.
      id = AppResources.ViewIds.view1;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The arguments follow the constructor's
      // parameter order, not the lookup order.
      return new StreakDetailsBinding((ConstraintLayout) rootView, clShareLearningStreak, firstView,
          ivBenchmarkIcon, ivClose, ivShare, ivShareWhatsapp, ivStreakBg, tvGreeting,
          tvLearningStreak, tvLearningStreakDescription, tvShareStreak, verticalGuideline4,
          verticalGuideline96, view2);
    }
    // Reached only after a break, so id is the ID of the view that was not found; getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
