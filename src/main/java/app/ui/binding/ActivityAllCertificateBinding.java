/*
 * Holds typed references to the views of the all-certificates layout, so callers need no
 * findViewById calls of their own. The inflate overloads build the layout, optionally add it to a
 * parent, and then hand the root to bind. bind looks up twelve children by id in a fixed order and
 * constructs the object only if every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first absent id. The layoutYouAreViewing child is not stored as a plain view: it is
 * wrapped in its own ViewingOthersBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavo.AppResources;
import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private, so instances come only from bind, which calls it after each
 * looked-up view has passed its null check.
 */
public final class ActivityAllCertificateBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot as the ViewBinding interface requires.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnContinueLearning;

  public final ConstraintLayout clUserCertificateViewing;

  public final AppCompatImageView ivBack;

  /**
   * Holds a nested binding built from the included child view rather than the view itself, so that
   * layout's own views are reached through this object.
   */
  public final ViewingOthersBinding layoutYouAreViewing;

  public final ProgressBar pbLoading;

  public final AppCompatTextView pbText;

  public final TabLayout tabLayout;

  public final AppCompatTextView tvAllCertificates;

  public final AppCompatTextView tvNoCertificateFound;

  public final Guideline verticalGuidelineLeft4;

  public final Guideline verticalGuidelineRight96;

  public final ViewPager2 viewPager;

  /**
   * Only assigns fields; it does no lookups or checks of its own.
   */
  private ActivityAllCertificateBinding(ConstraintLayout rootView,
      AppCompatButton btnContinueLearning,
      ConstraintLayout clUserCertificateViewing, AppCompatImageView ivBack,
      ViewingOthersBinding layoutYouAreViewing, ProgressBar pbLoading,
      AppCompatTextView pbText, TabLayout tabLayout,
      AppCompatTextView tvAllCertificates, AppCompatTextView tvNoCertificateFound,
      Guideline verticalGuidelineLeft4, Guideline verticalGuidelineRight96,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnContinueLearning = btnContinueLearning;
    this.clUserCertificateViewing = clUserCertificateViewing;
    this.ivBack = ivBack;
    this.layoutYouAreViewing = layoutYouAreViewing;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.tabLayout = tabLayout;
    this.tvAllCertificates = tvAllCertificates;
    this.tvNoCertificateFound = tvNoCertificateFound;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater ignores the root's layout params from the layout file
   * and nothing is attached; use the three-argument overload when the root goes into a ViewGroup.
   */
  public static ActivityAllCertificateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAllCertificateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build suitable layout params for the root;
    // false keeps the inflater from attaching it, since attachment is handled just below.
    View root = inflater.inflate(AppResources.layout.activity_all_certificate, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * The checks run in field order and stop at the first null, so one missing id is reported even
   * when several are absent; for example, with ivBack and pbText both absent, the break happens
   * while id still holds the ivBack id, and the message names ivBack.
   */
  public static ActivityAllCertificateBinding bind(View rootView) {
    // Each missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = AppResources.ViewIds.btnContinueLearning;
      AppCompatButton btnContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLearning == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clUserCertificateViewing;
      ConstraintLayout clUserCertificateViewing = ViewBindings.findChildViewById(rootView, id);
      if (clUserCertificateViewing == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutYouAreViewing;
      View layoutYouAreViewing = ViewBindings.findChildViewById(rootView, id);
      if (layoutYouAreViewing == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      ViewingOthersBinding binding_layoutYouAreViewing = ViewingOthersBinding.bind(layoutYouAreViewing);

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

      id = AppResources.ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAllCertificates;
      AppCompatTextView tvAllCertificates = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCertificates == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvNoCertificateFound;
      AppCompatTextView tvNoCertificateFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCertificateFound == null) {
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

      // This id is read from AppResources.view rather than AppResources.ViewIds like the others;
      // it is used only as an int id for the lookup.
      id = AppResources.view.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityAllCertificateBinding((ConstraintLayout) rootView, btnContinueLearning,
          clUserCertificateViewing, ivBack, binding_layoutYouAreViewing, pbLoading, pbText,
          tabLayout, tvAllCertificates, tvNoCertificateFound, verticalGuidelineLeft4,
          verticalGuidelineRight96, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
