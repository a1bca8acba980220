/*
 * Binds the fragment_vdo_cipher layout, whose root is a ConstraintLayout, to a VdoPlayerControl, a
 * ProgressBar and a RelativeLayout. Both inflate overloads end in bind. bind looks up the three
 * children in order and throws with the first missing ID's name, returning a new binding only when
 * all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.fendavo.ui.dialogs.videoplayer.helper.VdoPlayerControl;

public final class VdoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdoPlayerControl playerControl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  private VdoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdoPlayerControl playerControl, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.playerControl = playerControl;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the same as the three-argument form with null and
   * false.
   */
  @NonNull
  public static VdoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added to parent when attachToParent is true; parent
   * must be non-null then.
   */
  @NonNull
  public static VdoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vdo_cipher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because it is cast when the binding is built.
   */
  @NonNull
  public static VdoPlayerBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to the error below.
    int id;
    missingId: {
      // findChildViewById is generic, so the view with this ID must be a VdoPlayerControl; any
      // other type throws ClassCastException on assignment.
      id = R.id.playerControlView;
      VdoPlayerControl playerControl = ViewBindings.findChildViewById(rootView, id);
      if (playerControl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views.
      return new VdoPlayerBinding((ConstraintLayout) rootView, playerControl, progressBar,
          relativeLayout);
    }
    // Example: if playerControlView and progressBar are found but relativeLayout is not, id is
    // R.id.relativeLayout and its full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
