/*
 * Binds the item_home_stream list-item layout to typed fields, including a nested certificate
 * binding. inflate always takes a parent and a flag, builds the tree unattached, optionally adds
 * it, and passes the root to bind. bind checks the required ids in a fixed order and breaks to a
 * single throw for the first one missing. Otherwise it returns a holder whose final fields never
 * change afterwards. The root is exposed twice, through getRoot and through container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class HomeStreamItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; this is the same instance as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clModuleInfo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView cvModule;

  @NonNull
  public final AppCompatImageView ivPro;

  /**
   * Nested binding for the certificate sub-layout; its inner views live in that object.
   */
  @NonNull
  public final LayoutSubjectCertificateBinding layoutCertificate;

  @NonNull
  public final ProgressBar moduleProgress;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppCompatTextView tvFullCourse;

  @NonNull
  public final AppCompatTextView tvModuleName;

  @NonNull
  public final AppCompatTextView tvProgressPct;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Filled from the view with id verticalGuideline4; guideline96 is likewise filled from
   * verticalGuideline96.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline96;

  private HomeStreamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clModuleInfo, @NonNull ConstraintLayout container,
      @NonNull MaterialCardView cvModule, @NonNull AppCompatImageView ivPro,
      @NonNull LayoutSubjectCertificateBinding layoutCertificate, @NonNull ProgressBar moduleProgress,
      @NonNull RecyclerView rvActivities, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull AppCompatTextView tvFullCourse, @NonNull AppCompatTextView tvModuleName,
      @NonNull AppCompatTextView tvProgressPct, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline guideline4, @NonNull Guideline guideline96) {
    this.rootView = rootView;
    this.clModuleInfo = clModuleInfo;
    this.container = container;
    this.cvModule = cvModule;
    this.ivPro = ivPro;
    this.layoutCertificate = layoutCertificate;
    this.moduleProgress = moduleProgress;
    this.rvActivities = rvActivities;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvFullCourse = tvFullCourse;
    this.tvModuleName = tvModuleName;
    this.tvProgressPct = tvProgressPct;
    this.tvTitle = tvTitle;
    this.guideline4 = guideline4;
    this.guideline96 = guideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below, so bind gets the item
    // root and not the parent.
    View root = inflater.inflate(AppResources.layout.item_home_stream, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStreamItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, with id holding the lookup that failed. For
    // example, if cvModule is absent, ivPro and every later id are never looked up, and the
    // message names cvModule.
    missingId: {
      id = AppResources.ViewIds.clModuleInfo;
      ConstraintLayout clModuleInfo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clModuleInfo == null) {
        break missingId;
      }

      // The root itself is used, not a looked-up child, because findChildViewById searches below
      // the root. A root that is not a ConstraintLayout fails here with ClassCastException, before
      // any report by id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.cvModule;
      MaterialCardView cvModule = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvModule == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivPro;
      AppCompatImageView ivPro = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutCertificate;
      // Kept as a plain View and handed whole to LayoutSubjectCertificateBinding.bind. An exception there
      // escapes this method instead of going through the missing-id report.
      View layoutCertificate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificate == null) {
        break missingId;
      }
      // Runs only when the certificate view exists and before the remaining lookups. A failure
      // inside it therefore leaves unknown whether the later views are present.
      LayoutSubjectCertificateBinding binding_layoutCertificate = LayoutSubjectCertificateBinding.bind(layoutCertificate);

      id = AppResources.ViewIds.moduleProgress;
      // If a view exists under the id but has another type, the cast throws ClassCastException.
      // Only a null result goes through the missing-id report.
      ProgressBar moduleProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moduleProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvActivities;
      RecyclerView rvActivities = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvFullCourse;
      AppCompatTextView tvFullCourse = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFullCourse == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvModuleName;
      AppCompatTextView tvModuleName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvProgressPct;
      AppCompatTextView tvProgressPct = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPct == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held as container.
      return new HomeStreamItemBinding((ConstraintLayout) rootView, clModuleInfo, container,
          cvModule, ivPro, binding_layoutCertificate, moduleProgress, rvActivities,
          shimmerFrameLayout, tvFullCourse, tvModuleName, tvProgressPct, tvTitle,
          verticalGuideline4, verticalGuideline96);
    }
    // getResourceName gives the package:type/entry name. An id with no resource makes it throw
    // Resources.NotFoundException instead of the intended NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
