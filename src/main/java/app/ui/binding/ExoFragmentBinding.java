/*
 * Gives typed references to the views of the fragment_exo layout, so callers reach them without
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind
 * resolves six required descendants in a fixed order, then builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root must be a ConstraintLayout,
 * and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.fendavo.ui.widget.video.CircleTapView;
import com.fendavo.ui.widget.video.CustomNativePlayerView;
import com.fendavo.ui.widget.video.ExoSeekAnimationView;

public final class ExoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleTapView circleTapView;

  @NonNull
  public final ExoSeekAnimationView exoSeekAnimationViewForward;

  @NonNull
  public final ExoSeekAnimationView exoSeekAnimationViewRewind;

  @NonNull
  public final CustomNativePlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline verticalGuideline50;

  /**
   * Private and called only from bind after all six lookups returned non-null, so no field of a
   * constructed binding is ever null.
   */
  private ExoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleTapView circleTapView,
      @NonNull ExoSeekAnimationView exoSeekAnimationViewForward,
      @NonNull ExoSeekAnimationView exoSeekAnimationViewRewind,
      @NonNull CustomNativePlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull Guideline verticalGuideline50) {
    this.rootView = rootView;
    this.circleTapView = circleTapView;
    this.exoSeekAnimationViewForward = exoSeekAnimationViewForward;
    this.exoSeekAnimationViewRewind = exoSeekAnimationViewRewind;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.verticalGuideline50 = verticalGuideline50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // parent while the root stays detached; attaching is done just below. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_exo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes id before its lookup, so after any break id holds the id of the missing
    // view. If circleTapView is found but the forward seek view is not, id ends as
    // exoSeekAnimationViewForward's id.
    missingId: {
      id = AppResources.ViewIds.circleTapView;
      // findChildViewById searches below rootView, and its generic result is cast on assignment,
      // so a view with this id but another class throws ClassCastException instead of breaking
      // out.
      CircleTapView circleTapView = ViewBindings.findChildViewById(rootView, id);
      if (circleTapView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.exoSeekAnimationViewForward;
      ExoSeekAnimationView exoSeekAnimationViewForward = ViewBindings.findChildViewById(rootView, id);
      if (exoSeekAnimationViewForward == null) {
        break missingId;
      }

      id = AppResources.ViewIds.exoSeekAnimationViewRewind;
      ExoSeekAnimationView exoSeekAnimationViewRewind = ViewBindings.findChildViewById(rootView, id);
      if (exoSeekAnimationViewRewind == null) {
        break missingId;
      }

      id = AppResources.ViewIds.playerView;
      CustomNativePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      return new ExoFragmentBinding((ConstraintLayout) rootView, circleTapView,
          exoSeekAnimationViewForward, exoSeekAnimationViewRewind, playerView, progressBar,
          verticalGuideline50);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, and that
    // exception then surfaces instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
