/*
 * Binds an already inflated certificate layout whose root is a ConstraintLayout, exposing an
 * image, a card and two text views. It offers no inflate method, so callers must inflate the view
 * themselves and pass its root to bind. The container field is the root itself, so container and
 * getRoot return the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutSubjectCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both, so this is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView certificateImage;

  @NonNull
  public final MaterialCardView certificateCard;

  @NonNull
  public final AppCompatTextView congratulationsText;

  @NonNull
  public final AppCompatTextView descriptionText;

  private LayoutSubjectCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView certificateImage,
      @NonNull MaterialCardView certificateCard,
      @NonNull AppCompatTextView congratulationsText, @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.container = container;
    this.certificateImage = certificateImage;
    this.certificateCard = certificateCard;
    this.congratulationsText = congratulationsText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectCertificateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any missing child can be reported. This step never sets
      // id and cannot break out.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivCertificate;
      AppCompatImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. With ivCertificate found but both
      // mcvCertificate and tvDesc missing, the error names mcvCertificate.
      id = R.id.mcvCertificate;
      MaterialCardView certificateCard = ViewBindings.findChildViewById(rootView, id);
      if (certificateCard == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      AppCompatTextView congratulationsText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // rootView and container receive the same cast reference. The other four follow the
      // constructor's order; swapping the two text views would still compile but bind the wrong
      // widgets.
      return new LayoutSubjectCertificateBinding((ConstraintLayout) rootView, container, certificateImage,
          certificateCard, congratulationsText, descriptionText);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
