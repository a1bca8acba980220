/*
 * Maps the inflated layout of a user app and course list item to typed fields: twelve views found
 * by id beneath the root, plus the root itself as container. inflate always takes a parent,
 * inflates the layout without attaching it, attaches it on request and passes the root to bind.
 * bind casts the root first and then checks each child in a fixed order. The first missing child
 * aborts the lookup with a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class ItemUserAppAndCourseBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The same view as rootView, obtained by the cast at the top of bind rather than by a lookup.
     */
    public final ConstraintLayout container;

    public final CardView cvAppIcon;

    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvAppNumber;

    public final AppCompatTextView tvAppTagOne;

    public final AppCompatTextView tvAppTagTwo;

    public final AppCompatTextView tvCTA;

    public final AppCompatTextView tvExtraInfo;

    public final AppCompatTextView tvSubtitle;

    public final AppCompatTextView tvTitle;

    /**
     * Required even though a Guideline draws nothing, so a layout without it fails bind.
     */
    public final Guideline verticalGuidelineRight96;

    /**
     * Both tag views are held as plain View, so any widget type under their ids is accepted and
     * only their presence is checked.
     */
    public final View viewTagOne;

    public final View viewTagTwo;

    private ItemUserAppAndCourseBinding(ConstraintLayout rootView,
            ConstraintLayout container, CardView cvAppIcon,
            AppCompatImageView ivIcon, AppCompatTextView tvAppNumber,
            AppCompatTextView tvAppTagOne, AppCompatTextView tvAppTagTwo,
            AppCompatTextView tvCTA, AppCompatTextView tvExtraInfo,
            AppCompatTextView tvSubtitle, AppCompatTextView tvTitle,
            Guideline verticalGuidelineRight96, View viewTagOne,
            View viewTagTwo) {
        this.rootView = rootView;
        this.container = container;
        this.cvAppIcon = cvAppIcon;
        this.ivIcon = ivIcon;
        this.tvAppNumber = tvAppNumber;
        this.tvAppTagOne = tvAppTagOne;
        this.tvAppTagTwo = tvAppTagTwo;
        this.tvCTA = tvCTA;
        this.tvExtraInfo = tvExtraInfo;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.verticalGuidelineRight96 = verticalGuidelineRight96;
        this.viewTagOne = viewTagOne;
        this.viewTagTwo = viewTagTwo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only overload, so a parent is always supplied for LayoutParams, and it must be non-null
     * when attachToParent is true.
     */
    public static ItemUserAppAndCourseBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item's own root for bind; attaching is
        // done separately below.
        View root = inflater.inflate(AppResources.layout.item_user_app_and_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root with all twelve ids among its descendants; on failure, only
     * the first missing view in lookup order is reported.
     */
    public static ItemUserAppAndCourseBinding bind(View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // The root cast runs before any lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException before a missing child could be reported.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.cvAppIcon;
            CardView cvAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (cvAppIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvAppNumber;
            // If cvAppIcon and ivIcon are found and tvAppNumber is not, id still holds the
            // tvAppNumber id at the break, and the message names that view regardless of later
            // gaps.
            AppCompatTextView tvAppNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAppNumber == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvAppTagOne;
            AppCompatTextView tvAppTagOne = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTagOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvAppTagTwo;
            AppCompatTextView tvAppTagTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTagTwo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCTA;
            AppCompatTextView tvCTA = ViewBindings.findChildViewById(rootView, id);
            if (tvCTA == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvExtraInfo;
            AppCompatTextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraInfo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.verticalGuidelineRight96;
            Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuidelineRight96 == null) {
                break missingId;
            }

            id = AppResources.view.viewTagOne;
            // Like every other lookup, a null result here sends id, now holding this tag's id, to
            // the error path.
            View viewTagOne = ViewBindings.findChildViewById(rootView, id);
            if (viewTagOne == null) {
                break missingId;
            }

            id = AppResources.view.viewTagTwo;
            View viewTagTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTagTwo == null) {
                break missingId;
            }

            // Reached only after all twelve lookups have returned non-null views; rootView and
            // container are the same object.
            return new ItemUserAppAndCourseBinding((ConstraintLayout) rootView, container, cvAppIcon,
                    ivIcon, tvAppNumber, tvAppTagOne, tvAppTagTwo, tvCTA, tvExtraInfo, tvSubtitle,
                    tvTitle, verticalGuidelineRight96, viewTagOne, viewTagTwo);
        }
        // getResourceName expands the stored id into its package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
