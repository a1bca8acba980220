/*
 * Binds an already inflated contest information view tree. bind finds each required child by id,
 * wraps the three included dropdown layouts in their own LayoutCollapsingDropdownBinding objects,
 * and returns a binding whose public fields give direct access to all of them. No inflate method
 * exists here, so the caller supplies a tree that is already built. The first missing id stops
 * bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * refers to.
 */
public final class ContestInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the rootView passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clAnnouncements;

  @NonNull
  public final ConstraintLayout clFAQs;

  @NonNull
  public final ConstraintLayout clRules;

  /**
   * The three dropdown fields share one binding class, but each is a separate instance bound to a
   * different included root.
   */
  @NonNull
  public final LayoutCollapsingDropdownBinding layoutAnnouncements;

  @NonNull
  public final LayoutCollapsingDropdownBinding layoutFAQs;

  @NonNull
  public final LayoutCollapsingDropdownBinding layoutRules;

  @NonNull
  public final RecyclerView rvProblems;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final AppCompatTextView tvPrizes;

  @NonNull
  public final AppCompatTextView tvProblems;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private ContestInfoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clAnnouncements, @NonNull ConstraintLayout clFAQs,
      @NonNull ConstraintLayout clRules,
      @NonNull LayoutCollapsingDropdownBinding layoutAnnouncements,
      @NonNull LayoutCollapsingDropdownBinding layoutFAQs,
      @NonNull LayoutCollapsingDropdownBinding layoutRules, @NonNull RecyclerView rvProblems,
      @NonNull RecyclerView rvRewards, @NonNull AppCompatTextView tvPrizes,
      @NonNull AppCompatTextView tvProblems, @NonNull AppCompatTextView tvSeeAll) {
    this.root = root;
    this.clAnnouncements = clAnnouncements;
    this.clFAQs = clFAQs;
    this.clRules = clRules;
    this.layoutAnnouncements = layoutAnnouncements;
    this.layoutFAQs = layoutFAQs;
    this.layoutRules = layoutRules;
    this.rvProblems = rvProblems;
    this.rvRewards = rvRewards;
    this.tvPrizes = tvPrizes;
    this.tvProblems = tvProblems;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContestInfoBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.clAnnouncements;
      ConstraintLayout clAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (clAnnouncements == null) {
        break missingId;
      }

      id = R.id.clFAQs;
      ConstraintLayout clFAQs = ViewBindings.findChildViewById(rootView, id);
      if (clFAQs == null) {
        break missingId;
      }

      id = R.id.clRules;
      ConstraintLayout clRules = ViewBindings.findChildViewById(rootView, id);
      if (clRules == null) {
        break missingId;
      }

      id = R.id.layoutAnnouncements;
      View layoutAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncements == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before later siblings are looked up,
      // and anything it throws propagates unchanged; a view absent inside the first dropdown is
      // therefore reported ahead of, for example, a missing rvProblems.
      LayoutCollapsingDropdownBinding binding_layoutAnnouncements = LayoutCollapsingDropdownBinding.bind(layoutAnnouncements);

      id = R.id.layoutFAQs;
      View layoutFAQs = ViewBindings.findChildViewById(rootView, id);
      if (layoutFAQs == null) {
        break missingId;
      }
      LayoutCollapsingDropdownBinding binding_layoutFAQs = LayoutCollapsingDropdownBinding.bind(layoutFAQs);

      id = R.id.layoutRules;
      View layoutRules = ViewBindings.findChildViewById(rootView, id);
      if (layoutRules == null) {
        break missingId;
      }
      LayoutCollapsingDropdownBinding binding_layoutRules = LayoutCollapsingDropdownBinding.bind(layoutRules);

      id = R.id.rvProblems;
      RecyclerView rvProblems = ViewBindings.findChildViewById(rootView, id);
      if (rvProblems == null) {
        break missingId;
      }

      id = R.id.rvRewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tvPrizes;
      AppCompatTextView tvPrizes = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizes == null) {
        break missingId;
      }

      id = R.id.tvProblems;
      AppCompatTextView tvProblems = ViewBindings.findChildViewById(rootView, id);
      if (tvProblems == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ContestInfoBinding((ConstraintLayout) rootView, clAnnouncements, clFAQs, clRules,
          binding_layoutAnnouncements, binding_layoutFAQs, binding_layoutRules, rvProblems,
          rvRewards, tvPrizes, tvProblems, tvSeeAll);
    }
    // getResourceName turns the numeric id into a readable name such as
    // "com.fendavo:id/tvSeeAll" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not required to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
