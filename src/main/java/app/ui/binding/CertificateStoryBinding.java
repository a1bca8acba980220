/*
 * Binds the fragment_certificate_story layout to typed fields, including a nested
 * ActivityCertificateBinding for an included sub-layout. inflate builds the tree and delegates to
 * bind, which resolves the close icon, the title image, the included layout and two text views in
 * that order. The nested binding is built from the included view, so its own required children are
 * checked as well, and a failure there surfaces before the remaining lookups here run.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class CertificateStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ShapeableImageView titleImage;

  /**
   * Wraps the view found under layoutCertificate; its getRoot is that included view, not this
   * binding's root.
   */
  @NonNull
  public final ActivityCertificateBinding certificateInfo;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private so every instance comes from bind with all five parts found under one root.
   */
  private CertificateStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull ShapeableImageView titleImage,
      @NonNull ActivityCertificateBinding certificateInfo, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.titleImage = titleImage;
    this.certificateInfo = certificateInfo;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the check below adds the view only when asked.
    View root = inflater.inflate(R.layout.fragment_certificate_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateStoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is not found.
    missingId: {
      id = R.id.ivCross;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ShapeableImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.layoutCertificate;
      // Fetched as a plain View because only its id matters here; the nested bind decides whether
      // its contents fit.
      View layoutCertificate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificate == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, the nested bind throws, so the error
      // can name an id from that layout rather than from this one.
      ActivityCertificateBinding binding_certificateInfo = ActivityCertificateBinding.bind(layoutCertificate);

      id = R.id.tvTime;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all lookups, including the nested bind, succeeded; timeText and
      // titleText share a type, so swapping them would still compile.
      return new CertificateStoryBinding((ConstraintLayout) rootView, closeIcon, titleImage,
          binding_certificateInfo, timeText, titleText);
    }
    // The message carries the package-qualified name of the id held at the break, for example one
    // ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
