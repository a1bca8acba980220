/*
 * Binds the fragment_profile layout, whose root is a SwipeRefreshLayout, to typed final fields,
 * including a nested ProfileBinding for an included sub-layout. The inflate methods create the
 * hierarchy and hand its root to bind, and bind may also be called directly on an existing root.
 * bind checks each required ID in a fixed order inside a labelled block. It returns a fully
 * populated instance only when every ID is found; otherwise it throws a NullPointerException
 * naming the first missing one. The root is cast rather than looked up and serves as both the
 * private root and the public refreshLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendavo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Same object as refreshLayout: bind casts the one root view for both, so getRoot and
     * refreshLayout always return the same SwipeRefreshLayout instance.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * Every public view field here is non-null after construction, because bind returns an
     * instance only once every lookup has succeeded.
     */
    public final ConstraintLayout accountDetailsLayout;

    public final ConstraintLayout profileCommonLayout;

    public final AppCompatImageView cityIcon;

    public final AppCompatImageView dobIcon;

    public final AppCompatImageView genderIcon;

    public final AppCompatImageView gradeIcon;

    public final AppCompatImageView menuIcon;

    public final AppCompatImageView phoneIcon;

    public final AppCompatImageView profileBanner;

    public final AppCompatImageView schoolIcon;

    /**
     * A binding object rather than a view. bind finds the view with ID layoutProfileCommon and
     * wraps it with ProfileBinding.bind, so the views of the included layout are reached through
     * this field.
     */
    public final ProfileBinding profileCommon;

    public final FrameLayout noConnectivityContainer;

    public final NestedScrollView scrollView;

    public final ProgressBar loadingProgress;

    public final ProgressBar logoutProgress;

    public final AppCompatTextView progressText;

    /**
     * Public handle on the root, provided because rootView is private; no separate refresh view is
     * looked up among the children.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final AppCompatTextView accountDetailsText;

    public final AppCompatTextView cityText;

    public final AppCompatTextView dobText;

    public final AppCompatTextView editProfileText;

    public final AppCompatTextView genderText;

    public final AppCompatTextView gradeText;

    public final AppCompatTextView phoneNumberText;

    public final AppCompatTextView schoolText;

    public final Guideline verticalGuideline4;

    public final Guideline verticalGuideline96;

    public final View cityLine;

    public final View dobLine;

    public final View genderLine;

    public final View gradeLine;

    public final View phoneLine;

    public final View schoolLine;

    /**
     * Private and used only by bind. The argument order must match the order bind passes at its
     * return, because many neighbouring parameters share a type, so a swap would compile but bind
     * the wrong views.
     */
    private FragmentProfileBinding(SwipeRefreshLayout rootView, ConstraintLayout accountDetailsLayout,
            ConstraintLayout profileCommonLayout, AppCompatImageView cityIcon,
            AppCompatImageView dobIcon, AppCompatImageView genderIcon, AppCompatImageView gradeIcon,
            AppCompatImageView menuIcon, AppCompatImageView phoneIcon,
            AppCompatImageView profileBanner, AppCompatImageView schoolIcon,
            ProfileBinding profileCommon, FrameLayout noConnectivityContainer,
            NestedScrollView scrollView, ProgressBar loadingProgress, ProgressBar logoutProgress,
            AppCompatTextView progressText, SwipeRefreshLayout refreshLayout,
            AppCompatTextView accountDetailsText, AppCompatTextView cityText,
            AppCompatTextView dobText, AppCompatTextView editProfileText,
            AppCompatTextView genderText, AppCompatTextView gradeText,
            AppCompatTextView phoneNumberText, AppCompatTextView schoolText,
            Guideline verticalGuideline4, Guideline verticalGuideline96, View cityLine, View dobLine,
            View genderLine, View gradeLine, View phoneLine, View schoolLine) {
        this.rootView = rootView;
        this.accountDetailsLayout = accountDetailsLayout;
        this.profileCommonLayout = profileCommonLayout;
        this.cityIcon = cityIcon;
        this.dobIcon = dobIcon;
        this.genderIcon = genderIcon;
        this.gradeIcon = gradeIcon;
        this.menuIcon = menuIcon;
        this.phoneIcon = phoneIcon;
        this.profileBanner = profileBanner;
        this.schoolIcon = schoolIcon;
        this.profileCommon = profileCommon;
        this.noConnectivityContainer = noConnectivityContainer;
        this.scrollView = scrollView;
        this.loadingProgress = loadingProgress;
        this.logoutProgress = logoutProgress;
        this.progressText = progressText;
        this.refreshLayout = refreshLayout;
        this.accountDetailsText = accountDetailsText;
        this.cityText = cityText;
        this.dobText = dobText;
        this.editProfileText = editProfileText;
        this.genderText = genderText;
        this.gradeText = gradeText;
        this.phoneNumberText = phoneNumberText;
        this.schoolText = schoolText;
        this.verticalGuideline4 = verticalGuideline4;
        this.verticalGuideline96 = verticalGuideline96;
        this.cityLine = cityLine;
        this.dobLine = dobLine;
        this.genderLine = genderLine;
        this.gradeLine = gradeLine;
        this.phoneLine = phoneLine;
        this.schoolLine = schoolLine;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout parameters derived from a parent and is not
     * attached; the caller adds it to a hierarchy.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested, because the addView call below
        // does the attach. With attachToParent true, a null parent would make that call throw.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileBinding bind(View rootView) {
        // Tracks the ID currently being looked up, so that after a break it names the view that
        // was not found.
        int id;
        // Every failed check breaks out of this block, which skips the return and reaches the
        // throw after it. Order matters, because the first missing ID in this sequence is the one
        // reported. If both ivMenu and tvSchool were absent, the message would name ivMenu.
        missingId: {
            id = R.id.clAccountDetails;
            // findChildViewById searches below the root, not the root itself. That is why the
            // root-level refresh layout further down is obtained by a cast instead of a lookup. A
            // found view of the wrong class fails the assignment cast with ClassCastException.
            ConstraintLayout accountDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailsLayout == null) {
                break missingId;
            }

            id = R.id.clProfileCommon;
            ConstraintLayout profileCommonLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileCommonLayout == null) {
                break missingId;
            }

            id = R.id.ivCityIcon;
            AppCompatImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
            if (cityIcon == null) {
                break missingId;
            }

            id = R.id.ivDobIcon;
            AppCompatImageView dobIcon = ViewBindings.findChildViewById(rootView, id);
            if (dobIcon == null) {
                break missingId;
            }

            id = R.id.ivGenderIcon;
            AppCompatImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
            if (genderIcon == null) {
                break missingId;
            }

            id = R.id.ivGradeIcon;
            AppCompatImageView gradeIcon = ViewBindings.findChildViewById(rootView, id);
            if (gradeIcon == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.ivPhoneIcon;
            AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.ivProfileBanner;
            AppCompatImageView profileBanner = ViewBindings.findChildViewById(rootView, id);
            if (profileBanner == null) {
                break missingId;
            }

            id = R.id.ivSchoolIcon;
            AppCompatImageView schoolIcon = ViewBindings.findChildViewById(rootView, id);
            if (schoolIcon == null) {
                break missingId;
            }

            id = R.id.layoutProfileCommon;
            // Looked up as a plain View because only its presence is checked here; ProfileBinding
            // binds its typed children on the next step.
            View profileCommon = ViewBindings.findChildViewById(rootView, id);
            if (profileCommon == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a problem inside the included layout surfaces
            // before any later missing ID in this method. Whatever ProfileBinding.bind throws is
            // not caught here and reaches the caller unchanged.
            ProfileBinding binding_profileCommon = ProfileBinding.bind(profileCommon);

            id = R.id.noConnectivityContainer;
            FrameLayout noConnectivityContainer = ViewBindings.findChildViewById(rootView, id);
            if (noConnectivityContainer == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.pbLogout;
            ProgressBar logoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (logoutProgress == null) {
                break missingId;
            }

            id = R.id.pbText;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // Needs no null check because the root was passed in. The cast fails with
            // ClassCastException, not the missing-view error, if the root is not a
            // SwipeRefreshLayout. It leaves id unchanged, so a later failure still reports the
            // right ID.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tvAccountDetails;
            AppCompatTextView accountDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailsText == null) {
                break missingId;
            }

            id = R.id.tvCity;
            AppCompatTextView cityText = ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) {
                break missingId;
            }

            id = R.id.tvDob;
            AppCompatTextView dobText = ViewBindings.findChildViewById(rootView, id);
            if (dobText == null) {
                break missingId;
            }

            id = R.id.tvEditProfile;
            AppCompatTextView editProfileText = ViewBindings.findChildViewById(rootView, id);
            if (editProfileText == null) {
                break missingId;
            }

            id = R.id.tvGender;
            AppCompatTextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            id = R.id.tvGrade;
            AppCompatTextView gradeText = ViewBindings.findChildViewById(rootView, id);
            if (gradeText == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            AppCompatTextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberText == null) {
                break missingId;
            }

            id = R.id.tvSchool;
            AppCompatTextView schoolText = ViewBindings.findChildViewById(rootView, id);
            if (schoolText == null) {
                break missingId;
            }

            id = R.id.verticalGuideline4;
            Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline4 == null) {
                break missingId;
            }

            id = R.id.verticalGuideline96;
            Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline96 == null) {
                break missingId;
            }

            id = R.id.viewCityLine;
            View cityLine = ViewBindings.findChildViewById(rootView, id);
            if (cityLine == null) {
                break missingId;
            }

            id = R.id.viewDobLine;
            View dobLine = ViewBindings.findChildViewById(rootView, id);
            if (dobLine == null) {
                break missingId;
            }

            id = R.id.viewGenderLine;
            View genderLine = ViewBindings.findChildViewById(rootView, id);
            if (genderLine == null) {
                break missingId;
            }

            id = R.id.viewGradeLine;
            View gradeLine = ViewBindings.findChildViewById(rootView, id);
            if (gradeLine == null) {
                break missingId;
            }

            id = R.id.viewPhoneLine;
            View phoneLine = ViewBindings.findChildViewById(rootView, id);
            if (phoneLine == null) {
                break missingId;
            }

            id = R.id.viewSchoolLine;
            View schoolLine = ViewBindings.findChildViewById(rootView, id);
            if (schoolLine == null) {
                break missingId;
            }

            // The root appears twice in this call, once as rootView and once as refreshLayout;
            // both are the same cast object.
            return new FragmentProfileBinding((SwipeRefreshLayout) rootView, accountDetailsLayout, profileCommonLayout, cityIcon, dobIcon, genderIcon, gradeIcon, menuIcon, phoneIcon, profileBanner, schoolIcon, binding_profileCommon, noConnectivityContainer, scrollView, loadingProgress, logoutProgress, progressText, refreshLayout, accountDetailsText, cityText, dobText, editProfileText, genderText, gradeText, phoneNumberText, schoolText, verticalGuideline4, verticalGuideline96, cityLine, dobLine, genderLine, gradeLine, phoneLine, schoolLine);
        }
        // Reached only through a break; getResourceName converts the stored numeric ID to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
