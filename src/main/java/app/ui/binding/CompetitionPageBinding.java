/*
 * Collects typed references to the children of a page layout with a back control, a loading bar
 * and text, a banner list, tabs and a pager. The one-argument inflate creates the tree with no
 * parent. The three-argument form adds optional attachment, and both end in bind. bind resolves
 * nine children in a fixed order and returns only when all are found; otherwise it throws, naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for activity_competition_page.xml.
 */
public final class CompetitionPageBinding implements ViewBinding {

    /**
     * Bind sets this by casting the inflated view, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AppCompatTextView loadingText;

    @NonNull
    public final RecyclerView bannerList;

    /**
     * Held apart from pager; nothing in this binding connects the tab strip to the pager's pages,
     * so any linking between them happens outside this class.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ViewPager2 pager;

    private CompetitionPageBinding(@NonNull ConstraintLayout root,
                                   @NonNull AppCompatImageView backButton,
                                   @NonNull ProgressBar loadingBar,
                                   @NonNull AppCompatTextView loadingText,
                                   @NonNull RecyclerView bannerList,
                                   @NonNull TabLayout tabs,
                                   @NonNull AppCompatTextView titleText,
                                   @NonNull Guideline startGuideline,
                                   @NonNull Guideline endGuideline,
                                   @NonNull ViewPager2 pager) {
        this.root = root;
        this.backButton = backButton;
        this.loadingBar = loadingBar;
        this.loadingText = loadingText;
        this.bannerList = bannerList;
        this.tabs = tabs;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.pager = pager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses a null parent and no attachment, so the returned root has no parent-derived layout
     * params and is attached by the caller, for example through setContentView.
     */
    @NonNull
    public static CompetitionPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static CompetitionPageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent, so bind always receives the
        // layout root.
        View view = inflater.inflate(R.layout.activity_competition_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CompetitionPageBinding bind(@NonNull View view) {
        // These ids, ivBack and pbLoading, also appear in WebViewActivityBinding. Lookups run only
        // inside the tree passed here, so trees inflated separately do not interfere.
        int id = R.id.ivBack;
        AppCompatImageView backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.pbLoading;
            ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);
            if (loadingBar != null) {
                id = R.id.pbText;
                AppCompatTextView loadingText = ViewBindings.findChildViewById(view, id);
                if (loadingText != null) {
                    id = R.id.rvCompetitionBanner;
                    RecyclerView bannerList = ViewBindings.findChildViewById(view, id);
                    if (bannerList != null) {
                        id = R.id.tabLayout;
                        TabLayout tabs = ViewBindings.findChildViewById(view, id);
                        if (tabs != null) {
                            id = R.id.tvCompetition;
                            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                id = R.id.verticalGuideline4;
                                Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                                if (startGuideline != null) {
                                    id = R.id.verticalGuideline96;
                                    Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                                    if (endGuideline != null) {
                                        id = R.id.viewPager;
                                        ViewPager2 pager = ViewBindings.findChildViewById(view, id);
                                        if (pager != null) {
                                            // The cast of view is the last check. A root of the
                                            // wrong class throws ClassCastException here even
                                            // after all nine children were found.
                                            return new CompetitionPageBinding((ConstraintLayout) view,
                                                    backButton,
                                                    loadingBar,
                                                    loadingText,
                                                    bannerList,
                                                    tabs,
                                                    titleText,
                                                    startGuideline,
                                                    endGuideline,
                                                    pager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if tabLayout is absent, id still holds R.id.tabLayout, set just before that
        // lookup. The message therefore names the tab layout, and the remaining ids are never
        // checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
