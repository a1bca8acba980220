/*
 * Binds the certificate item layout to typed references: the root exposed as contentLayout, plus a
 * card, two images and three texts. inflate builds R.layout.item_rv_certificate, attaches it if
 * asked, and passes the root to bind. bind casts the root, checks the six children in order, and
 * either returns the holder or throws with the first missing id's resource name.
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

public final class ItemRvCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView cvCertificate;

  @NonNull
  public final AppCompatImageView ivCertificateImage;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatTextView tvCertificate;

  @NonNull
  public final AppCompatTextView tvCertificateName;

  @NonNull
  public final AppCompatTextView tvDate;

  private ItemRvCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView cvCertificate,
      @NonNull AppCompatImageView ivCertificateImage, @NonNull AppCompatImageView ivDate,
      @NonNull AppCompatTextView tvCertificate, @NonNull AppCompatTextView tvCertificateName,
      @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cvCertificate = cvCertificate;
    this.ivCertificateImage = ivCertificateImage;
    this.ivDate = ivDate;
    this.tvCertificate = tvCertificate;
    this.tvCertificateName = tvCertificateName;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the returned view is
    // the item root.
    View root = inflater.inflate(R.layout.item_rv_certificate, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvCertificateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException
      // before missing children are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cvCertificate;
      MaterialCardView cvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cvCertificate == null) {
        break missingId;
      }

      id = R.id.ivCertificateImage;
      AppCompatImageView ivCertificateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateImage == null) {
        break missingId;
      }

      id = R.id.ivDate;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.tvCertificate;
      AppCompatTextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tvCertificateName;
      AppCompatTextView tvCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // All six children were found; the root is cast again for the rootView field, so rootView
      // and contentLayout are the same view.
      return new ItemRvCertificateBinding((ConstraintLayout) rootView, contentLayout,
          cvCertificate, ivCertificateImage, ivDate, tvCertificate, tvCertificateName, tvDate);
    }
    // For example, if tvCertificateName is missing, id still holds R.id.tvCertificateName and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
