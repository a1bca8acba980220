/*
 * Inflates the learning screen layout, or wraps an existing instance of it, and exposes typed
 * references to its root and fourteen named children: two cards and images, two progress
 * indicators, text views, a RecyclerView and four vertical guidelines. Both inflate overloads end
 * in bind, which performs every lookup. The binding cannot change once built, and callers read
 * views from its public fields or the root from getRoot. A layout that lacks any required child
 * fails at bind time instead of leaving a null field.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class MyLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView cvXP;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivXP;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final AppCompatTextView tvCourseName;

  @NonNull
  public final AppCompatTextView tvXpCount;

  @NonNull
  public final AppCompatTextView tvXpEarned;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  @NonNull
  public final Guideline verticalGuidelineLeft4;

  @NonNull
  public final Guideline verticalGuidelineRight96;

  /**
   * Every parameter is positional and several share a type. Swapping two AppCompatTextViews or two
   * Guidelines here, or in the call at the end of bind, still compiles and silently binds the
   * wrong views.
   */
  private MyLearningBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView cvXP,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivXP,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView rvModule,
      @NonNull AppCompatTextView tvCourseName, @NonNull AppCompatTextView tvXpCount,
      @NonNull AppCompatTextView tvXpEarned, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull Guideline verticalGuidelineLeft4,
      @NonNull Guideline verticalGuidelineRight96) {
    this.root = root;
    this.cvXP = cvXP;
    this.ivBack = ivBack;
    this.ivXP = ivXP;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.progressBar = progressBar;
    this.rvModule = rvModule;
    this.tvCourseName = tvCourseName;
    this.tvXpCount = tvXpCount;
    this.tvXpEarned = tvXpEarned;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container. Use the
    // three-argument form when the view will be placed inside a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. The inflater
    // never attaches the view; when attachment is requested, the addView below does it, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_my_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same checks as a view supplied from outside,
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static MyLearningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the error path,
    // with id recording which lookup failed. The order of these lookups decides which id is
    // reported when several are missing: if both ivBack and tvXpEarned are absent, ivBack is
    // named.
    missingId: {
      id = AppResources.ViewIds.cvXP;
      MaterialCardView cvXP = ViewBindings.findChildViewById(rootView, id);
      if (cvXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivXP;
      AppCompatImageView ivXP = ViewBindings.findChildViewById(rootView, id);
      if (ivXP == null) {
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

      id = AppResources.ViewIds.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvModule;
      RecyclerView rvModule = ViewBindings.findChildViewById(rootView, id);
      if (rvModule == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCourseName;
      AppCompatTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvXpCount;
      AppCompatTextView tvXpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvXpCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvXpEarned;
      AppCompatTextView tvXpEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvXpEarned == null) {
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

      // This line is reached only after all fourteen lookups succeed. The cast then throws
      // ClassCastException if rootView is not a ConstraintLayout, so that mismatch shows up only
      // in a layout that already has every child.
      return new MyLearningBinding((ConstraintLayout) rootView, cvXP, ivBack, ivXP, pbLoading, pbText,
          progressBar, rvModule, tvCourseName, tvXpCount, tvXpEarned, verticalGuideline4,
          verticalGuideline96, verticalGuidelineLeft4, verticalGuidelineRight96);
    }
    // If id is not a known resource, getResourceName raises Resources.NotFoundException, and that
    // exception surfaces instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
