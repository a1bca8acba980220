/*
 * Binds the fragment_username_info layout: a ConstraintLayout root containing an inner
 * ConstraintLayout, two text views, two vertical guidelines and a top view. Both inflate overloads
 * end in bind. bind finds the six children in order and builds the instance through the private
 * constructor; any missing child ends in an exception naming its id. The root and
 * usernameInfoLayout are different views: the second is a child found under the id clUsernameInfo.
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

public final class UsernameInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by id, not the root. findChildViewById searches below the root, so the
   * root's own id cannot satisfy this lookup.
   */
  @NonNull
  public final ConstraintLayout usernameInfoLayout;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final AppCompatTextView usernameInfo;

  /**
   * Guidelines have no content, yet bind requires them, so deleting either one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Typed as plain View, so any view class in the layout with id viewTop satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  private UsernameInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout usernameInfoLayout, @NonNull AppCompatTextView username,
      @NonNull AppCompatTextView usernameInfo, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull View viewTop) {
    this.rootView = rootView;
    this.usernameInfoLayout = usernameInfoLayout;
    this.username = username;
    this.usernameInfo = usernameInfo;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_username_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernameInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Looked up first, so if every child is missing, the error names clUsernameInfo.
      id = R.id.clUsernameInfo;
      ConstraintLayout usernameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.tvUsernameInfo;
      AppCompatTextView usernameInfo = ViewBindings.findChildViewById(rootView, id);
      if (usernameInfo == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all six lookups succeed.
      return new UsernameInfoBinding((ConstraintLayout) rootView, usernameInfoLayout, username,
          usernameInfo, verticalGuideline4, verticalGuideline96, viewTop);
    }
    // Only reached through a break. id holds the failing lookup's id, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
