/*
 * Gives typed access to the item_container_competition layout: a title, a call-to-action text, a
 * RecyclerView, a shimmer placeholder and two vertical guidelines. inflate builds the tree
 * detached from parent, adds it only when asked, and passes it to bind, which looks up all six
 * children by id and returns them in one binding or throws naming the first missing id. Only the
 * three-argument inflate exists, so a caller always chooses a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemCompetitionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one cast.
   */
  public final ConstraintLayout rootLayout;

  public final RecyclerView rvCompetition;

  public final ShimmerFrameLayout shimmerLayout;

  public final AppCompatTextView tvCta;

  public final AppCompatTextView tvTitle;

  /**
   * Filled from verticalGuideline4; the field drops the vertical prefix, and guideline96 likewise
   * comes from verticalGuideline96.
   */
  public final Guideline guideline4;

  public final Guideline guideline96;

  private ItemCompetitionBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      RecyclerView rvCompetition, ShimmerFrameLayout shimmerLayout, AppCompatTextView tvCta,
      AppCompatTextView tvTitle, Guideline guideline4, Guideline guideline96) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvCompetition = rvCompetition;
    this.shimmerLayout = shimmerLayout;
    this.tvCta = tvCta;
    this.tvTitle = tvTitle;
    this.guideline4 = guideline4;
    this.guideline96 = guideline96;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCompetitionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps the returned view the item's own root rather than parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_container_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCompetitionBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvCompetition;
      RecyclerView rvCompetition = ViewBindings.findChildViewById(rootView, id);
      if (rvCompetition == null) {
        break missingId;
      }

      // The id here is shimmerFrameLayout while the field is shimmerLayout, so a failure message
      // names shimmerFrameLayout.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Looked up by tvCTA and stored as tvCta.
      id = R.id.tvCTA;
      AppCompatTextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
      if (guideline96 == null) {
        break missingId;
      }

      return new ItemCompetitionBinding((ConstraintLayout) rootView, rootLayout, rvCompetition,
          shimmerLayout, tvCta, tvTitle, guideline4, guideline96);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
