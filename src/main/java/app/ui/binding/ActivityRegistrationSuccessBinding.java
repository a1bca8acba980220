/*
 * Wraps the activity_registration_success layout in an object whose final fields point at its
 * twelve required child views. inflate turns the layout into views and calls bind, bind finds each
 * child by id under the root and passes them with the root to the private constructor, and getRoot
 * gives back that root. Any absent child stops bind with an exception, so a returned binding never
 * holds a null View.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRegistrationSuccessBinding implements ViewBinding {
  /**
   * Set only from bind, as the root passed in cast to ConstraintLayout; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnContinue;

  public final ConstraintLayout clContinue;

  public final MaterialCardView cvSeeAll;

  public final AppCompatImageView ivClose;

  public final LottieAnimationView lottie;

  public final NestedScrollView nsvCompetition;

  public final ProgressBar pbLoading;

  public final AppCompatTextView pbText;

  public final RecyclerView rvProblems;

  public final AppCompatTextView tvProblems;

  public final AppCompatTextView tvSeeAll;

  public final AppCompatTextView tvTitle;

  /**
   * Private: the only caller is bind, after every lookup has returned non-null.
   */
  private ActivityRegistrationSuccessBinding(ConstraintLayout rootView, AppCompatButton btnContinue,
      ConstraintLayout clContinue, MaterialCardView cvSeeAll, AppCompatImageView ivClose,
      LottieAnimationView lottie, NestedScrollView nsvCompetition, ProgressBar pbLoading,
      AppCompatTextView pbText, RecyclerView rvProblems, AppCompatTextView tvProblems,
      AppCompatTextView tvSeeAll, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clContinue = clContinue;
    this.cvSeeAll = cvSeeAll;
    this.ivClose = ivClose;
    this.lottie = lottie;
    this.nsvCompetition = nsvCompetition;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rvProblems = rvProblems;
    this.tvProblems = tvProblems;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be this layout's top view and a ConstraintLayout; the cast runs only after all
   * twelve lookups succeed, so a wrong root type with all children present throws
   * ClassCastException rather than the missing-view error.
   */
  public static ActivityRegistrationSuccessBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in field order; the first null breaks out, leaving id on that view and skipping
    // every later lookup.
    missingId: {
      id = AppResources.ViewIds.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clContinue;
      ConstraintLayout clContinue = ViewBindings.findChildViewById(rootView, id);
      if (clContinue == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvSeeAll;
      MaterialCardView cvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (cvSeeAll == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = AppResources.ViewIds.nsvCompetition;
      NestedScrollView nsvCompetition = ViewBindings.findChildViewById(rootView, id);
      if (nsvCompetition == null) {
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

      id = AppResources.ViewIds.rvProblems;
      RecyclerView rvProblems = ViewBindings.findChildViewById(rootView, id);
      if (rvProblems == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvProblems;
      AppCompatTextView tvProblems = ViewBindings.findChildViewById(rootView, id);
      if (tvProblems == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSeeAll;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRegistrationSuccessBinding((ConstraintLayout) rootView, btnContinue,
          clContinue, cvSeeAll, ivClose, lottie, nsvCompetition, pbLoading, pbText, rvProblems,
          tvProblems, tvSeeAll, tvTitle);
    }
    // Example: with btnContinue and clContinue present but cvSeeAll absent, id is cvSeeAll's id
    // and the message ends with its resource name, id/cvSeeAll. An id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the caller owns attaching the returned root.
   */
  public static ActivityRegistrationSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegistrationSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root stays the new view rather than
    // the parent and can be handed to bind; parent still supplies layout params.
    View root = inflater.inflate(AppResources.layout.activity_registration_success, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
