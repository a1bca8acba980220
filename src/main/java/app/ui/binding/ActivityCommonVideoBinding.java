/*
 * Wraps the views of the common video screen layout in typed, final fields so callers reach them
 * without doing their own lookups. Both inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind resolves twelve descendant views in a fixed order and
 * builds the holder only when every one is found. The first view that cannot be found ends the
 * lookup, and its resource name goes into a NullPointerException. The holder keeps no other state,
 * and its fields are set once in the private constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class ActivityCommonVideoBinding implements ViewBinding {
    /**
     * Root of the inflated layout, stored as the ConstraintLayout that bind casts it to, and
     * returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton btnCTA;

    public final ConstraintLayout clBottomActions;

    public final ConstraintLayout clBtnRegister;

    public final AppCompatImageView clBtnRegisterIcon;

    public final FrameLayout flVideo;

    public final AppCompatImageView ivCross;

    public final ProgressBar pbCompetition;

    public final ProgressBar pbLoading;

    public final AppCompatTextView pbText;

    public final AppCompatTextView tvKnowMore;

    public final AppCompatTextView tvRegistered;

    /**
     * Typed only as View, so the lookup accepts whatever widget carries this id and checks nothing
     * beyond its presence.
     */
    public final View view;

    /**
     * Private, so instances come only from bind, after every required child has been found
     * non-null.
     */
    private ActivityCommonVideoBinding(ConstraintLayout rootView,
            AppCompatButton btnCTA, ConstraintLayout clBottomActions,
            ConstraintLayout clBtnRegister, AppCompatImageView clBtnRegisterIcon,
            FrameLayout flVideo, AppCompatImageView ivCross,
            ProgressBar pbCompetition, ProgressBar pbLoading,
            AppCompatTextView pbText, AppCompatTextView tvKnowMore,
            AppCompatTextView tvRegistered, View view) {
        this.rootView = rootView;
        this.btnCTA = btnCTA;
        this.clBottomActions = clBottomActions;
        this.clBtnRegister = clBtnRegister;
        this.clBtnRegisterIcon = clBtnRegisterIcon;
        this.flVideo = flVideo;
        this.ivCross = ivCross;
        this.pbCompetition = pbCompetition;
        this.pbLoading = pbLoading;
        this.pbText = pbText;
        this.tvKnowMore = tvKnowMore;
        this.tvRegistered = tvRegistered;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the layout_ attributes on the root element get no parent to generate
     * LayoutParams from, and the caller must attach the returned root itself.
     */
    public static ActivityCommonVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater returns the parent
        // rather than the inflated view, and bind needs the layout's own root; passing parent
        // still lets it supply LayoutParams.
        View root = inflater.inflate(AppResources.layout.activity_common_video, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated tree whose root is a ConstraintLayout; a root of another type
     * passes all the lookups and then fails the cast at construction with ClassCastException.
     */
    public static ActivityCommonVideoBinding bind(View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        // The labeled block gives one exit for failures: any null lookup breaks out to the error
        // path with id still holding the missing view's id, and success returns from inside the
        // block.
        missingId: {
            id = AppResources.ViewIds.btnCTA;
            // findChildViewById searches only the descendants of rootView, so a matching id
            // elsewhere in the window is never picked up.
            AppCompatButton btnCTA = ViewBindings.findChildViewById(rootView, id);
            if (btnCTA == null) {
                break missingId;
            }

            id = AppResources.ViewIds.clBottomActions;
            // Lookups run in field order, so if btnCTA is found and clBottomActions is not, id
            // holds the clBottomActions id at the break and the exception names that view even if
            // later views are missing too.
            ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
            if (clBottomActions == null) {
                break missingId;
            }

            id = AppResources.ViewIds.clBtnRegister;
            ConstraintLayout clBtnRegister = ViewBindings.findChildViewById(rootView, id);
            if (clBtnRegister == null) {
                break missingId;
            }

            id = AppResources.ViewIds.clBtnRegisterIcon;
            AppCompatImageView clBtnRegisterIcon = ViewBindings.findChildViewById(rootView, id);
            if (clBtnRegisterIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flVideo;
            FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivCross;
            AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = AppResources.ViewIds.pbCompetition;
            ProgressBar pbCompetition = ViewBindings.findChildViewById(rootView, id);
            if (pbCompetition == null) {
                break missingId;
            }

            id = AppResources.ViewIds.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = AppResources.ViewIds.pbText;
            AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
            if (pbText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvKnowMore;
            AppCompatTextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
            if (tvKnowMore == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvRegistered;
            AppCompatTextView tvRegistered = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistered == null) {
                break missingId;
            }

            id = AppResources.ViewIds.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ActivityCommonVideoBinding((ConstraintLayout) rootView, btnCTA,
                    clBottomActions, clBtnRegister, clBtnRegisterIcon, flVideo, ivCross,
                    pbCompetition, pbLoading, pbText, tvKnowMore, tvRegistered, view);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // points at the entry in the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
