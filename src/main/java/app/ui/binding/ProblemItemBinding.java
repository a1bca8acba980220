/*
 * Binds a list item made of a card, an image and a title text view, and returns typed references
 * for the code that fills the row. inflate creates the root without attaching it and optionally
 * adds it to the parent. bind then resolves three ids in order and stops with a
 * NullPointerException naming the first missing one. The root must be a ConstraintLayout, because
 * bind casts it when building the result.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class ProblemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card is held as MaterialCardView. The lookup's cast makes a view of another class under
   * this id fail with ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvCompetition;

  @NonNull
  public final AppCompatImageView ivCompetitionImage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ProblemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCompetition, @NonNull AppCompatImageView ivCompetitionImage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvCompetition = cvCompetition;
    this.ivCompetitionImage = ivCompetitionImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand afterward, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_problems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemItemBinding bind(@NonNull View rootView) {
    // id keeps the last requested view id so a missing view can be reported by name.
    int id;
    // Each step assigns id before its lookup, so the labelled break leaves id pointing at the view
    // that was missing.
    missingId: {
      id = R.id.cvCompetition;
      MaterialCardView cvCompetition = ViewBindings.findChildViewById(rootView, id);
      if (cvCompetition == null) {
        break missingId;
      }

      id = R.id.ivCompetitionImage;
      AppCompatImageView ivCompetitionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetitionImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only after all three lookups succeed. The root is cast here, so a root of
      // another type fails at this point with ClassCastException.
      return new ProblemItemBinding((ConstraintLayout) rootView, cvCompetition, ivCompetitionImage,
          tvTitle);
    }
    // If cvCompetition is present but ivCompetitionImage is not, id still holds ivCompetitionImage
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
