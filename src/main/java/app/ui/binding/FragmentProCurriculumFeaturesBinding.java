/*
 * Binds the fragment_pro_curriculum_features layout, turning its ConstraintLayout root and
 * eighteen required children into final fields. Control runs from inflate, which creates an
 * unattached view tree and optionally adds it to a parent, into bind, which resolves each child id
 * in a fixed sequence. The first id with no matching descendant aborts with a NullPointerException
 * carrying that id's resource name, so a caller gets either a complete binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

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

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentProCurriculumFeaturesBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot hands out this same instance.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton btnChoosePlan;

  @NonNull
  public final AppCompatButton btnContactUs;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivVideoThumbnail;

  @NonNull
  public final MaterialCardView mcvBenefits;

  /**
   * Declared as FrameLayout, so the view found for this id must be a FrameLayout or a subclass for
   * the lookup's cast to succeed.
   */
  @NonNull
  public final FrameLayout noConnectivityContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final RecyclerView rvHighlights;

  @NonNull
  public final AppCompatTextView tvBenefits;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Only typed as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private constructor: bind is the only caller, and it passes each argument only after checking
   * it is non-null.
   */
  private FragmentProCurriculumFeaturesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnChoosePlan, @NonNull AppCompatButton btnContactUs,
      @NonNull ConstraintLayout clContactUs, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivVideoThumbnail,
      @NonNull MaterialCardView mcvBenefits, @NonNull FrameLayout noConnectivityContainer,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull RecyclerView rvFeatures, @NonNull RecyclerView rvHighlights,
      @NonNull AppCompatTextView tvBenefits, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull View view) {
    this.rootLayout = rootLayout;
    this.btnChoosePlan = btnChoosePlan;
    this.btnContactUs = btnContactUs;
    this.clContactUs = clContactUs;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.mcvBenefits = mcvBenefits;
    this.noConnectivityContainer = noConnectivityContainer;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rvFeatures = rvFeatures;
    this.rvHighlights = rvHighlights;
    this.tvBenefits = tvBenefits;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.view = view;
  }

  /**
   * Returns the stored root, which is the view inflate produced or the view given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * For callers with no container yet: without a parent the inflater cannot generate layout params
   * for the root, so the root element's layout_ attributes are not applied at this point.
   */
  @NonNull
  public static FragmentProCurriculumFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProCurriculumFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which
    // bind needs; parent is only consulted for layout params.
    View root = inflater.inflate(R.layout.fragment_pro_curriculum_features, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null; the view is
      // attached before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that already holds these ids; the requirements are a ConstraintLayout
   * root and a descendant for every id looked up below.
   */
  @NonNull
  public static FragmentProCurriculumFeaturesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A failed check breaks out of this block, skipping the constructor call; id names the lookup
    // that failed because it is assigned just before each search.
    missingId: {
      id = R.id.btnChoosePlan;
      // Lookups cover only descendants of rootView, not rootView itself, and a match of the wrong
      // class throws ClassCastException at this assignment rather than reaching the null check.
      AppCompatButton btnChoosePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePlan == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      AppCompatButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.clContactUs;
      ConstraintLayout clContactUs = ViewBindings.findChildViewById(rootView, id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      AppCompatImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.mcvBenefits;
      MaterialCardView mcvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (mcvBenefits == null) {
        break missingId;
      }

      // Example: with the first seven children present and this one absent, id holds the
      // noConnectivityContainer id at the break, the ten lookups after it are skipped, and the
      // message ends with that id's entry name.
      id = R.id.noConnectivityContainer;
      FrameLayout noConnectivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectivityContainer == null) {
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

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.rvHighlights;
      RecyclerView rvHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlights == null) {
        break missingId;
      }

      id = R.id.tvBenefits;
      AppCompatTextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eighteen children were found by this point; the root cast is the last step that can
      // fail.
      return new FragmentProCurriculumFeaturesBinding((ConstraintLayout) rootView, btnChoosePlan,
          btnContactUs, clContactUs, ivBg, ivIcon, ivVideoThumbnail, mcvBenefits,
          noConnectivityContainer, pbLoading, pbText, rvFeatures, rvHighlights, tvBenefits,
          tvSubTitle, tvTitle, verticalGuideline4, verticalGuideline96, view);
    }
    // getResourceName yields the package:type/entry form of the id, so the message identifies the
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
