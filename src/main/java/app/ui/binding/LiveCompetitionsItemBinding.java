/*
 * Binds the item_live_competitions layout to typed fields: a card, a registration-status block,
 * image and text views, five vertical guidelines and a trailing view. inflate creates the view
 * tree without letting the inflater attach it, adds it to the parent itself when asked, and hands
 * the root to bind. bind resolves eighteen children by ID in a fixed sequence and builds the
 * binding only when every one is found. The first absent ID ends the sequence and is reported in a
 * NullPointerException.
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

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class LiveCompetitionsItemBinding implements ViewBinding {
  /**
   * Root of the item, private and returned by getRoot; no public field here points at it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root, and bound as a plain view
   * rather than as a nested binding.
   */
  @NonNull
  public final ConstraintLayout clRegistrationStatus;

  @NonNull
  public final MaterialCardView cvCompetitionDetails;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCompetitionImage;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final AppCompatImageView ivTotalParticipants;

  @NonNull
  public final AppCompatTextView tvCTA;

  @NonNull
  public final AppCompatTextView tvRegistrationStatus;

  @NonNull
  public final AppCompatTextView tvStartAtTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalParticipants;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind fail
   * even if no caller reads that field.
   */
  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline46;

  @NonNull
  public final Guideline verticalGuideline50;

  @NonNull
  public final Guideline verticalGuideline54;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Typed only as View, so whatever class the layout uses under viewEnd passes without a narrowing
   * cast.
   */
  @NonNull
  public final View viewEnd;

  /**
   * Private, so bind is the only path that creates an instance, and every field therefore holds a
   * view that was checked for null.
   */
  private LiveCompetitionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRegistrationStatus,
      @NonNull MaterialCardView cvCompetitionDetails, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivCompetitionImage, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivTimer, @NonNull AppCompatImageView ivTotalParticipants,
      @NonNull AppCompatTextView tvCTA, @NonNull AppCompatTextView tvRegistrationStatus,
      @NonNull AppCompatTextView tvStartAtTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalParticipants, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline46, @NonNull Guideline verticalGuideline50,
      @NonNull Guideline verticalGuideline54, @NonNull Guideline verticalGuideline96,
      @NonNull View viewEnd) {
    this.rootView = rootView;
    this.clRegistrationStatus = clRegistrationStatus;
    this.cvCompetitionDetails = cvCompetitionDetails;
    this.ivArrow = ivArrow;
    this.ivCompetitionImage = ivCompetitionImage;
    this.ivRight = ivRight;
    this.ivTimer = ivTimer;
    this.ivTotalParticipants = ivTotalParticipants;
    this.tvCTA = tvCTA;
    this.tvRegistrationStatus = tvRegistrationStatus;
    this.tvStartAtTime = tvStartAtTime;
    this.tvTitle = tvTitle;
    this.tvTotalParticipants = tvTotalParticipants;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline46 = verticalGuideline46;
    this.verticalGuideline50 = verticalGuideline50;
    this.verticalGuideline54 = verticalGuideline54;
    this.verticalGuideline96 = verticalGuideline96;
    this.viewEnd = viewEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCompetitionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is left to the check below, so a
    // null parent works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.item_live_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCompetitionsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.clRegistrationStatus;
      // findChildViewById returns a generic type, so each assignment is an unchecked cast. A view
      // of another class under this ID throws ClassCastException instead of breaking to the
      // missing-ID error.
      ConstraintLayout clRegistrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (clRegistrationStatus == null) {
        break missingId;
      }

      id = R.id.cvCompetitionDetails;
      MaterialCardView cvCompetitionDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvCompetitionDetails == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCompetitionImage;
      AppCompatImageView ivCompetitionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetitionImage == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.ivTotalParticipants;
      AppCompatImageView ivTotalParticipants = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalParticipants == null) {
        break missingId;
      }

      id = R.id.tvCTA;
      AppCompatTextView tvCTA = ViewBindings.findChildViewById(rootView, id);
      if (tvCTA == null) {
        break missingId;
      }

      id = R.id.tvRegistrationStatus;
      AppCompatTextView tvRegistrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationStatus == null) {
        break missingId;
      }

      id = R.id.tvStartAtTime;
      AppCompatTextView tvStartAtTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAtTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalParticipants;
      AppCompatTextView tvTotalParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParticipants == null) {
        break missingId;
      }

      // Guideline lookups follow the text views. If tvTitle and verticalGuideline4 are both
      // absent, only tvTitle is reported, because the first break ends the search.
      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline46;
      Guideline verticalGuideline46 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline46 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline54;
      Guideline verticalGuideline54 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline54 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. Here the root is cast for the first time,
      // so a root that is not a ConstraintLayout throws ClassCastException only once every child
      // was found.
      return new LiveCompetitionsItemBinding((ConstraintLayout) rootView, clRegistrationStatus,
          cvCompetitionDetails, ivArrow, ivCompetitionImage, ivRight, ivTimer, ivTotalParticipants,
          tvCTA, tvRegistrationStatus, tvStartAtTime, tvTitle, tvTotalParticipants,
          verticalGuideline4, verticalGuideline46, verticalGuideline50, verticalGuideline54,
          verticalGuideline96, viewEnd);
    }
    // Turns the numeric id into its package:id/name form so the message names the child, for
    // example package:id/viewEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
