/*
 * Holds typed references to the views of the profile-creation layout so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout
 * resource and can attach it to a parent, or from bind, which wraps a root that is already
 * inflated. bind looks up each required child by resource ID in a fixed order. On the first lookup
 * that finds nothing, it stops and throws a NullPointerException that names that ID's resource
 * name. The private constructor only stores the views it is given, and every field is final, so
 * the references never change for the life of the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.chip.ChipGroup;

public final class CreateProfileBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the same object as the public rootLayout field,
   * because bind fills both by casting the one root view it was given.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton addButton;

  public final AppCompatButton startLearningButton;

  public final ChipGroup hobbiesChipGroup;

  /**
   * Not looked up by ID: bind casts the root view itself into this field. This is the public
   * handle on the same layout that getRoot returns.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout usernameLayout;

  public final ConstraintLayout usernameHeaderLayout;

  public final AppCompatEditText bioInput;

  public final AppCompatEditText cityInput;

  public final AppCompatEditText hobbiesInput;

  public final AppCompatEditText nameInput;

  public final AppCompatEditText schoolInput;

  public final AppCompatEditText stateInput;

  public final AppCompatEditText usernameInput;

  /**
   * The two drop-down icons come from separate IDs, icDropDown1 and icDropDown2, so they are
   * distinct views even though they share a type.
   */
  public final AppCompatImageView dropDownIcon1;

  public final AppCompatImageView dropDownIcon2;

  public final AppCompatImageView calendarIcon;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView femaleIcon;

  public final AppCompatImageView maleIcon;

  public final AppCompatImageView usernameInfoIcon;

  public final NestedScrollView scrollView;

  /**
   * Bound to the IDs prefixed "outer"; startGuideline and endGuideline further down come from the
   * IDs without that prefix, so the two pairs are different Guideline views.
   */
  public final Guideline outerStartGuideline;

  public final Guideline outerEndGuideline;

  public final ProgressBar progressBar;

  public final AppCompatRadioButton femaleRadio;

  public final AppCompatRadioButton maleRadio;

  public final AppCompatTextView bioLabel;

  public final AppCompatTextView cityLabel;

  public final AppCompatTextView completeProfileLabel;

  /**
   * dateOfBirthLabel and dobLabel are filled from two different IDs, tvDateOfBirth and tvDob, so
   * changing one leaves the other untouched.
   */
  public final AppCompatTextView dateOfBirthLabel;

  public final AppCompatTextView dobLabel;

  public final AppCompatTextView genderLabel;

  public final AppCompatTextView goalLabel;

  public final AppCompatTextView goalTitleLabel;

  public final AppCompatTextView gradeLabel;

  public final AppCompatTextView gradeTitleLabel;

  public final AppCompatTextView hobbiesLabel;

  public final AppCompatTextView nameLabel;

  public final AppCompatTextView prefixUrlUsernameLabel;

  public final AppCompatTextView schoolLabel;

  public final AppCompatTextView stateLabel;

  public final AppCompatTextView usernameLabel;

  public final Guideline startGuideline;

  public final Guideline centerStartGuideline;

  public final Guideline centerEndGuideline;

  public final Guideline endGuideline;

  /**
   * Called only from bind, and only after every lookup has succeeded, so that path never passes a
   * null view. Many parameters share a type, so two swapped arguments in the call would still
   * compile but would put views into the wrong fields. The parameter order and the argument order
   * in bind must be kept in step.
   */
  private CreateProfileBinding(ConstraintLayout rootView, AppCompatButton addButton,
      AppCompatButton startLearningButton, ChipGroup hobbiesChipGroup,
      ConstraintLayout rootLayout, ConstraintLayout usernameLayout,
      ConstraintLayout usernameHeaderLayout, AppCompatEditText bioInput,
      AppCompatEditText cityInput, AppCompatEditText hobbiesInput,
      AppCompatEditText nameInput, AppCompatEditText schoolInput,
      AppCompatEditText stateInput, AppCompatEditText usernameInput,
      AppCompatImageView dropDownIcon1, AppCompatImageView dropDownIcon2,
      AppCompatImageView calendarIcon, AppCompatImageView closeIcon,
      AppCompatImageView femaleIcon, AppCompatImageView maleIcon,
      AppCompatImageView usernameInfoIcon, NestedScrollView scrollView,
      Guideline outerStartGuideline, Guideline outerEndGuideline,
      ProgressBar progressBar, AppCompatRadioButton femaleRadio,
      AppCompatRadioButton maleRadio, AppCompatTextView bioLabel,
      AppCompatTextView cityLabel, AppCompatTextView completeProfileLabel,
      AppCompatTextView dateOfBirthLabel, AppCompatTextView dobLabel,
      AppCompatTextView genderLabel, AppCompatTextView goalLabel,
      AppCompatTextView goalTitleLabel, AppCompatTextView gradeLabel,
      AppCompatTextView gradeTitleLabel, AppCompatTextView hobbiesLabel,
      AppCompatTextView nameLabel, AppCompatTextView prefixUrlUsernameLabel,
      AppCompatTextView schoolLabel, AppCompatTextView stateLabel,
      AppCompatTextView usernameLabel, Guideline startGuideline,
      Guideline centerStartGuideline, Guideline centerEndGuideline,
      Guideline endGuideline) {
    // Only stores references; no view is read, changed or detached here.
    this.rootView = rootView;
    this.addButton = addButton;
    this.startLearningButton = startLearningButton;
    this.hobbiesChipGroup = hobbiesChipGroup;
    this.rootLayout = rootLayout;
    this.usernameLayout = usernameLayout;
    this.usernameHeaderLayout = usernameHeaderLayout;
    this.bioInput = bioInput;
    this.cityInput = cityInput;
    this.hobbiesInput = hobbiesInput;
    this.nameInput = nameInput;
    this.schoolInput = schoolInput;
    this.stateInput = stateInput;
    this.usernameInput = usernameInput;
    this.dropDownIcon1 = dropDownIcon1;
    this.dropDownIcon2 = dropDownIcon2;
    this.calendarIcon = calendarIcon;
    this.closeIcon = closeIcon;
    this.femaleIcon = femaleIcon;
    this.maleIcon = maleIcon;
    this.usernameInfoIcon = usernameInfoIcon;
    this.scrollView = scrollView;
    this.outerStartGuideline = outerStartGuideline;
    this.outerEndGuideline = outerEndGuideline;
    this.progressBar = progressBar;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.bioLabel = bioLabel;
    this.cityLabel = cityLabel;
    this.completeProfileLabel = completeProfileLabel;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.dobLabel = dobLabel;
    this.genderLabel = genderLabel;
    this.goalLabel = goalLabel;
    this.goalTitleLabel = goalTitleLabel;
    this.gradeLabel = gradeLabel;
    this.gradeTitleLabel = gradeTitleLabel;
    this.hobbiesLabel = hobbiesLabel;
    this.nameLabel = nameLabel;
    this.prefixUrlUsernameLabel = prefixUrlUsernameLabel;
    this.schoolLabel = schoolLabel;
    this.stateLabel = stateLabel;
    this.usernameLabel = usernameLabel;
    this.startGuideline = startGuideline;
    this.centerStartGuideline = centerStartGuideline;
    this.centerEndGuideline = centerEndGuideline;
    this.endGuideline = endGuideline;
  }

  /**
   * Satisfies ViewBinding, so generic code can ask any binding for its top view.
   */
  @Override
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, not a copy, so changes to it show on screen.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated without a parent, and the root
   * element's layout parameters are not resolved against any container.
   */
  public static CreateProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  public static CreateProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller asked to attach. The parent is
    // used here only to build layout parameters for the root, and the attach step is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_create_profile, parent, false);
    if (attachToParent) {
      // Adds the root to the parent before bind runs. If a required view is missing, the parent
      // already holds the root when the exception is thrown.
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so both inflate overloads
    // share the lookup and error path of bind.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every listed ID somewhere below it. A
   * missing child ends in a NullPointerException. A root of another type ends in a
   * ClassCastException at the cast, but only after the first three lookups have passed.
   */
  public static CreateProfileBinding bind(View rootView) {
    // Declared outside the labeled block so it survives a break. It always holds the ID of the
    // last lookup tried, which is the one that failed.
    int id;
    // The labeled block gives a single exit for any failed lookup: break skips the return and
    // falls through to the error code after the block.
    missingId: {
      id = R.id.btnAdd;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, so the root's own ID would not match. That is why rootLayout is taken by a cast
      // and not by a lookup.
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        // Example: if btnAdd is found but btnStartLearning is not, id still equals
        // R.id.btnStartLearning when its check breaks, so the error names that view.
        break missingId;
      }

      id = R.id.btnStartLearning;
      AppCompatButton startLearningButton = ViewBindings.findChildViewById(rootView, id);
      if (startLearningButton == null) {
        break missingId;
      }

      id = R.id.cgHobbies;
      ChipGroup hobbiesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (hobbiesChipGroup == null) {
        break missingId;
      }

      // A plain cast with no null check. A root of the wrong type fails here with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clUsername;
      // Views nested inside inner layouts such as this one are still found, because the search
      // runs through the whole subtree under the root.
      ConstraintLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.clUsernameHeader;
      ConstraintLayout usernameHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameHeaderLayout == null) {
        break missingId;
      }

      id = R.id.etBio;
      AppCompatEditText bioInput = ViewBindings.findChildViewById(rootView, id);
      if (bioInput == null) {
        break missingId;
      }

      id = R.id.etCity;
      AppCompatEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.etHobbies;
      AppCompatEditText hobbiesInput = ViewBindings.findChildViewById(rootView, id);
      if (hobbiesInput == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.etSchool;
      AppCompatEditText schoolInput = ViewBindings.findChildViewById(rootView, id);
      if (schoolInput == null) {
        break missingId;
      }

      id = R.id.etState;
      AppCompatEditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.etUsername;
      AppCompatEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.icDropDown1;
      AppCompatImageView dropDownIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon1 == null) {
        break missingId;
      }

      id = R.id.icDropDown2;
      AppCompatImageView dropDownIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon2 == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      AppCompatImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      AppCompatImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.ivMale;
      AppCompatImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.ivUsernameInfo;
      AppCompatImageView usernameInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (usernameInfoIcon == null) {
        break missingId;
      }

      // The scroll container is looked up as a child of the root. The inputs above may sit inside
      // it, since the subtree search does not care how deep a view is nested.
      id = R.id.nsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.outerVerticalGuideline4;
      Guideline outerStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (outerStartGuideline == null) {
        break missingId;
      }

      id = R.id.outerVerticalGuideline96;
      Guideline outerEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (outerEndGuideline == null) {
        break missingId;
      }

      id = R.id.pbCreateProfile;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The two radio buttons are bound on their own. Nothing here links them as a group or makes
      // choosing one clear the other.
      id = R.id.rbFemale;
      AppCompatRadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.rbMale;
      AppCompatRadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.tvBio;
      AppCompatTextView bioLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioLabel == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.tvCompleteProfile;
      AppCompatTextView completeProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileLabel == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      AppCompatTextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = R.id.tvDob;
      AppCompatTextView dobLabel = ViewBindings.findChildViewById(rootView, id);
      if (dobLabel == null) {
        break missingId;
      }

      id = R.id.tvGender;
      AppCompatTextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.tvGoal;
      AppCompatTextView goalLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalLabel == null) {
        break missingId;
      }

      id = R.id.tvGoalTitle;
      AppCompatTextView goalTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalTitleLabel == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      AppCompatTextView gradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradeLabel == null) {
        break missingId;
      }

      id = R.id.tvGradeTitle;
      AppCompatTextView gradeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitleLabel == null) {
        break missingId;
      }

      id = R.id.tvHobbies;
      AppCompatTextView hobbiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (hobbiesLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tvPrefixUrlUsername;
      AppCompatTextView prefixUrlUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (prefixUrlUsernameLabel == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      AppCompatTextView schoolLabel = ViewBindings.findChildViewById(rootView, id);
      if (schoolLabel == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (usernameLabel == null) {
        break missingId;
      }

      // Begins the second, non-"outer" set of four vertical guidelines. Each one is still
      // required, and a missing guideline fails the same way as a missing input.
      id = R.id.verticalGuideline4;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuideline46;
      Guideline centerStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerStartGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuideline54;
      Guideline centerEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerEndGuideline == null) {
        break missingId;
      }

      // Last lookup. Reaching past this check means every required view was found, so the
      // constructor call below gets no null views.
      id = R.id.verticalGuideline96;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object as rootLayout. The arguments must
      // follow the constructor's parameter order exactly.
      return new CreateProfileBinding((ConstraintLayout) rootView, addButton, startLearningButton,
          hobbiesChipGroup, rootLayout, usernameLayout, usernameHeaderLayout, bioInput, cityInput,
          hobbiesInput, nameInput, schoolInput, stateInput, usernameInput, dropDownIcon1,
          dropDownIcon2, calendarIcon, closeIcon, femaleIcon, maleIcon, usernameInfoIcon,
          scrollView, outerStartGuideline, outerEndGuideline, progressBar, femaleRadio, maleRadio,
          bioLabel, cityLabel, completeProfileLabel, dateOfBirthLabel, dobLabel, genderLabel,
          goalLabel, goalTitleLabel, gradeLabel, gradeTitleLabel, hobbiesLabel, nameLabel,
          prefixUrlUsernameLabel, schoolLabel, stateLabel, usernameLabel, startGuideline,
          centerStartGuideline, centerEndGuideline, endGuideline);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives the
    // qualified name in the form package:id/entry, which points to the exact entry in the layout.
    // An ID unknown to the resources would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception. Callers of bind and inflate are not
    // forced to catch it, and a layout missing a required view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
