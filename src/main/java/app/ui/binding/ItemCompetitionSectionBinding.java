/*
 * Binds the competition section item layout, which holds a progress bar, a RecyclerView, a title
 * text and two guidelines. It offers only the three-argument inflate, so a caller always states
 * the parent and whether to attach. bind checks the five children in order and throws a
 * NullPointerException naming the first absent one. Otherwise it returns an instance with every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ItemCompetitionSectionBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot and required by bind to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvAllCompetition;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private ItemCompetitionSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvAllCompetition,
      @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvAllCompetition = rvAllCompetition;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only lets the root get layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.item_competition_section, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionSectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block, so the constructor runs only when all five
    // views were found.
    missingId: {
      id = R.id.pbLoading;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvAllCompetition;
      RecyclerView rvAllCompetition = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCompetition == null) {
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

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new ItemCompetitionSectionBinding((ConstraintLayout) rootView, pbLoading,
          rvAllCompetition, tvTitle, verticalGuideline4, verticalGuideline96);
    }
    // With both rvAllCompetition and tvTitle absent, the check for rvAllCompetition runs first and
    // its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
