/*
 * Holds typed references to the views of the fragment_rewind_certificate layout that this class
 * names, so callers reach them without repeated lookups. Either inflate overload builds the tree
 * and passes it to bind. bind looks up each required child, in the alphabetical order of their
 * ids, and calls the constructor only when all are found. The first missing id stops the search
 * and becomes the message of a NullPointerException, so a binding never exists with a null field.
 * All fields are final and are set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RewindCertificateBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, so that view must be a ConstraintLayout
     * or bind fails on the cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnShare;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView bgImage;

    @NonNull
    public final AppCompatImageView blurredImage;

    @NonNull
    public final AppCompatImageView crossImage;

    @NonNull
    public final AppCompatImageView footerImage;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView rewindInfoImage;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final ShapeableImageView titleImage;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final AppCompatTextView certCountText;

    @NonNull
    public final AppCompatTextView msgOneText;

    @NonNull
    public final AppCompatTextView msgTwoText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The four guidelines come from verticalGuideline4, 48, 52 and 96, in that order.
     */
    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline48;

    @NonNull
    public final Guideline guideline52;

    @NonNull
    public final Guideline guideline96;

    /**
     * Arguments are positional and several share a type, so swapping two of the same type at the
     * call in bind still compiles but stores views under the wrong fields.
     */
    private RewindCertificateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnShare,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView bgImage,
            @NonNull AppCompatImageView blurredImage,
            @NonNull AppCompatImageView crossImage,
            @NonNull AppCompatImageView footerImage,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView rewindInfoImage,
            @NonNull AppCompatImageView thumbnailImage,
            @NonNull ShapeableImageView titleImage,
            @NonNull ProgressBar loadingProgress,
            @NonNull AppCompatTextView certCountText,
            @NonNull AppCompatTextView msgOneText,
            @NonNull AppCompatTextView msgTwoText,
            @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView titleText,
            @NonNull Guideline guideline4,
            @NonNull Guideline guideline48,
            @NonNull Guideline guideline52,
            @NonNull Guideline guideline96) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.contentLayout = contentLayout;
        this.bgImage = bgImage;
        this.blurredImage = blurredImage;
        this.crossImage = crossImage;
        this.footerImage = footerImage;
        this.image = image;
        this.rewindInfoImage = rewindInfoImage;
        this.thumbnailImage = thumbnailImage;
        this.titleImage = titleImage;
        this.loadingProgress = loadingProgress;
        this.certCountText = certCountText;
        this.msgOneText = msgOneText;
        this.msgTwoText = msgTwoText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.guideline4 = guideline4;
        this.guideline48 = guideline48;
        this.guideline52 = guideline52;
        this.guideline96 = guideline96;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflated root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static RewindCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewindCertificateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so LayoutInflater returns the inflated view itself
        // rather than the parent; the add below does the attaching, and needs parent to be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_rewind_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree from any source, including one inflated elsewhere. findChildViewById
     * searches beneath rootView and returns null when no view has the id; each result is cast to
     * the local's type, so a view with a matching id but another class throws ClassCastException
     * instead of taking the break.
     */
    @NonNull
    public static RewindCertificateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each break skips every later lookup, so when several views are missing only the first in
        // this order is reported: btnShare, then the iv ids, pbLoading, the tv ids and the
        // guidelines. Fixing it may reveal the next one.
        missingId: {
            id = R.id.btnShare;
            AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // The root layout also serves as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.ivBgImage;
            AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.ivBlurred;
            AppCompatImageView blurredImage = ViewBindings.findChildViewById(rootView, id);
            if (blurredImage == null) {
                break missingId;
            }

            id = R.id.ivCross;
            AppCompatImageView crossImage = ViewBindings.findChildViewById(rootView, id);
            if (crossImage == null) {
                break missingId;
            }

            id = R.id.ivFooter;
            AppCompatImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ivRewindInfo;
            AppCompatImageView rewindInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (rewindInfoImage == null) {
                break missingId;
            }

            id = R.id.ivThumbnail;
            AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // ivTitle must be a Material ShapeableImageView, unlike the other images; a plain
            // AppCompatImageView with this id would fail the cast.
            id = R.id.ivTitle;
            ShapeableImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            // pbLoading is the first lookup that is not an image; the ProgressBar type accepts any
            // ProgressBar subclass in the layout.
            id = R.id.pbLoading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.tvCertCount;
            AppCompatTextView certCountText = ViewBindings.findChildViewById(rootView, id);
            if (certCountText == null) {
                break missingId;
            }

            id = R.id.tvMsgOne;
            AppCompatTextView msgOneText = ViewBindings.findChildViewById(rootView, id);
            if (msgOneText == null) {
                break missingId;
            }

            id = R.id.tvMsgTwo;
            AppCompatTextView msgTwoText = ViewBindings.findChildViewById(rootView, id);
            if (msgTwoText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The guidelines come last, and the string order of their id names (4, 48, 52, 96)
            // matches their numeric order here.
            id = R.id.verticalGuideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.verticalGuideline48;
            Guideline guideline48 = ViewBindings.findChildViewById(rootView, id);
            if (guideline48 == null) {
                break missingId;
            }

            id = R.id.verticalGuideline52;
            Guideline guideline52 = ViewBindings.findChildViewById(rootView, id);
            if (guideline52 == null) {
                break missingId;
            }

            id = R.id.verticalGuideline96;
            Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
            if (guideline96 == null) {
                break missingId;
            }

            // contentLayout is passed twice, once as the root and once as the content layout, so
            // getRoot() and the contentLayout field are the same object.
            return new RewindCertificateBinding(contentLayout, btnShare,
                    contentLayout, bgImage, blurredImage, crossImage, footerImage,
                    image, rewindInfoImage, thumbnailImage, titleImage, loadingProgress,
                    certCountText, msgOneText, msgTwoText, timeText, titleText, guideline4,
                    guideline48, guideline52, guideline96);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, for example
        // one ending in id/ivCross when that view is missing, so the message names the view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null lets callers rely on the @NonNull return and on every
        // field being set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
