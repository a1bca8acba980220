/*
 * Binds the item_k8_web_playstack layout, a ConstraintLayout holding a ViewPager2, a Group, a
 * LinearLayout and a ShimmerFrameLayout, into typed fields. inflate inflates the layout, attaches
 * it to parent only when asked, and hands the root to bind. bind finds the four required children
 * by id and throws, naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * ViewBinding for [item_k8_web_playstack.xml]
 */
public final class ItemK8WebPlaystackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ViewPager2 bannerViewPager;

    /**
     * Same object as root: bind assigns rootView here instead of searching for a child.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Group groupContentView;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    private ItemK8WebPlaystackBinding(@NonNull ConstraintLayout root,
                                      @NonNull ViewPager2 bannerViewPager,
                                      @NonNull ConstraintLayout container,
                                      @NonNull Group groupContentView,
                                      @NonNull LinearLayout indicatorContainer,
                                      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.root = root;
        this.bannerViewPager = bannerViewPager;
        this.container = container;
        this.groupContentView = groupContentView;
        this.indicatorContainer = indicatorContainer;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemK8WebPlaystackBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater never attaches the view. parent, if given, only supplies LayoutParams, and
        // attaching is left to the addView below, which needs a non-null parent.
        View view = inflater.inflate(AppResources.layout.item_k8_web_playstack, parent, false);
        if (attachToParent) {
            parent.addView(view);
    }
        return bind(view);
   }

    @NonNull
    public static ItemK8WebPlaystackBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This id comes from AppResources.id, while the others here come from
            // AppResources.ViewIds; all of them are searched the same way below rootView.
            id = AppResources.id.bannerViewPager;
            ViewPager2 bannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
    }
            // The cast comes after the first lookup, so a missing bannerViewPager is reported
            // before a root of the wrong type could raise ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = AppResources.ViewIds.groupContentView;
            Group groupContentView = ViewBindings.findChildViewById(rootView, id);
            if (groupContentView == null) {
                break missingId;
    }
            id = AppResources.ViewIds.indicatorContainer;
            LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
    }
            id = AppResources.ViewIds.shimmerFrameLayout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
    }
        return new ItemK8WebPlaystackBinding((ConstraintLayout) rootView, bannerViewPager,
            container, groupContentView, indicatorContainer, shimmerFrameLayout);
        }
        // id still holds the last id tried, which is the one whose lookup returned null, and
        // getResourceName turns it into the name shown in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
