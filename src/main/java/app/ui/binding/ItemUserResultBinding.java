/*
 * Binds the item_user_result layout to fields for a nested current-user ConstraintLayout, four
 * text views and two guidelines. The root is exposed both through getRoot and as rootLayout. bind
 * checks each child in order and throws on the first missing ID, and inflate creates the tree and
 * delegates to bind. Only the three-argument inflate exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ItemUserResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clCurrentUser;

  /**
   * Same object as root; both come from rootView in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView pro;

  @NonNull
  public final AppCompatTextView rank;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  private ItemUserResultBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clCurrentUser, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView pro,
      @NonNull AppCompatTextView rank, @NonNull AppCompatTextView score,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline) {
    this.root = root;
    this.clCurrentUser = clCurrentUser;
    this.rootLayout = rootLayout;
    this.name = name;
    this.pro = pro;
    this.rank = rank;
    this.score = score;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clCurrentUser;
      // The nested clCurrentUser layout is looked up before the root cast, so its absence is
      // reported first.
      ConstraintLayout clCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentUser == null) {
        break missingId;
      }

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException here,
      // after clCurrentUser was found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvName;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvPRO;
      AppCompatTextView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.tvRank;
      AppCompatTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.tvScore;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Both guidelines are required. A layout without verticalGuideline4 or verticalGuideline96
      // fails binding just as a missing text view would.
      id = R.id.verticalGuideline4;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The root view fills both the root and rootLayout slots.
      return new ItemUserResultBinding((ConstraintLayout) rootView, clCurrentUser, rootLayout, name,
          pro, rank, score, startGuideline, endGuideline);
    }
    // Reachable only by a break, with id holding the failed lookup. For example, a missing tvScore
    // gives a message ending in id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemUserResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand when the flag is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_user_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
