/*
 * Exposes the title, subtitle and button of fragment_start_competition, each found once in the
 * constructor by plain findViewById. inflate is the only way to create an instance, and it
 * inflates with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendavo.R;

/**
 * Binds the views of R.layout.fragment_start_competition.
 */
public final class StartCompetitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  public final AppCompatTextView tvTitle, tvSubtitle;
  public final AppCompatButton btnCompetition;

  private StartCompetitionBinding(@NonNull ConstraintLayout root) {
    rootView = root;
    // Nothing checks these lookups, so a field is null when the layout has no view with its id.
    tvTitle = root.findViewById(R.id.tvTitle);
    tvSubtitle = root.findViewById(R.id.tvSubtitle);
    btnCompetition = root.findViewById(R.id.btnCompetition);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from.
    return new StartCompetitionBinding(
        (ConstraintLayout) inflater.inflate(R.layout.fragment_start_competition, null, false));
  }
}
