/*
 * Gives typed access to the views of the developer details screen built from
 * activity_developer_details. inflate creates the tree and optionally attaches it to a parent,
 * then calls bind, which finds eighteen children by id in a fixed order and passes them, with the
 * cast root, to a private constructor. The binding only holds references: it sets no text,
 * listeners or state on the views, so any such setup belongs to the caller after bind returns. A
 * missing child stops the process with a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class DeveloperDetailsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnUpdateProfile;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivFemale;

  @NonNull
  public final AppCompatImageView ivMale;

  /**
   * pbLoading is declared as a framework ProgressBar while the other widgets are AppCompat
   * classes; this type and the one used in bind must stay compatible with the view class in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatRadioButton rbFemale;

  @NonNull
  public final AppCompatRadioButton rbMale;

  @NonNull
  public final AppCompatTextView tvCompleteProfile;

  /**
   * tvDateOfBirth and tvDob are distinct ids looked up separately; one being present does not
   * satisfy the other.
   */
  @NonNull
  public final AppCompatTextView tvDateOfBirth;

  @NonNull
  public final AppCompatTextView tvDob;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline46;

  @NonNull
  public final Guideline verticalGuideline54;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Private constructor; bind is its only caller and passes every argument non-null.
   */
  private DeveloperDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton btnUpdateProfile, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCalendar,
      @NonNull AppCompatImageView ivFemale, @NonNull AppCompatImageView ivMale,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatRadioButton rbFemale,
      @NonNull AppCompatRadioButton rbMale, @NonNull AppCompatTextView tvCompleteProfile,
      @NonNull AppCompatTextView tvDateOfBirth, @NonNull AppCompatTextView tvDob,
      @NonNull AppCompatTextView tvGender, @NonNull AppCompatTextView tvName,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline46,
      @NonNull Guideline verticalGuideline54, @NonNull Guideline verticalGuideline96) {
    this.root = root;
    this.btnUpdateProfile = btnUpdateProfile;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.pbLoading = pbLoading;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.tvCompleteProfile = tvCompleteProfile;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDob = tvDob;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline46 = verticalGuideline46;
    this.verticalGuideline54 = verticalGuideline54;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, no container layout params are applied
   * and nothing is attached.
   */
  @NonNull
  public static DeveloperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root, which bind needs;
    // attaching, when asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_developer_details, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return DeveloperDetailsBinding.bind(root);
  }

  @NonNull
  public static DeveloperDetailsBinding bind(@NonNull View rootView) {
    // The labeled block is a shared error path: every failed lookup breaks out with id set to the
    // view it was looking for, and the single throw below reports it.
    int id;
    missingId: {
      id = R.id.btnUpdateProfile;
      AppCompatButton btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks btnUpdateProfile, the block exits here and none of the
      // seventeen later lookups run.
      if (btnUpdateProfile == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      AppCompatImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivMale;
      AppCompatImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // The generic lookup casts to ProgressBar on assignment, so an incompatible view class under
      // this id throws ClassCastException instead of reaching the missing-view message.
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      AppCompatRadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      AppCompatRadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.tvCompleteProfile;
      AppCompatTextView tvCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteProfile == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      AppCompatTextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvDob;
      AppCompatTextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvGender;
      AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline46;
      Guideline verticalGuideline46 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline46 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline54;
      Guideline verticalGuideline54 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline54 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // The constructor receives the cast root plus all eighteen views in declaration order;
      // adding a view means adding a field, a constructor parameter, a lookup and an argument here
      // together.
      return new DeveloperDetailsBinding((ConstraintLayout) rootView, btnUpdateProfile, etName,
          ivBack, ivCalendar, ivFemale, ivMale, pbLoading, rbFemale, rbMale, tvCompleteProfile,
          tvDateOfBirth, tvDob, tvGender, tvName, verticalGuideline4, verticalGuideline46,
          verticalGuideline54, verticalGuideline96);
    }
    // The missing view is reported by resource name, e.g. "com.fendavo:id/etName" when the name
    // field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not required to catch it; no
    // binding object exists when this happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
