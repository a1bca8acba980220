/*
 * Binds the views of the item_stream_certificate layout so that list code can reach its card,
 * images, text and top view directly. inflate inflates the layout, attaches it only if asked, and
 * then hands the root to bind. bind casts the root, looks up the other children by ID in a fixed
 * order, and builds the binding only when every lookup has succeeded. If a child is missing, bind
 * throws and names it instead of returning a partly filled binding.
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
import com.google.android.material.card.MaterialCardView;

public final class StreamCertificateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind passes the cast root in for both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView cvCertificate;

  @NonNull
  public final AppCompatImageView ivCertificate;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvCertificate;

  @NonNull
  public final View viewTop;

  private StreamCertificateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView cvCertificate,
      @NonNull AppCompatImageView ivCertificate, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatTextView tvCertificate, @NonNull View viewTop) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cvCertificate = cvCertificate;
    this.ivCertificate = ivCertificate;
    this.ivRight = ivRight;
    this.tvCertificate = tvCertificate;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamCertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_stream_certificate, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, and the view is added before bind, so
      // it stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamCertificateItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout fails with ClassCastException before
      // any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cvCertificate;
      MaterialCardView cvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cvCertificate == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      AppCompatImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvCertificate;
      AppCompatTextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new StreamCertificateItemBinding((ConstraintLayout) rootView, contentLayout,
          cvCertificate, ivCertificate, ivRight, tvCertificate, viewTop);
    }
    // id names the first missing child: if cvCertificate and ivCertificate are found but ivRight
    // is not, the message ends in id/ivRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
