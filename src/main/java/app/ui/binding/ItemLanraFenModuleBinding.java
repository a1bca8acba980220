/*
 * Binds a module item layout to typed references for three ConstraintLayouts, two images, an
 * activities RecyclerView, two text views, two guidelines and a top view. inflate builds the tree
 * from the item_stream_preview_module layout and passes its root to bind, which looks up ten
 * children in order and throws at the first missing one. containerLayout is the root itself rather
 * than a child, so it and the private root field point to the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLanraFenModuleBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * containerLayout is the root view cast, not a looked-up child, so it equals getRoot().
     */
    public final ConstraintLayout detailsLayout, moduleInfoLayout, containerLayout;

    public final AppCompatImageView expandCollapseImage, moduleImage;

    /**
     * Only the RecyclerView reference is bound; this binding sets no adapter or layout manager on
     * it.
     */
    public final RecyclerView activitiesRecycler;

    public final AppCompatTextView durationText, titleText;

    /**
     * leftGuideline comes from verticalGuidelineLeft4 and leftEndGuideline from
     * verticalGuidelineLeft96.
     */
    public final Guideline leftGuideline, leftEndGuideline;

    public final View topView;

    /**
     * Private; bind is the only caller and passes the root twice, as rootView and as
     * containerLayout.
     */
    private ItemLanraFenModuleBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout detailsLayout,
                                           @NonNull ConstraintLayout moduleInfoLayout,
                                           @NonNull ConstraintLayout containerLayout,
                                           @NonNull AppCompatImageView expandCollapseImage,
                                           @NonNull AppCompatImageView moduleImage,
                                           @NonNull RecyclerView activitiesRecycler,
                                           @NonNull AppCompatTextView durationText,
                                           @NonNull AppCompatTextView titleText, @NonNull Guideline leftGuideline,
                                           @NonNull Guideline leftEndGuideline, @NonNull View topView) {
        this.rootView = rootView;
        this.detailsLayout = detailsLayout;
        this.moduleInfoLayout = moduleInfoLayout;
        this.containerLayout = containerLayout;
        this.expandCollapseImage = expandCollapseImage;
        this.moduleImage = moduleImage;
        this.activitiesRecycler = activitiesRecycler;
        this.durationText = durationText;
        this.titleText = titleText;
        this.leftGuideline = leftGuideline;
        this.leftEndGuideline = leftEndGuideline;
        this.topView = topView;
    }

    @NonNull
    public static ItemLanraFenModuleBinding bind(@NonNull View rootView) {
        // id holds the ID of the most recent lookup, so the throw at the end names whichever view
        // was missing. For example, when clDetails and clModuleInfo exist but ivExpandCollapse
        // does not, the message names ivExpandCollapse.
        int id;
        id = AppResources.ViewIds.clDetails;
        ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (detailsLayout != null) {
            id = AppResources.ViewIds.clModuleInfo;
            ConstraintLayout moduleInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (moduleInfoLayout != null) {
                // Taken from the root without a lookup, so it cannot be missing and adds no check;
                // the cast fails with ClassCastException if the root is not a ConstraintLayout.
                ConstraintLayout containerLayout = (ConstraintLayout) rootView;
                id = AppResources.ViewIds.ivExpandCollapse;
                AppCompatImageView expandCollapseImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (expandCollapseImage != null) {
                    id = AppResources.ViewIds.ivModule;
                    AppCompatImageView moduleImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (moduleImage != null) {
                        id = AppResources.ViewIds.rvActivities;
                        RecyclerView activitiesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (activitiesRecycler != null) {
                            id = AppResources.ViewIds.tvDuration;
                            AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (durationText != null) {
                                id = AppResources.ViewIds.tvTitle;
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = AppResources.ViewIds.verticalGuidelineLeft4;
                                    Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (leftGuideline != null) {
                                        id = AppResources.ViewIds.verticalGuidelineLeft96;
                                        Guideline leftEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                        if (leftEndGuideline != null) {
                                            id = AppResources.view.viewTop;
                                            // Plain View lookup with no cast, so the top view may
                                            // be any view class.
                                            View topView = ViewBindings.findChildViewById(rootView, id);
                                            if (topView != null) {
                                                // Reached only after all ten lookups return non-null
                                                // views.
                                                return new ItemLanraFenModuleBinding((ConstraintLayout) rootView,
                                                                                          detailsLayout,
                                                                                          moduleInfoLayout,
                                                                                          containerLayout,
                                                                                          expandCollapseImage,
                                                                                          moduleImage,
                                                                                          activitiesRecycler,
                                                                                          durationText, titleText,
                                                                                          leftGuideline,
                                                                                          leftEndGuideline,
                                                                                          topView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Common failure path; getResourceName maps the numeric id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemLanraFenModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // The parent gives layout params only; the item is attached by hand when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.item_stream_preview_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
