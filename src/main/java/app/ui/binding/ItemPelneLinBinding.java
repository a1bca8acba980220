/*
 * Holds typed references to the eight required children of a ConstraintLayout item root: a
 * material card, two images, two texts, a guideline and two plain views. inflate inflates the
 * layout AppResources.layout.item_project_lesson and passes it to bind. bind walks a fixed chain
 * of id lookups and builds the object only when all eight succeed. Otherwise it throws a
 * NullPointerException naming the first id that found nothing. The root is exposed both through
 * getRoot and through the public layoutRoot field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPelneLinBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Receives the same object as rootLayout, so layoutRoot and getRoot always agree.
     */
    public final ConstraintLayout layoutRoot;
    /**
     * MaterialCardView comes from the Material Components library; the layout must use that class
     * (or a subclass) for this id, or the cast in bind fails.
     */
    public final MaterialCardView cvProject;
    public final AppCompatImageView ivLock;
    public final AppCompatImageView ivProject;
    public final AppCompatTextView tvTag;
    public final AppCompatTextView tvTitle;
    public final Guideline verticalGuideline50;
    public final View viewEnd;
    public final View viewStart;
    /**
     * Private and called only from bind after every lookup is non-null, so no field of a built
     * instance is null.
     */
    private ItemPelneLinBinding(ConstraintLayout rootLayout, ConstraintLayout layoutRoot, MaterialCardView cvProject, AppCompatImageView ivLock, AppCompatImageView ivProject, AppCompatTextView tvTag, AppCompatTextView tvTitle, Guideline verticalGuideline50, View viewEnd, View viewStart) {
        this.rootLayout = rootLayout;
        this.layoutRoot = layoutRoot;
        this.cvProject = cvProject;
        this.ivLock = ivLock;
        this.ivProject = ivProject;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.verticalGuideline50 = verticalGuideline50;
        this.viewEnd = viewEnd;
        this.viewStart = viewStart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The root is cast at the start, so a root that is not a ConstraintLayout fails with
     * ClassCastException before any child is looked up.
     */
    public static ItemPelneLinBinding bind(View rootView) {
        int id;
        MaterialCardView cvProject;
        AppCompatImageView ivLock;
        AppCompatImageView ivProject;
        AppCompatTextView tvTag;
        AppCompatTextView tvTitle;
        Guideline verticalGuideline50;
        View viewEnd;
        View viewStart;
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // Each lookup searches the children of rootView only, and each nested if continues only
        // when its view was found.
        id = AppResources.ViewIds.cvProject;
        cvProject = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cvProject != null) {
            id = AppResources.ViewIds.ivLock;
            ivLock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLock != null) {
                id = AppResources.ViewIds.ivProject;
                ivProject = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivProject != null) {
                    id = AppResources.ViewIds.tvTag;
                    tvTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTag != null) {
                        id = AppResources.ViewIds.tvTitle;
                        tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            id = AppResources.ViewIds.verticalGuideline50;
                            verticalGuideline50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (verticalGuideline50 != null) {
                                id = AppResources.ViewIds.viewEnd;
                                // Stored as plain View with no cast; any view class under this id
                                // is accepted.
                                viewEnd = ViewBindings.findChildViewById(rootView, id);
                                if (viewEnd != null) {
                                    // This id is read from AppResources.view instead of
                                    // AppResources.ViewIds, and whatever that constant holds is
                                    // both what is searched for and what the error path names.
                                    id = AppResources.view.viewStart;
                                    viewStart = ViewBindings.findChildViewById(rootView, id);
                                    if (viewStart != null) {
                                        // The only successful exit; rootLayout fills both the
                                        // private root and layoutRoot.
                                        return new ItemPelneLinBinding(rootLayout, rootLayout, cvProject, ivLock, ivProject, tvTag, tvTitle, verticalGuideline50, viewEnd, viewStart);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null. For example, a missing ivLock makes the
        // message name ViewIds.ivLock.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The only inflate overload; callers without a parent pass a null container with root false.
     * With root true, container must be non-null.
     */
    public static ItemPelneLinBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root) {
        // attachToRoot is false so the return value stays the item's own root; container, when
        // given, still supplies its layout params.
        View rootView = inflater.inflate(AppResources.layout.item_project_lesson, container, false);
        if (root) {
            // Attaches the view before bind, so it remains in container even if bind throws.
            container.addView(rootView);
        }
        return bind(rootView);
    }
}
