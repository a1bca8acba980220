/*
 * Binds the fragment_certificate layout to typed view fields so callers reach its button, list,
 * empty-state and connectivity views without their own lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each required child by id in a fixed order
 * and creates the instance only when every lookup succeeds. A missing child stops the lookups at
 * the first gap and throws with that id's resource name, so a layout edit that drops or renames an
 * id fails at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class CertificateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it is given to this type, so a layout whose
   * root is not a ConstraintLayout fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final ConstraintLayout noCertificateLayout;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final FrameLayout noConnectivityContainer;

  /**
   * Only the reference is stored; no adapter or layout manager is set here, so the caller must
   * attach both before the list shows anything.
   */
  @NonNull
  public final RecyclerView certificateList;

  @NonNull
  public final AppCompatTextView noCertificateText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Private so that every instance comes from bind, which guarantees each argument was found under
   * the same root.
   */
  private CertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton gotItButton, @NonNull ConstraintLayout noCertificateLayout,
      @NonNull Guideline horizontalGuideline, @NonNull FrameLayout noConnectivityContainer,
      @NonNull RecyclerView certificateList, @NonNull AppCompatTextView noCertificateText,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.noCertificateLayout = noCertificateLayout;
    this.horizontalGuideline = horizontalGuideline;
    this.noConnectivityContainer = noConnectivityContainer;
    this.certificateList = certificateList;
    this.noCertificateText = noCertificateText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no parent layout params and stays detached.
   */
  @NonNull
  public static CertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets a non-null parent supply layout params while the next
    // step alone decides whether the view is added.
    View root = inflater.inflate(R.layout.fragment_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws with the view possibly already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CertificateBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id that failed and
    // the message below can name it.
    int id;
    // Breaks out with the id of the first required view that is not found.
    missingId: {
      id = R.id.btnGoTo;
      // findChildViewById searches the root's descendants, and the assignment casts to the
      // declared type, so an id placed on a different widget class throws ClassCastException here.
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.clNoCertificateFound;
      ConstraintLayout noCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCertificateLayout == null) {
        break missingId;
      }

      id = R.id.horizontalGuideLine50;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.noConnectivityContainer;
      FrameLayout noConnectivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectivityContainer == null) {
        break missingId;
      }

      id = R.id.rvCertificate;
      RecyclerView certificateList = ViewBindings.findChildViewById(rootView, id);
      if (certificateList == null) {
        break missingId;
      }

      id = R.id.tvNoCertificateText;
      AppCompatTextView noCertificateText = ViewBindings.findChildViewById(rootView, id);
      if (noCertificateText == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the arguments must follow the constructor's
      // order, since several share a type and a swap would still compile.
      return new CertificateBinding((ConstraintLayout) rootView, gotItButton, noCertificateLayout,
          horizontalGuideline, noConnectivityContainer, certificateList, noCertificateText,
          startGuideline, endGuideline);
    }
    // getResourceName returns the package-qualified name, so a missing rvCertificate gives a
    // message ending in id/rvCertificate rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
