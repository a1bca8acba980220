/*
 * Gives typed access to the publish-app card: the card and its image, a shimmer wrapper, three
 * plain connector views and two nested circle bindings. inflate parses the layout unattached, can
 * add it to parent, and calls bind. bind looks up eight ids in a fixed order. Once all are found,
 * it wraps the two circle views with IconCircleBinding.bind before constructing the binding. A
 * missing id stops the lookups at that point, and the thrown message names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.publish_app, the publish-app card of the learning path.
 */
public final class PublishAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnPublishApp;

  @NonNull
  public final AppCompatImageView ivPublishApp;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * viewBottomChild, viewCenter and viewTop are typed only as View, so any view class at those ids
   * is accepted.
   */
  @NonNull
  public final View viewBottomChild;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewTop;

  /**
   * bind builds these by passing the views found at R.id.circleBottom and R.id.circleTop to
   * IconCircleBinding.bind.
   */
  @NonNull
  public final IconCircleBinding circleBottom;

  @NonNull
  public final IconCircleBinding circleTop;

  private PublishAppBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView btnPublishApp,
      @NonNull AppCompatImageView ivPublishApp, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull View viewBottomChild, @NonNull View viewCenter, @NonNull View viewTop,
      @NonNull IconCircleBinding circleBottom, @NonNull IconCircleBinding circleTop) {
    this.rootView = rootView;
    this.btnPublishApp = btnPublishApp;
    this.ivPublishApp = ivPublishApp;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.viewBottomChild = viewBottomChild;
    this.viewCenter = viewCenter;
    this.viewTop = viewTop;
    this.circleBottom = circleBottom;
    this.circleTop = circleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build the root's layout params. When attachToParent
    // is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.publish_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPublishApp;
      MaterialCardView btnPublishApp = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishApp == null) {
        break missingId;
      }
      id = R.id.ivPublishApp;
      AppCompatImageView ivPublishApp = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishApp == null) {
        break missingId;
      }
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }
      id = R.id.viewBottomChild;
      View viewBottomChild = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomChild == null) {
        break missingId;
      }
      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }
      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      id = R.id.circleBottom;
      // The circle views are fetched as plain View because they are only handed on to
      // IconCircleBinding.bind below and are not stored as views.
      View circleBottom = ViewBindings.findChildViewById(rootView, id);
      if (circleBottom == null) {
        break missingId;
      }
      id = R.id.circleTop;
      View circleTop = ViewBindings.findChildViewById(rootView, id);
      if (circleTop == null) {
        break missingId;
      }
      // The nested binds run only after all eight lookups pass, so the missing-id message here can
      // only name one of those eight. The root cast also happens after them.
      return new PublishAppBinding((ConstraintLayout) rootView, btnPublishApp, ivPublishApp,
          shimmerFrameLayout, viewBottomChild, viewCenter, viewTop,
          IconCircleBinding.bind(circleBottom), IconCircleBinding.bind(circleTop));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
