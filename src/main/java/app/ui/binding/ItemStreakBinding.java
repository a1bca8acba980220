/*
 * Holds typed references to the views of the streak item layout. It offers only the three-argument
 * inflate, which builds the layout, attaches it to the parent only on request, and then calls
 * bind. bind looks up fifteen children by id in a fixed order and creates the object once all are
 * found. Otherwise it throws a NullPointerException naming the first missing id. None of the
 * children is wrapped in a nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemStreakBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the id clBenchmarkTitleAndStreakCount, which differs from this field's name, so
   * search the layout under that id name.
   */
  public final ConstraintLayout clBenchmarkTitleAndStreak;

  public final ConstraintLayout clShare;

  public final ConstraintLayout clWhatsApp;

  public final ConstraintLayout clYourStreak;

  public final MaterialCardView cvYourStreak;

  public final AppCompatImageView ivBenchmarkIcon;

  public final AppCompatImageView ivCoinsIcon;

  public final AppCompatImageView ivLockIcon;

  public final AppCompatImageView ivShareIcon;

  public final AppCompatImageView ivStreakBg;

  public final AppCompatImageView ivWhatsAppIcon;

  public final AppCompatTextView tvBenchmarkTitle;

  public final AppCompatTextView tvCoinsEarned;

  public final AppCompatTextView tvStreakCount;

  public final AppCompatTextView tvUnlockBadge;

  /**
   * Assigns fields only; every null check happens in bind first.
   */
  private ItemStreakBinding(ConstraintLayout rootView,
      ConstraintLayout clBenchmarkTitleAndStreak, ConstraintLayout clShare,
      ConstraintLayout clWhatsApp, ConstraintLayout clYourStreak,
      MaterialCardView cvYourStreak, AppCompatImageView ivBenchmarkIcon,
      AppCompatImageView ivCoinsIcon, AppCompatImageView ivLockIcon,
      AppCompatImageView ivShareIcon, AppCompatImageView ivStreakBg,
      AppCompatImageView ivWhatsAppIcon, AppCompatTextView tvBenchmarkTitle,
      AppCompatTextView tvCoinsEarned, AppCompatTextView tvStreakCount,
      AppCompatTextView tvUnlockBadge) {
    this.rootView = rootView;
    this.clBenchmarkTitleAndStreak = clBenchmarkTitleAndStreak;
    this.clShare = clShare;
    this.clWhatsApp = clWhatsApp;
    this.clYourStreak = clYourStreak;
    this.cvYourStreak = cvYourStreak;
    this.ivBenchmarkIcon = ivBenchmarkIcon;
    this.ivCoinsIcon = ivCoinsIcon;
    this.ivLockIcon = ivLockIcon;
    this.ivShareIcon = ivShareIcon;
    this.ivStreakBg = ivStreakBg;
    this.ivWhatsAppIcon = ivWhatsAppIcon;
    this.tvBenchmarkTitle = tvBenchmarkTitle;
    this.tvCoinsEarned = tvCoinsEarned;
    this.tvStreakCount = tvStreakCount;
    this.tvUnlockBadge = tvUnlockBadge;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in field order and stop at the first null, so one id is reported; for example, if
   * ivLockIcon and tvCoinsEarned were both absent, the break happens while id holds the ivLockIcon
   * id, and tvCoinsEarned is never checked.
   */
  public static ItemStreakBinding bind(View rootView) {
    // Each missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The id name ends in Count while the local and the field drop it; only the id has to match
      // the layout.
      id = AppResources.ViewIds.clBenchmarkTitleAndStreakCount;
      ConstraintLayout clBenchmarkTitleAndStreak = ViewBindings.findChildViewById(rootView, id);
      if (clBenchmarkTitleAndStreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clWhatsApp;
      ConstraintLayout clWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (clWhatsApp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clYourStreak;
      ConstraintLayout clYourStreak = ViewBindings.findChildViewById(rootView, id);
      if (clYourStreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvYourStreak;
      MaterialCardView cvYourStreak = ViewBindings.findChildViewById(rootView, id);
      if (cvYourStreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBenchmarkIcon;
      AppCompatImageView ivBenchmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenchmarkIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCoinsIcon;
      AppCompatImageView ivCoinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivLockIcon;
      AppCompatImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivShareIcon;
      AppCompatImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivStreakBg;
      AppCompatImageView ivStreakBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStreakBg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivWhatsAppIcon;
      AppCompatImageView ivWhatsAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsAppIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBenchmarkTitle;
      AppCompatTextView tvBenchmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenchmarkTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCoinsEarned;
      AppCompatTextView tvCoinsEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsEarned == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStreakCount;
      AppCompatTextView tvStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvUnlockBadge;
      AppCompatTextView tvUnlockBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBadge == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemStreakBinding((ConstraintLayout) rootView, clBenchmarkTitleAndStreak, clShare,
          clWhatsApp, clYourStreak, cvYourStreak, ivBenchmarkIcon, ivCoinsIcon, ivLockIcon,
          ivShareIcon, ivStreakBg, ivWhatsAppIcon, tvBenchmarkTitle, tvCoinsEarned, tvStreakCount,
          tvUnlockBadge);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name, so the
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Every caller must pass attachToParent, because no shorter overload exists.
   */
  public static ItemStreakBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; false keeps the inflater from attaching
    // it, which is handled below.
    View root = inflater.inflate(AppResources.layout.item_streak, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, as addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after any addView, so if a lookup fails the item is already attached to parent.
    return bind(root);
  }
}
