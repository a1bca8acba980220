/*
 * Gives typed access to an already inflated layout of five category cards. Each card has a
 * MaterialCardView, an image, a title text and a second text view. Only bind is declared, so the
 * layout is inflated elsewhere and its ConstraintLayout root is handed in. bind looks up twenty
 * children in a fixed order and passes them to the private constructor, failing on the first one
 * that is absent. The five second text views are stored under field names that differ from their
 * resource ids, so the ids are the link back to the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class CategoryCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvBytes;

  @NonNull
  public final MaterialCardView cvCompetition;

  @NonNull
  public final MaterialCardView cvConcept;

  @NonNull
  public final MaterialCardView cvProject;

  @NonNull
  public final MaterialCardView cvQuiz;

  @NonNull
  public final AppCompatImageView ivBytes;

  @NonNull
  public final AppCompatImageView ivCompetition;

  @NonNull
  public final AppCompatImageView ivConcept;

  @NonNull
  public final AppCompatImageView ivProject;

  @NonNull
  public final AppCompatImageView ivQuiz;

  @NonNull
  public final AppCompatTextView tvBytesTitle;

  /**
   * Holds the view found under the tvBytesXP id. The field name and the id differ, so search the
   * layout for tvBytesXP, not innerMemes.
   */
  @NonNull
  public final AppCompatTextView innerMemes;

  @NonNull
  public final AppCompatTextView tvCompetitionTitle;

  /**
   * Holds the view found under the tvCompetitionXP id.
   */
  @NonNull
  public final AppCompatTextView innerCompetition;

  @NonNull
  public final AppCompatTextView tvConceptTitle;

  /**
   * Holds the view found under the tvConceptXP id.
   */
  @NonNull
  public final AppCompatTextView innerBites;

  @NonNull
  public final AppCompatTextView tvProjectTitle;

  /**
   * Holds the view found under the tvProjectXP id.
   */
  @NonNull
  public final AppCompatTextView innerCourse;

  @NonNull
  public final AppCompatTextView tvQuizTitle;

  /**
   * Holds the view found under the tvQuizXP id.
   */
  @NonNull
  public final AppCompatTextView innerQuiz;

  /**
   * The parameters keep the id names, tvBytesXP and so on, and are assigned to the inner* fields
   * below. The argument order in bind must match this parameter list exactly. Neighbouring text
   * view parameters share one type, so a swap would still compile and would silently cross-wire
   * two fields.
   */
  private CategoryCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvBytes, @NonNull MaterialCardView cvCompetition,
      @NonNull MaterialCardView cvConcept, @NonNull MaterialCardView cvProject,
      @NonNull MaterialCardView cvQuiz, @NonNull AppCompatImageView ivBytes,
      @NonNull AppCompatImageView ivCompetition, @NonNull AppCompatImageView ivConcept,
      @NonNull AppCompatImageView ivProject, @NonNull AppCompatImageView ivQuiz,
      @NonNull AppCompatTextView tvBytesTitle, @NonNull AppCompatTextView tvBytesXP,
      @NonNull AppCompatTextView tvCompetitionTitle, @NonNull AppCompatTextView tvCompetitionXP,
      @NonNull AppCompatTextView tvConceptTitle, @NonNull AppCompatTextView tvConceptXP,
      @NonNull AppCompatTextView tvProjectTitle, @NonNull AppCompatTextView tvProjectXP,
      @NonNull AppCompatTextView tvQuizTitle, @NonNull AppCompatTextView tvQuizXP) {
    this.rootView = rootView;
    this.cvBytes = cvBytes;
    this.cvCompetition = cvCompetition;
    this.cvConcept = cvConcept;
    this.cvProject = cvProject;
    this.cvQuiz = cvQuiz;
    this.ivBytes = ivBytes;
    this.ivCompetition = ivCompetition;
    this.ivConcept = ivConcept;
    this.ivProject = ivProject;
    this.ivQuiz = ivQuiz;
    this.tvBytesTitle = tvBytesTitle;
    // tvBytesXP is stored as innerMemes; the pairs below follow the same pattern, each XP
    // parameter going to an inner* field.
    this.innerMemes = tvBytesXP;
    this.tvCompetitionTitle = tvCompetitionTitle;
    this.innerCompetition = tvCompetitionXP;
    this.tvConceptTitle = tvConceptTitle;
    this.innerBites = tvConceptXP;
    this.tvProjectTitle = tvProjectTitle;
    this.innerCourse = tvProjectXP;
    this.tvQuizTitle = tvQuizTitle;
    this.innerQuiz = tvQuizXP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ViewGroup that contains all twenty ids. If it contains none of them, the
   * first check, cvBytes, fails and cvBytes is the name reported.
   */
  @NonNull
  public static CategoryCardsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Cards are checked first, then images, then a title and second text for each category. That
      // order settles which id is reported when several are missing: with ivQuiz and tvQuizXP both
      // gone, the error names ivQuiz.
      id = AppResources.ViewIds.cvBytes;
      MaterialCardView cvBytes = ViewBindings.findChildViewById(rootView, id);
      if (cvBytes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvCompetition;
      MaterialCardView cvCompetition = ViewBindings.findChildViewById(rootView, id);
      if (cvCompetition == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvConcept;
      MaterialCardView cvConcept = ViewBindings.findChildViewById(rootView, id);
      if (cvConcept == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvProject;
      MaterialCardView cvProject = ViewBindings.findChildViewById(rootView, id);
      if (cvProject == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvQuiz;
      MaterialCardView cvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (cvQuiz == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBytes;
      AppCompatImageView ivBytes = ViewBindings.findChildViewById(rootView, id);
      if (ivBytes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCompetition;
      AppCompatImageView ivCompetition = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetition == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivConcept;
      AppCompatImageView ivConcept = ViewBindings.findChildViewById(rootView, id);
      if (ivConcept == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivProject;
      AppCompatImageView ivProject = ViewBindings.findChildViewById(rootView, id);
      if (ivProject == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivQuiz;
      AppCompatImageView ivQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ivQuiz == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBytesTitle;
      AppCompatTextView tvBytesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBytesTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBytesXP;
      AppCompatTextView tvBytesXP = ViewBindings.findChildViewById(rootView, id);
      if (tvBytesXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCompetitionTitle;
      AppCompatTextView tvCompetitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCompetitionXP;
      AppCompatTextView tvCompetitionXP = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvConceptTitle;
      AppCompatTextView tvConceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvConceptXP;
      AppCompatTextView tvConceptXP = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvProjectTitle;
      AppCompatTextView tvProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvProjectXP;
      AppCompatTextView tvProjectXP = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectXP == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvQuizTitle;
      AppCompatTextView tvQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvQuizXP;
      AppCompatTextView tvQuizXP = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizXP == null) {
        break missingId;
      }

      // Each title is followed by its matching second text view, mirroring the constructor. The
      // root is cast only here, after every lookup has passed.
      return new CategoryCardsBinding((ConstraintLayout) rootView, cvBytes, cvCompetition,
          cvConcept, cvProject, cvQuiz, ivBytes, ivCompetition, ivConcept, ivProject, ivQuiz,
          tvBytesTitle, tvBytesXP, tvCompetitionTitle, tvCompetitionXP, tvConceptTitle, tvConceptXP,
          tvProjectTitle, tvProjectXP, tvQuizTitle, tvQuizXP);
    }
    // Only reached through a break, so id is the first missing child. If the id itself is unknown
    // to the root's resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
