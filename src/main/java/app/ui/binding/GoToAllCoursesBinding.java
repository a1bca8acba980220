/*
 * Builds the item_go_to_all_courses layout, or binds an existing view tree made from it, and keeps
 * typed references to its children in public final fields. inflate creates the tree and passes it
 * to bind. bind looks up each required child by id in a fixed order, casting each one to its
 * field's class. At the first lookup that returns null, bind jumps to one error path that names
 * that id. The private constructor sets every field once, so a returned binding is complete and
 * never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fendavo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoToAllCoursesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Non-null once bind returns, as is every public view field here, because bind only constructs
   * the binding after all lookups pass.
   */
  public final AppCompatButton btnShareWhatsApp;

  /**
   * The root view itself, cast rather than looked up, so it is the same object getRoot returns.
   */
  public final ConstraintLayout container;

  public final ConstraintLayout clShareBanner;

  public final AppCompatImageView ivShareCompetition;

  public final AppCompatTextView tvShareSubTitle;

  public final AppCompatTextView tvShareTitle;

  public final Guideline verticalGuideline4;

  public final Guideline verticalGuideline96;

  private GoToAllCoursesBinding(ConstraintLayout rootView,
      AppCompatButton btnShareWhatsApp, ConstraintLayout container,
      ConstraintLayout clShareBanner, AppCompatImageView ivShareCompetition,
      AppCompatTextView tvShareSubTitle, AppCompatTextView tvShareTitle,
      Guideline verticalGuideline4, Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.btnShareWhatsApp = btnShareWhatsApp;
    this.container = container;
    this.clShareBanner = clShareBanner;
    this.ivShareCompetition = ivShareCompetition;
    this.tvShareSubTitle = tvShareSubTitle;
    this.tvShareTitle = tvShareTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GoToAllCoursesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params from parent
    // while the inflater still returns the root and not parent. Attaching is done by hand next, so
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_go_to_all_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoToAllCoursesBinding bind(View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnShareWhatsApp;
      // If a view exists under this id but has another class, the cast throws ClassCastException
      // instead of taking the missing-view path below.
      AppCompatButton btnShareWhatsApp = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShareWhatsApp == null) {
        break missingId;
      }

      // A cast of the root, not an id lookup, so it never takes the break. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.clShareBanner;
      ConstraintLayout clShareBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clShareBanner == null) {
        break missingId;
      }

      id = R.id.ivShareCompetition;
      AppCompatImageView ivShareCompetition = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareCompetition == null) {
        break missingId;
      }

      id = R.id.tvShareSubTitle;
      AppCompatTextView tvShareSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareSubTitle == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      AppCompatTextView tvShareTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views. rootView is cast again here for the
      // private root field and yields the same object as container.
      return new GoToAllCoursesBinding((ConstraintLayout) rootView, btnShareWhatsApp, container,
          clShareBanner, ivShareCompetition, tvShareSubTitle, tvShareTitle, verticalGuideline4,
          verticalGuideline96);
    }
    // Lookups stop at the first null. If both btnShareWhatsApp and tvShareTitle are absent, id
    // still holds btnShareWhatsApp's id, and only that view is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
