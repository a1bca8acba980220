/*
 * Inflates or wraps the competition section layout and resolves its two required children, a
 * RecyclerView and a FrameLayout for the no-connectivity state, into public final fields. Both
 * inflate overloads end in bind, which does every lookup and then either builds the holder or
 * throws, so a caller never gets a partly filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class CompetitionSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView competitionList;

  @NonNull
  public final FrameLayout noConnectivityContainer;

  private CompetitionSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout noConnectivityContainer, @NonNull RecyclerView competitionList) {
    this.rootView = rootView;
    this.competitionList = competitionList;
    this.noConnectivityContainer = noConnectivityContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent, so the view is not attached and gets no layout params from
   * a container.
   */
  @NonNull
  public static CompetitionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static CompetitionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_competition_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionSectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the return and reaches the throw with id still holding that
    // lookup's id. If the container is absent, the list is never searched for.
    missingId: {
      id = AppResources.ViewIds.noConnectivityContainer;
      FrameLayout noConnectivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectivityContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvAllCompetition;
      RecyclerView competitionList = ViewBindings.findChildViewById(rootView, id);
      if (competitionList == null) {
        break missingId;
      }

      return new CompetitionSectionBinding((ConstraintLayout) rootView, noConnectivityContainer,
          competitionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
