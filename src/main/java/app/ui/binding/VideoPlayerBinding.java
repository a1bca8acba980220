/*
 * Binds the fragment_video_player layout: a ConstraintLayout root holding a FragmentContainerView
 * and two image views. inflate builds the tree, optionally attaches it to a parent and passes the
 * root to bind. bind looks up three ids, reuses the cast root as parentLayout and builds the
 * holder, or throws naming the first id that could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView commonVideoFragmentVideoContainer;

  /**
   * Same instance as rootView, filled from the cast root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  @NonNull
  public final AppCompatImageView ivVideoThumb;

  private VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView commonVideoFragmentVideoContainer,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatImageView ivVideoPlay,
      @NonNull AppCompatImageView ivVideoThumb) {
    this.rootView = rootView;
    this.commonVideoFragmentVideoContainer = commonVideoFragmentVideoContainer;
    this.parentLayout = parentLayout;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoThumb = ivVideoThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.commonVideoFragmentVideoContainer;
      FragmentContainerView commonVideoFragmentVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonVideoFragmentVideoContainer == null) {
        break missingId;
      }

      // The cast runs after the container lookup succeeds. A missing container is therefore
      // reported by id first, while a root of another type fails here with ClassCastException.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // ivVideoPlay is checked before ivVideoThumb, so when both are absent the message names
      // ivVideoPlay.
      id = R.id.ivVideoPlay;
      AppCompatImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      AppCompatImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as parentLayout.
      return new VideoPlayerBinding((ConstraintLayout) rootView, commonVideoFragmentVideoContainer,
          parentLayout, ivVideoPlay, ivVideoThumb);
    }
    // id names the lookup that returned null, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
