/*
 * Wraps the curriculum base layout, exposing its fragment container, progress bar and loading text
 * as typed fields. The layout is inflated and optionally added to a parent. bind then looks up the
 * three children in order, throwing on the first one missing; otherwise it casts the root to
 * ConstraintLayout and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

/**
 * ViewBinding for AppResources.layout.activity_curriculum_base
 */
public final class CurriculumBaseBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    
    /**
     * Each of these is non-null once constructed, since bind builds an instance only after all
     * three lookups succeed.
     */
    public final FragmentContainerView fragmentContainer;
    public final ProgressBar loadingProgress;
    public final AppCompatTextView loadingText;

    private CurriculumBaseBinding(
            ConstraintLayout rootView,
            FragmentContainerView fragmentContainer,
            ProgressBar loadingProgress,
            AppCompatTextView loadingText) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurriculumBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurriculumBaseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only for layout params, and addView below does the attaching. So
        // attachToParent true with a null parent fails there with a NullPointerException.
        View root = inflater.inflate(AppResources.layout.activity_curriculum_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurriculumBaseBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still names the failed ID. With
        // fragmentContainer present but pbLoading absent, the exception reports pbLoading, and
        // pbText is never looked up.
        int id;
        
        missingId: {
            id = AppResources.ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.pbLoading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.pbText;
            AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }
            
            return new CurriculumBaseBinding(
                    (ConstraintLayout) rootView,
                    fragmentContainer,
                    loadingProgress,
                    loadingText);
        }
        
        // If we get here, throw exception with missing view ID
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull promise on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
