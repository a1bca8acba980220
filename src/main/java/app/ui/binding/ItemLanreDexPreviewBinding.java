/*
 * Holds the typed views of a lesson preview list item: ten descendants found by id, plus the root,
 * which is exposed both through getRoot and as the container field. The single inflate overload
 * always takes a parent, inflates the layout resource without attaching it, attaches it on request
 * and then delegates to bind. bind checks the children in a fixed order, stops at the first
 * missing one and throws a NullPointerException that carries that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLanreDexPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton btnStart;

    /**
     * The same object as rootView, taken by casting the root rather than by a lookup, so it can
     * never be the missing view.
     */
    public final ConstraintLayout container;

    public final ConstraintLayout clStatus;

    public final ConstraintLayout clSubParent;

    public final LottieAnimationView currentLessonLottie;

    public final ConstraintLayout cvCurrentLesson;

    public final AppCompatImageView ivCompleted;

    public final ShapeableImageView ivLanreDexIcon;

    public final AppCompatImageView ivLock;

    public final AppCompatTextView tvLanreDexName;

    public final AppCompatTextView tvYouAreHere;

    /**
     * Private, so a holder exists only after bind has found every child.
     */
    private ItemLanreDexPreviewBinding(ConstraintLayout rootView,
            AppCompatButton btnStart, ConstraintLayout container,
            ConstraintLayout clStatus, ConstraintLayout clSubParent,
            LottieAnimationView currentLessonLottie,
            ConstraintLayout cvCurrentLesson, AppCompatImageView ivCompleted,
            ShapeableImageView ivLanreDexIcon, AppCompatImageView ivLock,
            AppCompatTextView tvLanreDexName, AppCompatTextView tvYouAreHere) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.container = container;
        this.clStatus = clStatus;
        this.clSubParent = clSubParent;
        this.currentLessonLottie = currentLessonLottie;
        this.cvCurrentLesson = cvCurrentLesson;
        this.ivCompleted = ivCompleted;
        this.ivLanreDexIcon = ivLanreDexIcon;
        this.ivLock = ivLock;
        this.tvLanreDexName = tvLanreDexName;
        this.tvYouAreHere = tvYouAreHere;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only overload, so a parent is always passed and the root's layout_ attributes can be
     * resolved against it; parent must be non-null when attachToParent is true.
     */
    public static ItemLanreDexPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated item root, not parent, is what bind receives.
        View root = inflater.inflate(
                AppResources.layout.item_concept_lesson_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root containing all ten ids; missing views are reported one at a
     * time, in lookup order.
     */
    public static ItemLanreDexPreviewBinding bind(View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = AppResources.ViewIds.btnStart;
            AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            // The cast comes after the btnStart check, so a missing btnStart is reported as a
            // NullPointerException even for a root of the wrong type, while with btnStart present
            // a root that is not a ConstraintLayout fails here with ClassCastException before the
            // other lookups run.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.clStatus;
            ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
            if (clStatus == null) {
                break missingId;
            }

            id = AppResources.ViewIds.clSubParent;
            ConstraintLayout clSubParent = ViewBindings.findChildViewById(rootView, id);
            if (clSubParent == null) {
                break missingId;
            }

            id = AppResources.ViewIds.currentLessonLottie;
            // If everything up to cvCurrentLesson were present but this animation view were
            // absent, id would hold the currentLessonLottie id at the break and the message would
            // name it.
            LottieAnimationView currentLessonLottie = ViewBindings.findChildViewById(rootView, id);
            if (currentLessonLottie == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cvCurrentLesson;
            ConstraintLayout cvCurrentLesson = ViewBindings.findChildViewById(rootView, id);
            if (cvCurrentLesson == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivCompleted;
            AppCompatImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
            if (ivCompleted == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivLanreDexIcon;
            ShapeableImageView ivLanreDexIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLanreDexIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivLock;
            AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvLanreDexName;
            AppCompatTextView tvLanreDexName = ViewBindings.findChildViewById(rootView, id);
            if (tvLanreDexName == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvYouAreHere;
            AppCompatTextView tvYouAreHere = ViewBindings.findChildViewById(rootView, id);
            if (tvYouAreHere == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so rootView and container refer to the
            // same view.
            return new ItemLanreDexPreviewBinding((ConstraintLayout) rootView, btnStart,
                    container, clStatus, clSubParent, currentLessonLottie, cvCurrentLesson,
                    ivCompleted, ivLanreDexIcon, ivLock, tvLanreDexName, tvYouAreHere);
        }
        // The stored id is converted to its package:type/entry name, so the error identifies the
        // exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
