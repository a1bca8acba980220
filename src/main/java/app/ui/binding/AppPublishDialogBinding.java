/*
 * Wraps an inflated publish-dialog layout so callers reach its seven child views through typed
 * final fields instead of repeated lookups. Either inflate overload creates the view tree and
 * hands it to bind. bind looks up each required child by resource ID, stops at the first one it
 * cannot find, and otherwise passes them all to the private constructor. Because bind is the only
 * path to the constructor, every field of a returned binding refers to a found view. The root is
 * cast to ConstraintLayout, so a ViewGroup root of any other type fails with a ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;

/**
 * ViewBinding for AppResources.layout.fragment_app_publish_dialog
 */
public final class AppPublishDialogBinding implements ViewBinding {
    /**
     * Root of the inflated tree; outside code reads it through getRoot.
     */
    private final ConstraintLayout rootView;
    
    /**
     * Each public view is set once in the constructor and is never null, because bind checks every
     * lookup before constructing. guidelineStart and guidelineEnd hold the views whose IDs are
     * verticalGuideline4 and verticalGuideline96.
     */
    public final AppCompatButton appDetailsButton;
    public final LottieAnimationView danceAnimation;
    public final AppCompatTextView appPublishedText;
    public final AppCompatTextView publishDetailsText;
    public final AppCompatTextView viewCertificateText;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;

    private AppPublishDialogBinding(
            ConstraintLayout rootView,
            AppCompatButton appDetailsButton,
            LottieAnimationView danceAnimation,
            AppCompatTextView appPublishedText,
            AppCompatTextView publishDetailsText,
            AppCompatTextView viewCertificateText,
            Guideline guidelineStart,
            Guideline guidelineEnd) {
        this.rootView = rootView;
        this.appDetailsButton = appDetailsButton;
        this.danceAnimation = danceAnimation;
        this.appPublishedText = appPublishedText;
        this.publishDetailsText = publishDetailsText;
        this.viewCertificateText = viewCertificateText;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout params on the XML root are not applied and nothing is
     * attached; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static AppPublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppPublishDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent even though attaching is handled below, because LayoutInflater uses a
        // non-null parent to build the root's layout params. Attaching is then done by addView
        // only when requested, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(AppResources.layout.fragment_app_publish_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static AppPublishDialogBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. When a lookup fails, the break leaves it set to that ID,
        // so the thrown message names the first missing view in lookup order. For example, if
        // tvAppPublished and tvViewCertificate are both absent, btnAppDetails and lottieDance are
        // found, the break fires at tvAppPublished, and only that name is reported.
        int id;
        
        missingId: {
            id = AppResources.ViewIds.btnAppDetails;
            AppCompatButton appDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (appDetailsButton == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.lottieDance;
            LottieAnimationView danceAnimation = ViewBindings.findChildViewById(rootView, id);
            if (danceAnimation == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvAppPublished;
            AppCompatTextView appPublishedText = ViewBindings.findChildViewById(rootView, id);
            if (appPublishedText == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvPublishDetails;
            AppCompatTextView publishDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (publishDetailsText == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvViewCertificate;
            AppCompatTextView viewCertificateText = ViewBindings.findChildViewById(rootView, id);
            if (viewCertificateText == null) {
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
            
            // Reached only when all seven lookups returned non-null. The root cast is unchecked
            // until here, so a ViewGroup root of another type passes every lookup and then throws
            // ClassCastException.
            return new AppPublishDialogBinding(
                    (ConstraintLayout) rootView,
                    appDetailsButton,
                    danceAnimation,
                    appPublishedText,
                    publishDetailsText,
                    viewCertificateText,
                    guidelineStart,
                    guidelineEnd);
        }
        
        // If we get here, throw exception with missing view ID
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
