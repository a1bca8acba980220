/*
 * Resolves the ten descendant views of the question layout, among them guidelines, option
 * containers, a Lottie animation view and a scroll view, into typed final fields. Both inflate
 * overloads create the tree from the layout resource and defer to bind. bind walks the ids in a
 * fixed order, stops at the first one it cannot find and reports it by resource name in a
 * NullPointerException. Only a fully resolved tree produces a holder, and its fields never change
 * after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;

public final class FragmentQuestionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout looked up by id among the root's descendants, so it is a separate view
     * from rootView.
     */
    public final ConstraintLayout cvParent;

    /**
     * Guidelines are required like every other child, so a layout without this one fails bind even
     * though a Guideline draws nothing.
     */
    public final Guideline guideline46;

    public final Guideline guideline54;

    public final AppCompatImageView ivQuestionImage;

    public final LinearLayout llLeftOptions;

    public final LinearLayout llRightOptions;

    public final LinearLayout llVerticalOptions;

    public final LottieAnimationView lottie;

    public final ScrollView svQuestions;

    public final AppCompatTextView tvQuestion;

    private FragmentQuestionBinding(ConstraintLayout rootView,
            ConstraintLayout cvParent, Guideline guideline46,
            Guideline guideline54, AppCompatImageView ivQuestionImage,
            LinearLayout llLeftOptions, LinearLayout llRightOptions,
            LinearLayout llVerticalOptions, LottieAnimationView lottie,
            ScrollView svQuestions, AppCompatTextView tvQuestion) {
        this.rootView = rootView;
        this.cvParent = cvParent;
        this.guideline46 = guideline46;
        this.guideline54 = guideline54;
        this.ivQuestionImage = ivQuestionImage;
        this.llLeftOptions = llLeftOptions;
        this.llRightOptions = llRightOptions;
        this.llVerticalOptions = llVerticalOptions;
        this.lottie = lottie;
        this.svQuestions = svQuestions;
        this.tvQuestion = tvQuestion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have nothing to generate LayoutParams from,
     * and the caller attaches the returned root itself.
     */
    public static FragmentQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQuestionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than parent;
        // attaching happens below only on request, and then parent must be non-null.
        View root = inflater.inflate(AppResources.layout.fragment_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout holding every id below among its descendants; on
     * success, each field refers to the view found for its id.
     */
    public static FragmentQuestionBinding bind(View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        // Each null result breaks out of this labeled block with id left at the failing lookup's
        // value, and only a complete set of views reaches the return inside it.
        missingId: {
            id = AppResources.ViewIds.cvParent;
            ConstraintLayout cvParent = ViewBindings.findChildViewById(rootView, id);
            if (cvParent == null) {
                break missingId;
            }

            id = AppResources.ViewIds.guideline46;
            // If cvParent is found and guideline46 is not, id holds the guideline46 id at the
            // break, so the message names guideline46 even when later views are missing as well.
            Guideline guideline46 = ViewBindings.findChildViewById(rootView, id);
            if (guideline46 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.guideline54;
            Guideline guideline54 = ViewBindings.findChildViewById(rootView, id);
            if (guideline54 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivQuestionImage;
            AppCompatImageView ivQuestionImage = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.llLeftOptions;
            LinearLayout llLeftOptions = ViewBindings.findChildViewById(rootView, id);
            if (llLeftOptions == null) {
                break missingId;
            }

            id = AppResources.ViewIds.llRightOptions;
            LinearLayout llRightOptions = ViewBindings.findChildViewById(rootView, id);
            if (llRightOptions == null) {
                break missingId;
            }

            id = AppResources.ViewIds.llVerticalOptions;
            LinearLayout llVerticalOptions = ViewBindings.findChildViewById(rootView, id);
            if (llVerticalOptions == null) {
                break missingId;
            }

            id = AppResources.ViewIds.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = AppResources.ViewIds.svQuestions;
            ScrollView svQuestions = ViewBindings.findChildViewById(rootView, id);
            if (svQuestions == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvQuestion;
            AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups succeed, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentQuestionBinding((ConstraintLayout) rootView, cvParent, guideline46,
                    guideline54, ivQuestionImage, llLeftOptions, llRightOptions, llVerticalOptions,
                    lottie, svQuestions, tvQuestion);
        }
        // getResourceName gives the package:type/entry form of the stored id, so the message names
        // the XML entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
