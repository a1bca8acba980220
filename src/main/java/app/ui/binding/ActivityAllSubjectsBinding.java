/*
 * Wraps the activity_all_subjects layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate overload turns the layout resource into a view
 * tree and passes it to bind. bind looks up each required child by id, builds the nested
 * CardBackgroundBinding for the included flyer, and hands everything to the private constructor.
 * Because bind is the only path to that constructor, an instance exists only once every looked-up
 * view was found; a missing one ends in an exception instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAllSubjectsBinding implements ViewBinding {
  /**
   * Set only through bind, as the view passed in cast to ConstraintLayout; getRoot returns it
   * unchanged, and every other View field refers to a view found under it.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clSubjectInfo;

  public final MaterialCardView cvSubject;

  public final Guideline innerVerticalGuideline4;

  public final Guideline innerVerticalGuideline96;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivSubject;

  /**
   * Holds a nested binding rather than a View: the included flyer view was found under the root by
   * id and then bound on its own, so that card's children are reached through this object's
   * fields.
   */
  public final CardBackgroundBinding layoutMarketPlaceSalesFlyer;

  public final NestedScrollView nsv;

  public final ProgressBar pbLoading;

  public final AppCompatTextView pbText;

  public final RecyclerView rvSubjects;

  public final RecyclerView rvTopics;

  public final ProgressBar subjectProgress;

  public final AppCompatTextView tvSubjectCompletionPct;

  public final AppCompatTextView tvSubjectHighlight;

  public final AppCompatTextView tvSubjectName;

  public final AppCompatTextView tvTitle;

  public final Guideline verticalGuideline4;

  public final Guideline verticalGuideline96;

  /**
   * Private, so bind is the only way to get an instance; it only stores references, with no checks
   * of its own, and relies on bind having rejected every missing view before the call.
   */
  private ActivityAllSubjectsBinding(ConstraintLayout rootView, ConstraintLayout clSubjectInfo,
      MaterialCardView cvSubject, Guideline innerVerticalGuideline4,
      Guideline innerVerticalGuideline96, AppCompatImageView ivClose, AppCompatImageView ivSubject,
      CardBackgroundBinding layoutMarketPlaceSalesFlyer, NestedScrollView nsv, ProgressBar pbLoading,
      AppCompatTextView pbText, RecyclerView rvSubjects, RecyclerView rvTopics,
      ProgressBar subjectProgress, AppCompatTextView tvSubjectCompletionPct,
      AppCompatTextView tvSubjectHighlight, AppCompatTextView tvSubjectName,
      AppCompatTextView tvTitle, Guideline verticalGuideline4, Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.clSubjectInfo = clSubjectInfo;
    this.cvSubject = cvSubject;
    this.innerVerticalGuideline4 = innerVerticalGuideline4;
    this.innerVerticalGuideline96 = innerVerticalGuideline96;
    this.ivClose = ivClose;
    this.ivSubject = ivSubject;
    this.layoutMarketPlaceSalesFlyer = layoutMarketPlaceSalesFlyer;
    this.nsv = nsv;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rvSubjects = rvSubjects;
    this.rvTopics = rvTopics;
    this.subjectProgress = subjectProgress;
    this.tvSubjectCompletionPct = tvSubjectCompletionPct;
    this.tvSubjectHighlight = tvSubjectHighlight;
    this.tvSubjectName = tvSubjectName;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children of the given root one by one in declaration order and stops at the first
   * one that is absent. rootView must be the top view of this layout and a ConstraintLayout; the
   * cast happens only after all lookups succeed, so a wrong root type with every child present
   * throws ClassCastException, while a root lacking any expected child throws the
   * NullPointerException below.
   */
  public static ActivityAllSubjectsBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every failed check breaks out of this labelled block, so the code after it runs only when a
    // view is missing; a successful pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      // findChildViewById searches below rootView and returns null instead of throwing when
      // nothing has the id, which is what each null check here relies on.
      id = AppResources.ViewIds.clSubjectInfo;
      ConstraintLayout clSubjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSubjectInfo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvSubject;
      MaterialCardView cvSubject = ViewBindings.findChildViewById(rootView, id);
      if (cvSubject == null) {
        break missingId;
      }

      id = AppResources.ViewIds.innerVerticalGuideline4;
      Guideline innerVerticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (innerVerticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.innerVerticalGuideline96;
      Guideline innerVerticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (innerVerticalGuideline96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivSubject;
      AppCompatImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutMarketPlaceSalesFlyer;
      // Kept as a plain View because only its presence is checked before it is handed to
      // CardBackgroundBinding.bind.
      View layoutMarketPlaceSalesFlyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketPlaceSalesFlyer == null) {
        break missingId;
      }
      // CardBackgroundBinding.bind runs its own required-view checks. If one of the flyer's
      // views is missing, its exception escapes from here and names a view inside the flyer, and
      // no later lookup in this method runs.
      CardBackgroundBinding binding_layoutMarketPlaceSalesFlyer = CardBackgroundBinding.bind(layoutMarketPlaceSalesFlyer);

      id = AppResources.ViewIds.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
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

      id = AppResources.ViewIds.rvSubjects;
      RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvTopics;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      id = AppResources.ViewIds.subjectProgress;
      ProgressBar subjectProgress = ViewBindings.findChildViewById(rootView, id);
      if (subjectProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSubjectCompletionPct;
      AppCompatTextView tvSubjectCompletionPct = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCompletionPct == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSubjectHighlight;
      AppCompatTextView tvSubjectHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectHighlight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSubjectName;
      AppCompatTextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      return new ActivityAllSubjectsBinding((ConstraintLayout) rootView, clSubjectInfo, cvSubject,
          innerVerticalGuideline4, innerVerticalGuideline96, ivClose, ivSubject,
          binding_layoutMarketPlaceSalesFlyer, nsv, pbLoading, pbText, rvSubjects, rvTopics,
          subjectProgress, tvSubjectCompletionPct, tvSubjectHighlight, tvSubjectName, tvTitle,
          verticalGuideline4, verticalGuideline96);
    }
    // id still holds the value assigned just before the failed lookup; e.g. if clSubjectInfo and
    // cvSubject are found but innerVerticalGuideline4 is not, the name resolved here is that
    // guideline's, in the package:type/entry form ending in id/innerVerticalGuideline4. An id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here with the resource name means a broken layout fails at bind time, instead of
    // leaving a null field that would fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the layout's root-level layout_ attributes have no parent to
   * resolve against and the caller must attach the returned root itself.
   */
  public static ActivityAllSubjectsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAllSubjectsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true: the parent is passed
    // only so LayoutInflater can build matching layout params for the root. Attaching inside
    // inflate would make it return the parent instead of the new view, so doing it in two steps
    // keeps root as the view bind expects.
    View root = inflater.inflate(AppResources.layout.activity_all_subjects, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
