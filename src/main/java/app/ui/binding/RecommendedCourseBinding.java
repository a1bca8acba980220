/*
 * Gives typed access to a course item layout made of an icon, a MaterialCardView, three text views
 * and three plain views under a ConstraintLayout root. inflate inflates the layout resource
 * against an optional parent and hands the root to bind. bind looks up each child in a fixed order
 * and throws with the first absent id, so a layout without any of these ids fails in every call to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class RecommendedCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialCardView courseCard;

    @NonNull
    public final TextView courseName;

    @NonNull
    public final TextView numbersText;

    @NonNull
    public final TextView subTitleText;

    /**
     * The last three fields are typed as plain View, so bind checks only that a view with the id
     * exists, not its class.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final View circleView;

    @NonNull
    public final View topView;

    /**
     * Called only from bind, after each reference has passed its null check.
     */
    private RecommendedCourseBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatImageView icon, @NonNull MaterialCardView courseCard,
                                     @NonNull TextView courseName, @NonNull TextView numbersText,
                                     @NonNull TextView subTitleText, @NonNull View bottomView,
                                     @NonNull View circleView, @NonNull View topView) {
        this.rootView = rootView;
        this.icon = icon;
        this.courseCard = courseCard;
        this.courseName = courseName;
        this.numbersText = numbersText;
        this.subTitleText = subTitleText;
        this.bottomView = bottomView;
        this.circleView = circleView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches, so the parent only supplies layout params. The root is added to
     * it only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static RecommendedCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.item_recommended_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in this order: ivIcon, mcv, tvCourseName, tvNumbers, tvSubTitle, viewBottom,
     * viewCircle, viewTop; only the first absent one is reported.
     */
    @NonNull
    public static RecommendedCourseBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // id is assigned before each lookup so that a break leaves it naming the view that was
            // not found.
            id = AppResources.ViewIds.ivIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.mcv;
            MaterialCardView courseCard = ViewBindings.findChildViewById(rootView, id);
            if (courseCard == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCourseName;
            // Declared as TextView rather than an AppCompat subtype, so any TextView subclass
            // under this id satisfies the assignment.
            TextView courseName = ViewBindings.findChildViewById(rootView, id);
            if (courseName == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvNumbers;
            TextView numbersText = ViewBindings.findChildViewById(rootView, id);
            if (numbersText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvSubTitle;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.viewBottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.viewCircle;
            View circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

            // This id is read from AppResources.view rather than ViewIds, but it is looked up and
            // reported in the same way as the others.
            id = AppResources.view.viewTop;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // The root is cast only here, so a root of another type fails with ClassCastException
            // only after all eight lookups pass.
            return new RecommendedCourseBinding((ConstraintLayout) rootView, icon, courseCard,
                    courseName, numbersText, subTitleText, bottomView, circleView, topView);
        }
        // Reached only through a break; getResourceName gives the full resource name of the id
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
