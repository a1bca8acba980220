/*
 * Gives direct access to the views of one certificate topic item from
 * R.layout.item_certificate_topic. inflate builds the item and calls bind, which checks each
 * required child by id and passes them to the private constructor. If a child is missing, bind
 * throws with the resource name of the first one absent. The root view is stored twice: as the
 * private root returned by getRoot and as the public container field.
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

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CertificateTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView certificateCard;

  @NonNull
  public final AppCompatImageView certificateIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topView;

  private CertificateTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView certificateCard,
      @NonNull AppCompatImageView certificateIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatTextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.container = container;
    this.certificateCard = certificateCard;
    this.certificateIcon = certificateIcon;
    this.rightIcon = rightIcon;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument form. With attachToParent false, the item is returned detached while
   * parent still supplies layout params. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static CertificateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_certificate_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateTopicBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is the container itself, and findChildViewById only searches below the root, so
      // it is taken by cast. This cast runs first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cvCertificate;
      MaterialCardView certificateCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (certificateCard == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      AppCompatImageView certificateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (certificateIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tvCertificate;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // container and the cast rootView are the same object.
      return new CertificateTopicBinding((ConstraintLayout) rootView, container, certificateCard,
          certificateIcon, rightIcon, title, topView);
    }
    // Reached only through a break; for a missing title, the message names the entry
    // id/tvCertificate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
