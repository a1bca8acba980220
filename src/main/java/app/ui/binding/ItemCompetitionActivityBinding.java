/*
 * Binds the views of item_competition_activity, a layout with a ConstraintLayout root, into typed
 * fields. inflate inflates the layout, attaches it to a parent if asked, and passes the root to
 * bind; bind can also be called on a tree inflated elsewhere. bind finds fourteen required views
 * by id in a fixed order and either builds the binding from all of them or throws, naming the
 * first id it did not find. Only the three-argument inflate exists here, so every caller supplies
 * a parent choice and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for [item_competition_activity.xml]
 */
public final class ItemCompetitionActivityBinding implements ViewBinding {
    /**
     * Top view of the inflated item, which getRoot returns.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Not a child view: bind fills this with rootView itself, so container and root refer to the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LottieAnimationView currentTaskLottie;

    @NonNull
    public final MaterialCardView cvDetail;

    @NonNull
    public final MaterialCardView cvIcon;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final AppCompatImageView ivTick;

    @NonNull
    public final LinearLayoutCompat llDetail;

    @NonNull
    public final AppCompatTextView tvStartDate;

    @NonNull
    public final AppCompatTextView tvTag;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewCircle;

    @NonNull
    public final View viewRight;

    @NonNull
    public final View viewTop;

    private ItemCompetitionActivityBinding(@NonNull ConstraintLayout root,
                                           @NonNull ConstraintLayout container,
                                           @NonNull LottieAnimationView currentTaskLottie,
                                           @NonNull MaterialCardView cvDetail,
                                           @NonNull MaterialCardView cvIcon,
                                           @NonNull AppCompatImageView ivIcon,
                                           @NonNull AppCompatImageView ivRight,
                                           @NonNull AppCompatImageView ivTick,
                                           @NonNull LinearLayoutCompat llDetail,
                                           @NonNull AppCompatTextView tvStartDate,
                                           @NonNull AppCompatTextView tvTag,
                                           @NonNull AppCompatTextView tvTitle,
                                           @NonNull View viewBottom,
                                           @NonNull View viewCircle,
                                           @NonNull View viewRight,
                                           @NonNull View viewTop) {
        this.root = root;
        this.container = container;
        this.currentTaskLottie = currentTaskLottie;
        this.cvDetail = cvDetail;
        this.cvIcon = cvIcon;
        this.ivIcon = ivIcon;
        this.ivRight = ivRight;
        this.ivTick = ivTick;
        this.llDetail = llDetail;
        this.tvStartDate = tvStartDate;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
        this.viewCircle = viewCircle;
        this.viewRight = viewRight;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCompetitionActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false keeps the inflater from adding the view, so it returns the item's own
        // root; when a parent is given, that root still gets LayoutParams built by the parent.
        View view = inflater.inflate(AppResources.layout.item_competition_activity, parent,
            false);
        // attachToParent requires a non-null parent, since the view is added with parent.addView.
        if (attachToParent) {
            parent.addView(view);
    }
        // Binding always goes through bind, so inflate fails with the same missing-view exception
        // as a direct call to bind.
        return bind(view);
   }

    @NonNull
    public static ItemCompetitionActivityBinding bind(@NonNull View rootView) {
        // Carries the id of the lookup in progress out of the labelled block, so the exception
        // after it can name the view that was missing.
        int id;
        missingId:
        {
            // Done before any id check, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view exception.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = AppResources.ViewIds.currentTaskLottie;
            // Each lookup follows the same steps: set id, search the views below rootView, and
            // leave the block on null. The order decides which view is reported when several are
            // absent; for example, with both cvIcon and tvTag missing, the break after cvIcon
            // fires first and tvTag is never searched.
            LottieAnimationView currentTaskLottie = ViewBindings.findChildViewById(rootView, id);
            if (currentTaskLottie == null) {
                break missingId;
    }
            id = AppResources.ViewIds.cvDetail;
            MaterialCardView cvDetail = ViewBindings.findChildViewById(rootView, id);
            if (cvDetail == null) {
                break missingId;
    }
            id = AppResources.ViewIds.cvIcon;
            MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
            if (cvIcon == null) {
                break missingId;
    }
            id = AppResources.ViewIds.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
    }
            id = AppResources.ViewIds.ivRight;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
    }
            id = AppResources.ViewIds.ivTick;
            AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
    }
            id = AppResources.ViewIds.llDetail;
            LinearLayoutCompat llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
    }
            id = AppResources.ViewIds.tvStartDate;
            AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
    }
            id = AppResources.ViewIds.tvTag;
            AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
    }
            id = AppResources.ViewIds.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
    }
            id = AppResources.ViewIds.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
    }
            id = AppResources.ViewIds.viewCircle;
            View viewCircle = ViewBindings.findChildViewById(rootView, id);
            if (viewCircle == null) {
                break missingId;
    }
            id = AppResources.view.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
    }
            id = AppResources.view.viewTop;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
    }
        // Reached only after all fourteen lookups have returned views; rootView is cast again for
        // the root field.
        return new ItemCompetitionActivityBinding((ConstraintLayout) rootView, container,
            currentTaskLottie, cvDetail, cvIcon, ivIcon, ivRight, ivTick, llDetail, tvStartDate,
            tvTag, tvTitle, viewBottom, viewCircle, viewRight, viewTop);
        }
        // getResourceName maps the id left in id to its full resource name, so the message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view case is raised as a NullPointerException even though nothing was
        // dereferenced, so code that wants to catch it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
