/*
 * Binds the views of the item_certificate layout, including two child views that are each wrapped
 * in their own IconCircleBinding. inflate inflates the layout, attaches it if asked, then calls
 * bind. bind looks up every child by ID in a fixed order, builds the nested bindings from the two
 * circle views as soon as each is found, and passes everything to the private constructor. If any
 * child is absent, binding stops with an exception that names it, so a returned instance has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Only the three-argument inflate exists here, so callers must always pass a parent (or null) and
 * the attach flag.
 */
public final class CertificateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnCertificate;

  @NonNull
  public final AppCompatImageView ivCertificate;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBottomChild;

  @NonNull
  public final View viewCenter;

  /**
   * The two circle slots are nested IconCircleBinding objects rather than plain views, so their own
   * children are reached through them.
   */
  @NonNull
  public final IconCircleBinding viewCircleBottom;

  @NonNull
  public final IconCircleBinding viewCircleTop;

  @NonNull
  public final View viewTop;

  private CertificateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnCertificate, @NonNull AppCompatImageView ivCertificate,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBottomChild, @NonNull View viewCenter,
      @NonNull IconCircleBinding viewCircleBottom, @NonNull IconCircleBinding viewCircleTop,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnCertificate = btnCertificate;
    this.ivCertificate = ivCertificate;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewBottomChild = viewBottomChild;
    this.viewCenter = viewCenter;
    this.viewCircleBottom = viewCircleBottom;
    this.viewCircleTop = viewCircleTop;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the item root; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.item_certificate, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added before bind, so it
      // stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The root is not cast at the start here, so a root that is not a ConstraintLayout is only
    // detected at the constructor call, after every lookup has passed.
    missingId: {
      id = R.id.btnCertificate;
      MaterialCardView btnCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnCertificate == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      AppCompatImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.viewCircleBottom;
      // Looked up as a plain View; the typed children inside it are bound in the next step by
      // IconCircleBinding.
      View viewCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleBottom == null) {
        break missingId;
      }
      // IconCircleBinding.bind is reached only after the null check, so it never receives null from
      // here.
      IconCircleBinding binding_viewCircleBottom = IconCircleBinding.bind(viewCircleBottom);

      id = R.id.viewCircleTop;
      View viewCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleTop == null) {
        break missingId;
      }
      // If IconCircleBinding.bind throws for one of its own children, that exception leaves this
      // method as it is; the missing-ID message below covers only the lookups made directly here.
      IconCircleBinding binding_viewCircleTop = IconCircleBinding.bind(viewCircleTop);

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast only at this point; a root of another type throws ClassCastException here
      // even though every lookup succeeded.
      return new CertificateItemBinding((ConstraintLayout) rootView, btnCertificate, ivCertificate,
          shimmerFrameLayout, tvSubtitle, tvTitle, viewBottomChild, viewCenter,
          binding_viewCircleBottom, binding_viewCircleTop, viewTop);
    }
    // id holds the ID that failed. For example, if the first seven lookups succeed and
    // viewCircleBottom is absent, the message ends in id/viewCircleBottom, and no nested binding
    // has been built yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
