/*
 * Wraps a list item layout, giving typed access to its banner list, single banner card and image,
 * shimmer layout, two text views and two guidelines. Only the three-argument inflate exists, so
 * every inflation passes a parent argument, which may be null. bind casts the root to
 * ConstraintLayout first, then looks up eight children in order, throwing with the first missing
 * ID. On success the same root object fills both rootView and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * ViewBinding for AppResources.layout.item_container_featured_playstack
 */
public final class FeaturedPlaystackBinding implements ViewBinding {
    /**
     * Same object as contentLayout, so getRoot and the contentLayout field return one instance.
     */
    private final ConstraintLayout rootView;
    
    /**
     * Each public view is set once by the constructor and is non-null, because bind constructs
     * only after all eight lookups succeed.
     */
    public final RecyclerView bannersList;
    public final AppCompatTextView ctaText;
    /**
     * Not a child lookup but the root itself, so changes made through this field apply to the
     * whole item.
     */
    public final ConstraintLayout contentLayout;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final CardView singleBannerCard;
    public final AppCompatImageView singleBannerImage;
    public final ShimmerFrameLayout shimmerLayout;
    public final AppCompatTextView titleText;

    private FeaturedPlaystackBinding(
            ConstraintLayout rootView,
            RecyclerView bannersList,
            AppCompatTextView ctaText,
            ConstraintLayout contentLayout,
            Guideline guidelineEnd,
            Guideline guidelineStart,
            CardView singleBannerCard,
            AppCompatImageView singleBannerImage,
            ShimmerFrameLayout shimmerLayout,
            AppCompatTextView titleText) {
        this.rootView = rootView;
        this.bannersList = bannersList;
        this.ctaText = ctaText;
        this.contentLayout = contentLayout;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.singleBannerCard = singleBannerCard;
        this.singleBannerImage = singleBannerImage;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parent may be null, but attachToParent true with a null parent fails at addView. When parent
     * is non-null, it supplies layout params for the inflated root even if the root is not
     * attached.
     */
    @NonNull
    public static FeaturedPlaystackBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.item_container_featured_playstack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeaturedPlaystackBinding bind(@NonNull View rootView) {
        // After a failed lookup, the break leaves this as the failed ID, so the message names the
        // first missing child in lookup order. That order runs from cvSingleBanner to
        // verticalGuideline96, not the field order. If both ivSingleBanner and tvTitle are
        // missing, only ivSingleBanner is reported.
        int id;
        
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing child could be reported.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            
            id = AppResources.ViewIds.cvSingleBanner;
            CardView singleBannerCard = ViewBindings.findChildViewById(rootView, id);
            if (singleBannerCard == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.ivSingleBanner;
            AppCompatImageView singleBannerImage = ViewBindings.findChildViewById(rootView, id);
            if (singleBannerImage == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.rvBanners;
            RecyclerView bannersList = ViewBindings.findChildViewById(rootView, id);
            if (bannersList == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.shimmerFrameLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvCTA;
            AppCompatTextView ctaText = ViewBindings.findChildViewById(rootView, id);
            if (ctaText == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.verticalGuideline4;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.verticalGuideline96;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }
            
            // contentLayout is passed twice, once as the root and once as the contentLayout field,
            // so both refer to the same view.
            return new FeaturedPlaystackBinding(
                    contentLayout,
                    bannersList,
                    ctaText,
                    contentLayout,
                    guidelineEnd,
                    guidelineStart,
                    singleBannerCard,
                    singleBannerImage,
                    shimmerLayout,
                    titleText);
        }
        
        // If we get here, throw exception with missing view ID
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
