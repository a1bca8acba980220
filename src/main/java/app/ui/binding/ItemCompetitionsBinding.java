/*
 * Binds the item_competitions layout, exposing its ConstraintLayout root and two required text
 * views. Only the three-argument inflate exists, so callers always pass a parent, which may be
 * null, and say whether to attach; bind finds tvCompetitionName and then tvRank and throws naming
 * the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ItemCompetitionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvCompetitionName;

  @NonNull
  public final AppCompatTextView tvRank;

  private ItemCompetitionsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tvCompetitionName, @NonNull AppCompatTextView tvRank) {
    this.rootLayout = rootLayout;
    this.tvCompetitionName = tvCompetitionName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the item itself; a non-null parent still
    // supplies its layout params, and addView below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.tvCompetitionName;
      AppCompatTextView tvCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        // If tvCompetitionName was found but tvRank is missing, id still holds the tvRank id and
        // the thrown message names it.
        break missingId;
      }

      return new ItemCompetitionsBinding((ConstraintLayout) rootView, tvCompetitionName, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
