/*
 * Gives typed access to the nine required child views of the item_previous_competition layout
 * under its root ConstraintLayout. inflate builds the tree, attaches it by hand when asked and
 * always ends in bind; callers with an existing tree call bind directly. bind resolves the
 * children in a fixed order and stops at the first one missing, so the exception it throws names
 * only that id. Because the constructor is private and only bind calls it, every public field of a
 * returned binding is non-null.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemPreviousCompetitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCompetitionDetails;

  @NonNull
  public final Guideline horizontalGuideline96;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivCompetitionIcon;

  @NonNull
  public final AppCompatImageView ivParticipants;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppCompatTextView tvCompetitionName;

  @NonNull
  public final AppCompatTextView tvRegisteredCount;

  @NonNull
  public final AppCompatTextView tvStartAtTime;

  /**
   * Stores the references without checking them; all the null checks live in bind, the only
   * caller.
   */
  private ItemPreviousCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCompetitionDetails, @NonNull Guideline horizontalGuideline96,
      @NonNull AppCompatImageView ivCalendar, @NonNull AppCompatImageView ivCompetitionIcon,
      @NonNull AppCompatImageView ivParticipants,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull AppCompatTextView tvCompetitionName,
      @NonNull AppCompatTextView tvRegisteredCount, @NonNull AppCompatTextView tvStartAtTime) {
    this.rootView = rootView;
    this.cvCompetitionDetails = cvCompetitionDetails;
    this.horizontalGuideline96 = horizontalGuideline96;
    this.ivCalendar = ivCalendar;
    this.ivCompetitionIcon = ivCompetitionIcon;
    this.ivParticipants = ivParticipants;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvCompetitionName = tvCompetitionName;
    this.tvRegisteredCount = tvRegisteredCount;
    this.tvStartAtTime = tvStartAtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_previous_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousCompetitionBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it identifies the missing
    // view: if ivCalendar is absent, the two lookups before it succeed, id is left at ivCalendar's
    // id and that name appears in the message.
    int id;
    missingId: {
      id = R.id.cvCompetitionDetails;
      // findChildViewById searches the views beneath rootView; a view found under this id but of
      // another class fails the assignment with ClassCastException instead of reaching the null
      // check.
      MaterialCardView cvCompetitionDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvCompetitionDetails == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline96;
      Guideline horizontalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline96 == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivCompetitionIcon;
      AppCompatImageView ivCompetitionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetitionIcon == null) {
        break missingId;
      }

      id = R.id.ivParticipants;
      AppCompatImageView ivParticipants = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipants == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      // The shimmer container is required like the rest; removing it from the layout makes every
      // bind of this item throw.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvCompetitionName;
      AppCompatTextView tvCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionName == null) {
        break missingId;
      }

      id = R.id.tvRegisteredCount;
      AppCompatTextView tvRegisteredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredCount == null) {
        break missingId;
      }

      id = R.id.tvStartAtTime;
      AppCompatTextView tvStartAtTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAtTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemPreviousCompetitionBinding((ConstraintLayout) rootView, cvCompetitionDetails,
          horizontalGuideline96, ivCalendar, ivCompetitionIcon, ivParticipants, shimmerFrameLayout,
          tvCompetitionName, tvRegisteredCount, tvStartAtTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
