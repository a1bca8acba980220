/*
 * Binds the views of the address-entry layout R.layout.activity_add_address to typed, final
 * fields, so callers need no lookups or casts of their own. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds each of the 36 required views by ID and only
 * then calls the private constructor, which stores the references and nothing else. If a view is
 * missing, bind throws a NullPointerException that names the first absent ID, so a returned
 * instance holds a non-null reference in every field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Immutable once built: bind is the only caller of the constructor, every field is final, and no
 * method changes them.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot to meet the ViewBinding contract; it refers to the
     * same object as the public clRoot field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton btnAddAddress;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clPhoneNumber;
    @NonNull
    public final AppCompatEditText etBuildingNumber;
    /**
     * Typed AppCompatTextView despite the et prefix, so EditText-only calls don't compile on it;
     * whatever view the layout gives this ID must be an AppCompatTextView or a subclass of it.
     */
    @NonNull
    public final AppCompatTextView etCountryCode;
    @NonNull
    public final AppCompatEditText etGuardian;
    @NonNull
    public final AppCompatEditText etLocality;
    @NonNull
    public final AppCompatEditText etName;
    @NonNull
    public final AppCompatEditText etPhoneNumber;
    @NonNull
    public final AppCompatEditText etPincode;
    @NonNull
    public final AppCompatEditText etSchoolLandmark;
    @NonNull
    public final AppCompatEditText etSection;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final NestedScrollView nsv;
    /**
     * Guidelines draw nothing and serve only as constraint anchors, but they are required here
     * like any other view, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline outerVerticalGuideline4;
    @NonNull
    public final Guideline outerVerticalGuideline96;
    /**
     * Required even though it may sit hidden, because a view set to GONE stays in the tree and
     * findViewById still finds it.
     */
    @NonNull
    public final ProgressBar pbUpdateProfile;
    @NonNull
    public final AppCompatTextView tvBuildingNumber;
    @NonNull
    public final AppCompatTextView tvClass;
    @NonNull
    public final AppCompatTextView tvClassTitle;
    @NonNull
    public final AppCompatTextView tvGuardian;
    @NonNull
    public final AppCompatTextView tvLocality;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvPincode;
    @NonNull
    public final AppCompatTextView tvSchoolCity;
    @NonNull
    public final AppCompatTextView tvSchoolCityTitle;
    @NonNull
    public final AppCompatTextView tvSchoolLandmark;
    @NonNull
    public final AppCompatTextView tvSchoolPhone;
    @NonNull
    public final AppCompatTextView tvSchoolState;
    @NonNull
    public final AppCompatTextView tvSchoolStateTitle;
    @NonNull
    public final AppCompatTextView tvSection;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final Guideline verticalGuideline4;
    @NonNull
    public final Guideline verticalGuideline48;
    @NonNull
    public final Guideline verticalGuideline52;
    @NonNull
    public final Guideline verticalGuideline96;
    /**
     * Declared as a plain View, so any view class that carries this ID in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final View viewPhone;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded. Many
     * parameters in a row share a type, for example the run of AppCompatTextView ones from
     * tvBuildingNumber to tvTitle, so swapping two arguments still compiles but silently binds the
     * wrong field.
     */
    private ActivityAddAddressBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton btnAddAddress, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clPhoneNumber, @NonNull AppCompatEditText etBuildingNumber, @NonNull AppCompatTextView etCountryCode, @NonNull AppCompatEditText etGuardian, @NonNull AppCompatEditText etLocality, @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatEditText etPincode, @NonNull AppCompatEditText etSchoolLandmark, @NonNull AppCompatEditText etSection, @NonNull AppCompatImageView ivBack, @NonNull NestedScrollView nsv, @NonNull Guideline outerVerticalGuideline4, @NonNull Guideline outerVerticalGuideline96, @NonNull ProgressBar pbUpdateProfile, @NonNull AppCompatTextView tvBuildingNumber, @NonNull AppCompatTextView tvClass, @NonNull AppCompatTextView tvClassTitle, @NonNull AppCompatTextView tvGuardian, @NonNull AppCompatTextView tvLocality, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPincode, @NonNull AppCompatTextView tvSchoolCity, @NonNull AppCompatTextView tvSchoolCityTitle, @NonNull AppCompatTextView tvSchoolLandmark, @NonNull AppCompatTextView tvSchoolPhone, @NonNull AppCompatTextView tvSchoolState, @NonNull AppCompatTextView tvSchoolStateTitle, @NonNull AppCompatTextView tvSection, @NonNull AppCompatTextView tvTitle, @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline48, @NonNull Guideline verticalGuideline52, @NonNull Guideline verticalGuideline96, @NonNull View viewPhone) {
        this.rootLayout = rootLayout;
        this.btnAddAddress = btnAddAddress;
        this.clRoot = clRoot;
        this.clPhoneNumber = clPhoneNumber;
        this.etBuildingNumber = etBuildingNumber;
        this.etCountryCode = etCountryCode;
        this.etGuardian = etGuardian;
        this.etLocality = etLocality;
        this.etName = etName;
        this.etPhoneNumber = etPhoneNumber;
        this.etPincode = etPincode;
        this.etSchoolLandmark = etSchoolLandmark;
        this.etSection = etSection;
        this.ivBack = ivBack;
        this.nsv = nsv;
        this.outerVerticalGuideline4 = outerVerticalGuideline4;
        this.outerVerticalGuideline96 = outerVerticalGuideline96;
        this.pbUpdateProfile = pbUpdateProfile;
        this.tvBuildingNumber = tvBuildingNumber;
        this.tvClass = tvClass;
        this.tvClassTitle = tvClassTitle;
        this.tvGuardian = tvGuardian;
        this.tvLocality = tvLocality;
        this.tvName = tvName;
        this.tvPincode = tvPincode;
        this.tvSchoolCity = tvSchoolCity;
        this.tvSchoolCityTitle = tvSchoolCityTitle;
        this.tvSchoolLandmark = tvSchoolLandmark;
        this.tvSchoolPhone = tvSchoolPhone;
        this.tvSchoolState = tvSchoolState;
        this.tvSchoolStateTitle = tvSchoolStateTitle;
        this.tvSection = tvSection;
        this.tvTitle = tvTitle;
        this.verticalGuideline4 = verticalGuideline4;
        this.verticalGuideline48 = verticalGuideline48;
        this.verticalGuideline52 = verticalGuideline52;
        this.verticalGuideline96 = verticalGuideline96;
        this.viewPhone = viewPhone;
    }

    /**
     * Returns the layout's top ConstraintLayout, the same object as clRoot, which callers attach
     * to a window or parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent, so the inflater has no container to build the root's LayoutParams from
     * its layout_ attributes; they take effect only once a container adds the root.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent, and bind needs that root. The parent is still passed so the root gets
        // LayoutParams generated by that parent.
        View root = inflater.inflate(R.layout.activity_add_address, parent, false);
        // A non-null parent is required whenever attachToParent is true, because addView is called
        // on it; the root is added after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a lookup fails, the root is already attached to the
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout whose descendants carry every required ID. Lookups run
     * in a fixed order, and the first one that returns null decides the error. The cast of
     * rootView comes after the btnAddAddress lookup, so a root of another type throws
     * ClassCastException only when that button is present; otherwise the missing-ID exception
     * comes first.
     */
    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last assignment survives the break and
        // tells the throw code which lookup failed.
        int id;
        // The success path returns from inside this block, so a break skips the return and the
        // code after the block runs only on failure.
        missingId: {
            // Each step sets id before its lookup. Swapping the two would make a failure report
            // the previous view's ID. For example, if etPincode is absent, id holds R.id.etPincode
            // at the break, and the message names that view.
            id = R.id.btnAddAddress;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches. The result is cast to the variable's type, so a
            // view with this ID but of another class throws ClassCastException here instead of the
            // missing-view exception.
            AppCompatButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAddress == null) {
                break missingId;
            }

            // The root layout is exposed as a field of its own as well
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // Every lookup starts from rootView, so a view is found however deeply it is nested,
            // whether inside this ConstraintLayout or inside nsv.
            id = R.id.clPhoneNumber;
            ConstraintLayout clPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (clPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etBuildingNumber;
            AppCompatEditText etBuildingNumber = ViewBindings.findChildViewById(rootView, id);
            if (etBuildingNumber == null) {
                break missingId;
            }

            id = R.id.etCountryCode;
            AppCompatTextView etCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (etCountryCode == null) {
                break missingId;
            }

            id = R.id.etGuardian;
            AppCompatEditText etGuardian = ViewBindings.findChildViewById(rootView, id);
            if (etGuardian == null) {
                break missingId;
            }

            id = R.id.etLocality;
            AppCompatEditText etLocality = ViewBindings.findChildViewById(rootView, id);
            if (etLocality == null) {
                break missingId;
            }

            id = R.id.etName;
            AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etPincode;
            AppCompatEditText etPincode = ViewBindings.findChildViewById(rootView, id);
            if (etPincode == null) {
                break missingId;
            }

            id = R.id.etSchoolLandmark;
            AppCompatEditText etSchoolLandmark = ViewBindings.findChildViewById(rootView, id);
            if (etSchoolLandmark == null) {
                break missingId;
            }

            id = R.id.etSection;
            AppCompatEditText etSection = ViewBindings.findChildViewById(rootView, id);
            if (etSection == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // If two views share an ID, the first match in the search order is bound and the other
            // is never reachable through this class.
            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.outerVerticalGuideline4;
            Guideline outerVerticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
            if (outerVerticalGuideline4 == null) {
                break missingId;
            }

            id = R.id.outerVerticalGuideline96;
            Guideline outerVerticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
            if (outerVerticalGuideline96 == null) {
                break missingId;
            }

            // Like every other step, a null result breaks out at once, so later views are not
            // looked up and only this first missing ID is reported.
            id = R.id.pbUpdateProfile;
            ProgressBar pbUpdateProfile = ViewBindings.findChildViewById(rootView, id);
            if (pbUpdateProfile == null) {
                break missingId;
            }

            id = R.id.tvBuildingNumber;
            AppCompatTextView tvBuildingNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBuildingNumber == null) {
                break missingId;
            }

            id = R.id.tvClass;
            AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = R.id.tvClassTitle;
            AppCompatTextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvClassTitle == null) {
                break missingId;
            }

            id = R.id.tvGuardian;
            AppCompatTextView tvGuardian = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardian == null) {
                break missingId;
            }

            id = R.id.tvLocality;
            AppCompatTextView tvLocality = ViewBindings.findChildViewById(rootView, id);
            if (tvLocality == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPincode;
            AppCompatTextView tvPincode = ViewBindings.findChildViewById(rootView, id);
            if (tvPincode == null) {
                break missingId;
            }

            id = R.id.tvSchoolCity;
            AppCompatTextView tvSchoolCity = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolCity == null) {
                break missingId;
            }

            id = R.id.tvSchoolCityTitle;
            AppCompatTextView tvSchoolCityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolCityTitle == null) {
                break missingId;
            }

            id = R.id.tvSchoolLandmark;
            AppCompatTextView tvSchoolLandmark = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolLandmark == null) {
                break missingId;
            }

            id = R.id.tvSchoolPhone;
            AppCompatTextView tvSchoolPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolPhone == null) {
                break missingId;
            }

            id = R.id.tvSchoolState;
            AppCompatTextView tvSchoolState = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolState == null) {
                break missingId;
            }

            id = R.id.tvSchoolStateTitle;
            AppCompatTextView tvSchoolStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolStateTitle == null) {
                break missingId;
            }

            id = R.id.tvSection;
            AppCompatTextView tvSection = ViewBindings.findChildViewById(rootView, id);
            if (tvSection == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.verticalGuideline4;
            Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline4 == null) {
                break missingId;
            }

            id = R.id.verticalGuideline48;
            Guideline verticalGuideline48 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline48 == null) {
                break missingId;
            }

            id = R.id.verticalGuideline52;
            Guideline verticalGuideline52 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline52 == null) {
                break missingId;
            }

            id = R.id.verticalGuideline96;
            Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline96 == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all 36 IDs resolved.
            id = R.id.viewPhone;
            View viewPhone = ViewBindings.findChildViewById(rootView, id);
            if (viewPhone == null) {
                break missingId;
            }

            // clRoot is passed twice: once as the private root behind getRoot and once as the
            // public clRoot field, so both name one object. Arguments must follow the
            // constructor's parameter order exactly.
            return new ActivityAddAddressBinding(clRoot, btnAddAddress, clRoot,
                    clPhoneNumber, etBuildingNumber, etCountryCode, etGuardian, etLocality, etName,
                    etPhoneNumber, etPincode, etSchoolLandmark, etSection, ivBack, nsv,
                    outerVerticalGuideline4, outerVerticalGuideline96, pbUpdateProfile,
                    tvBuildingNumber, tvClass, tvClassTitle, tvGuardian, tvLocality, tvName,
                    tvPincode, tvSchoolCity, tvSchoolCityTitle, tvSchoolLandmark, tvSchoolPhone,
                    tvSchoolState, tvSchoolStateTitle, tvSection, tvTitle, verticalGuideline4,
                    verticalGuideline48, verticalGuideline52, verticalGuideline96, viewPhone);
        }
        // Turns the numeric ID into its resource name, for example "com.fendavo:id/etPincode",
        // so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name is thrown instead of returning null,
        // which keeps the @NonNull contract of bind and of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
