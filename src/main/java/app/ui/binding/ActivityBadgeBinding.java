/*
 * Binds the views of the activity_badge layout into one object so callers reach them as typed
 * fields. A binding is made either by inflate, which inflates the layout and hands its root to
 * bind, or by calling bind directly on a tree that is already inflated. bind looks up each
 * required child by id in a fixed order, binds an included layout through ConstraintRootBinding,
 * and throws on the first id it cannot find. After construction it fills five more fields with
 * plain findViewById calls, which are not required and may be left null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

/**
 * ViewBinding for [activity_badge.xml]
 */
public final class ActivityBadgeBinding implements ViewBinding {
    /**
     * The inflated layout's top view, which getRoot returns; bind stores the same object in
     * container as well.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout btnShareBadge;

    /**
     * Binding of the included layout, built from that layout's root view inside bind; the included
     * views are reached through this object rather than as fields here.
     */
    @NonNull
    public final ConstraintRootBinding clAppName;

    /**
     * Same object as root: bind casts rootView to ConstraintLayout for both, so there is no
     * separate container child to look up.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Guideline horizontalGuidelineBottom96;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivRewardBadge;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivWhatsApp;

    @NonNull
    public final AppCompatTextView tvRewardDetails;

    @NonNull
    public final AppCompatTextView tvRewardMsg;

    @NonNull
    public final AppCompatTextView tvShareBadge;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final Guideline verticalGuidelineLeft4;

    @NonNull
    public final Guideline verticalGuidelineRight96;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    /**
     * Views of the badge screen (ViewBadgeActivity), looked up by their R ids.
     */
    public androidx.appcompat.widget.AppCompatButton btnShareTrophy;
    /**
     * These four fields and btnShareTrophy are mutable and nullable. bind sets them right after
     * the constructor runs and never checks them, so any of them is null when no view in the tree
     * carries its id.
     */
    public AppCompatImageView ivBadge;
    public AppCompatTextView tvBadgeSubTitle;
    public AppCompatTextView tvBadgeTitle;
    public AppCompatTextView tvGreet;

    private ActivityBadgeBinding(@NonNull ConstraintLayout root,
                                 @NonNull ConstraintLayout btnShareBadge,
                                 @NonNull ConstraintRootBinding clAppName,
                                 @NonNull ConstraintLayout container,
                                 @NonNull Guideline horizontalGuidelineBottom96,
                                 @NonNull AppCompatImageView ivClose,
                                 @NonNull AppCompatImageView ivRewardBadge,
                                 @NonNull AppCompatImageView ivShare,
                                 @NonNull AppCompatImageView ivWhatsApp,
                                 @NonNull AppCompatTextView tvRewardDetails,
                                 @NonNull AppCompatTextView tvRewardMsg,
                                 @NonNull AppCompatTextView tvShareBadge,
                                 @NonNull AppCompatTextView tvUserName,
                                 @NonNull Guideline verticalGuidelineLeft4,
                                 @NonNull Guideline verticalGuidelineRight96,
                                 @NonNull View viewOne,
                                 @NonNull View viewTwo) {
        // Only bind calls this private constructor, and only after every required view has been
        // found, which is what keeps the @NonNull fields from ever holding null.
        this.root = root;
        this.btnShareBadge = btnShareBadge;
        this.clAppName = clAppName;
        this.container = container;
        this.horizontalGuidelineBottom96 = horizontalGuidelineBottom96;
        this.ivClose = ivClose;
        this.ivRewardBadge = ivRewardBadge;
        this.ivShare = ivShare;
        this.ivWhatsApp = ivWhatsApp;
        this.tvRewardDetails = tvRewardDetails;
        this.tvRewardMsg = tvRewardMsg;
        this.tvShareBadge = tvShareBadge;
        this.tvUserName = tvUserName;
        this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
        this.verticalGuidelineRight96 = verticalGuidelineRight96;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout's root gets no LayoutParams from a container and is not
        // attached to any view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
   public static ActivityBadgeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // false is passed to the inflater even when attaching, so it returns the layout's own root
        // rather than parent, with LayoutParams built by parent when one is given; attaching is
        // left to the addView below.
        View view = inflater.inflate(AppResources.layout.activity_badge, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
    }
        return bind(view);
   }

