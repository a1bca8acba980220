/*
 * Wraps the views of the activity_all_app_games layout in one object whose public fields hold
 * direct references, so callers avoid repeated findViewById lookups. Both inflate overloads
 * inflate the layout and hand the resulting tree to bind. bind finds each required child by id in
 * a fixed order and only then calls the private constructor. A binding therefore exists only when
 * all eleven child views were found; the first missing one aborts with an exception that names its
 * resource id.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavo.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAllAppGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFragmentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final RecyclerView rvProgrammingSection;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to create an instance; that is what lets every field be
   * marked non-null.
   */
  private ActivityAllAppGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFragmentContainer,
      @NonNull FragmentContainerView fragmentContainer, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull RecyclerView rvProgrammingSection, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvHeading, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clFragmentContainer = clFragmentContainer;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rvProgrammingSection = rvProgrammingSection;
    this.tabLayout = tabLayout;
    this.tvHeading = tvHeading;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout because bind casts it
   * to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the layout's root is not given layout params from any
   * container, so its XML layout attributes are not resolved against a parent.
   */
  @NonNull
  public static ActivityAllAppGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllAppGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies matching
    // layout params; the inflater then returns the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_all_app_games, parent, false);
    // Attaching is done by hand here; parent must be non-null whenever attachToParent is true,
    // since it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, such as the one inflate produces, and resolves every
   * required child beneath it.
   */
  @NonNull
  public static ActivityAllAppGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means all lookups succeeded. Because lookups run in field order, if both ivBack and
    // tabLayout are absent only ivBack is reported.
    missingId: {
      id = R.id.clFragmentContainer;
      ConstraintLayout clFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.rvProgrammingSection;
      RecyclerView rvProgrammingSection = ViewBindings.findChildViewById(rootView, id);
      if (rvProgrammingSection == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout,
      // and this is checked only after all child lookups have succeeded.
      return new ActivityAllAppGamesBinding((ConstraintLayout) rootView, clFragmentContainer,
          fragmentContainer, ivBack, pbLoading, pbText, rvProgrammingSection, tabLayout, tvHeading,
          verticalGuideline4, verticalGuideline96, viewPager);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
