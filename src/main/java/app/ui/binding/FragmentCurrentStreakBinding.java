/*
 * Binds the fragment_current_streak layout, whose ConstraintLayout root holds a RecyclerView and a
 * text view. inflate creates the tree, optionally adds it to a parent and passes the root to bind.
 * bind casts the root, looks up the two child ids and builds the holder, or throws naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class FragmentCurrentStreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvCurrentStreak;

  @NonNull
  public final AppCompatTextView tvDayStreak;

  private FragmentCurrentStreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvCurrentStreak,
      @NonNull AppCompatTextView tvDayStreak) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvCurrentStreak = rvCurrentStreak;
    this.tvDayStreak = tvDayStreak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root gets no parent-derived layout params and is
   * not attached.
   */
  @NonNull
  public static FragmentCurrentStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_current_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentStreakBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // even when both child ids exist.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // rvCurrentStreak is checked before tvDayStreak, so when both are absent the message names
      // rvCurrentStreak.
      id = R.id.rvCurrentStreak;
      RecyclerView rvCurrentStreak = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentStreak == null) {
        break missingId;
      }

      id = R.id.tvDayStreak;
      AppCompatTextView tvDayStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStreak == null) {
        break missingId;
      }

      return new FragmentCurrentStreakBinding((ConstraintLayout) rootView, rootLayout, rvCurrentStreak,
          tvDayStreak);
    }
    // id holds whichever of the two ids failed, and its resource name is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