    @NonNull
    public static ActivityBadgeBinding bind(@NonNull View rootView) {
        // Always holds the resource id of the lookup being tried, so when a break leaves the
        // labelled block, the code after it knows which view was missing.
        int id;
        // Any break out of this block skips the return and falls through to the throw at the end;
        // a binding is returned only when every required view is found.
        missingId:
        {
            id = AppResources.ViewIds.btnShareBadge;
            // findChildViewById searches the views below rootView; a null result means no
            // descendant carries the id.
            ConstraintLayout btnShareBadge = ViewBindings.findChildViewById(rootView, id);
            if (btnShareBadge == null) {
                break missingId;
    }
            id = AppResources.ViewIds.clAppName;
            // Fetched as a plain View because it is the root of an included layout. Its own
            // children are resolved by ConstraintRootBinding.bind, not here.
            View clAppNameView = ViewBindings.findChildViewById(rootView, id);
            if (clAppNameView == null) {
                break missingId;
    }
            // Nothing here catches exceptions from ConstraintRootBinding.bind. A failure inside the
            // included layout propagates from this call, not through the message below.
            ConstraintRootBinding clAppName = ConstraintRootBinding.bind(clAppNameView);
            // The cast throws ClassCastException, not the missing-view exception, if the layout's
            // root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = AppResources.ViewIds.horizontalGuidelineBottom96;
            Guideline horizontalGuidelineBottom96 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuidelineBottom96 == null) {
                break missingId;
    }
            id = AppResources.ViewIds.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
    }
            id = AppResources.ViewIds.ivRewardBadge;
            AppCompatImageView ivRewardBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardBadge == null) {
                break missingId;
    }
            id = AppResources.ViewIds.ivShare;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
    }
            id = AppResources.ViewIds.ivWhatsApp;
            AppCompatImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (ivWhatsApp == null) {
                break missingId;
    }
            id = AppResources.ViewIds.tvRewardDetails;
            AppCompatTextView tvRewardDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardDetails == null) {
                break missingId;
    }
            id = AppResources.ViewIds.tvRewardMsg;
            AppCompatTextView tvRewardMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardMsg == null) {
                break missingId;
    }
            id = AppResources.ViewIds.tvShareBadge;
            AppCompatTextView tvShareBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvShareBadge == null) {
                break missingId;
    }
            id = AppResources.ViewIds.tvUserName;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
    }
            id = AppResources.ViewIds.verticalGuidelineLeft4;
            Guideline verticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuidelineLeft4 == null) {
                break missingId;
    }
            id = AppResources.ViewIds.verticalGuidelineRight96;
            Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuidelineRight96 == null) {
                break missingId;
    }
            id = AppResources.view.viewOne;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
    }
            id = AppResources.view.viewTwo;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
    }
        // Reached only when all fifteen required lookups have succeeded; rootView is cast again so
        // it can be stored as root.
        ActivityBadgeBinding binding = new ActivityBadgeBinding((ConstraintLayout) rootView, btnShareBadge, clAppName,
            container, horizontalGuidelineBottom96, ivClose, ivRewardBadge, ivShare, ivWhatsApp,
            tvRewardDetails, tvRewardMsg, tvShareBadge, tvUserName, verticalGuidelineLeft4,
            verticalGuidelineRight96, viewOne, viewTwo);
        // Unlike the lookups above, these use findViewById, which also matches rootView itself,
        // and take their ids from com.fendavo.R rather than AppResources. A missing view just
        // leaves the field null.
        binding.btnShareTrophy = rootView.findViewById(com.fendavo.R.id.btnShareTrophy);
        binding.ivBadge = rootView.findViewById(com.fendavo.R.id.ivBadge);
        binding.tvBadgeSubTitle = rootView.findViewById(com.fendavo.R.id.tvBadgeSubTitle);
        binding.tvBadgeTitle = rootView.findViewById(com.fendavo.R.id.tvBadgeTitle);
        binding.tvGreet = rootView.findViewById(com.fendavo.R.id.tvGreet);
        return binding;
        }
        // Turns the id of the failed lookup into its full resource name, in package:type/entry
        // form, so the message names the view. For example, if ivShare is the first view missing,
        // id still holds the ivShare id and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first missing view, so only that view is reported even when later
        // ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
