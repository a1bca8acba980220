/*
 * Gives typed access to the views of a competition story screen whose root is a ConstraintLayout:
 * a call-to-action button, share and competition sections, images, many text views and four
 * guidelines. Callers either call inflate, which inflates the layout resource and passes the new
 * root to bind, or call bind directly on a root inflated elsewhere. bind looks up each child id in
 * a fixed order and builds the binding only when every one is found. Otherwise it throws an
 * exception that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class CompetitionStoryBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; bind stores the same object in container as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton ctaButton;

    @NonNull
    public final ConstraintLayout shareLayout;

    @NonNull
    public final ConstraintLayout competitionLayout;

    /**
     * Not found by id: bind casts the root itself into this field, so it can never be reported as
     * missing.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeableImageView banner;

    @NonNull
    public final AppCompatImageView crossIcon;

    @NonNull
    public final ShapeableImageView titleImage;

    @NonNull
    public final AppCompatImageView xpImage;

    @NonNull
    public final AppCompatTextView competitionDesc;

    @NonNull
    public final AppCompatTextView competitionName;

    @NonNull
    public final AppCompatTextView heading;

    @NonNull
    public final AppCompatTextView maxXpCount;

    @NonNull
    public final AppCompatTextView shareText;

    @NonNull
    public final AppCompatTextView startAtText;

    @NonNull
    public final AppCompatTextView startAtDateText;

    @NonNull
    public final AppCompatTextView startAtTimeText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The four guidelines are required like every other child, so a layout without any one of
     * these ids makes bind throw.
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
     * Private, so instances come only from bind, after every argument has passed its null check;
     * the constructor only stores the references.
     */
    private CompetitionStoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton ctaButton,
                                    @NonNull ConstraintLayout shareLayout, @NonNull ConstraintLayout competitionLayout,
                                    @NonNull ConstraintLayout container, @NonNull ShapeableImageView banner,
                                    @NonNull AppCompatImageView crossIcon, @NonNull ShapeableImageView titleImage,
                                    @NonNull AppCompatImageView xpImage, @NonNull AppCompatTextView competitionDesc,
                                    @NonNull AppCompatTextView competitionName, @NonNull AppCompatTextView heading,
                                    @NonNull AppCompatTextView maxXpCount, @NonNull AppCompatTextView shareText,
                                    @NonNull AppCompatTextView startAtText, @NonNull AppCompatTextView startAtDateText,
                                    @NonNull AppCompatTextView startAtTimeText, @NonNull AppCompatTextView timeText,
                                    @NonNull AppCompatTextView titleText, @NonNull Guideline guideline4,
                                    @NonNull Guideline guideline48, @NonNull Guideline guideline52,
                                    @NonNull Guideline guideline96) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.shareLayout = shareLayout;
        this.competitionLayout = competitionLayout;
        this.container = container;
        this.banner = banner;
        this.crossIcon = crossIcon;
        this.titleImage = titleImage;
        this.xpImage = xpImage;
        this.competitionDesc = competitionDesc;
        this.competitionName = competitionName;
        this.heading = heading;
        this.maxXpCount = maxXpCount;
        this.shareText = shareText;
        this.startAtText = startAtText;
        this.startAtDateText = startAtDateText;
        this.startAtTimeText = startAtTimeText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.guideline4 = guideline4;
        this.guideline48 = guideline48;
        this.guideline52 = guideline52;
        this.guideline96 = guideline96;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
     * a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no parent LayoutParams and the
     * root is returned detached for the caller to place.
     */
    @NonNull
    public static CompetitionStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params, because the inflater is always told not
     * to attach; the root is added by hand only when attachToParent is true, and then parent must
     * be non-null since addView is called on it.
     */
    @NonNull
    public static CompetitionStoryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_competition_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child makes it throw while the root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Checks the required ids in a fixed order, from btnCTA down to verticalGuideline96, and stops
     * at the first absent one. For example, if ivBanner is absent, id still holds ivBanner when
     * the block breaks, so the message ends with that id's resource name and no later id is
     * checked. rootView must be a ConstraintLayout because it is cast both for container and for
     * the root field.
     */
    @NonNull
    public static CompetitionStoryBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        // Labeled block: the success path returns from inside, so the code after the block runs
        // only after a break.
        missingId: {
            // id is assigned before each lookup so that a break leaves it naming the view that was
            // not found.
            id = AppResources.ViewIds.btnCTA;
            // findChildViewById returns null when no view under the root has this id. The result
            // is assigned to the declared view type, so a view of another type under this id fails
            // with a ClassCastException, not with the missing-view error.
            AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.btnShare;
            ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.clCompetition;
            ConstraintLayout competitionLayout = ViewBindings.findChildViewById(rootView, id);
            if (competitionLayout == null) {
                break missingId;
            }

            // The root itself fills container; if the root is not a ConstraintLayout, this cast
            // throws before ivBanner or any later id is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.ivBanner;
            ShapeableImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivCross;
            AppCompatImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
            if (crossIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivTitle;
            ShapeableImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivXPImage;
            AppCompatImageView xpImage = ViewBindings.findChildViewById(rootView, id);
            if (xpImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCompetitionDesc;
            AppCompatTextView competitionDesc = ViewBindings.findChildViewById(rootView, id);
            if (competitionDesc == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCompetitionName;
            AppCompatTextView competitionName = ViewBindings.findChildViewById(rootView, id);
            if (competitionName == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvHeading;
            AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvMaxXPCount;
            AppCompatTextView maxXpCount = ViewBindings.findChildViewById(rootView, id);
            if (maxXpCount == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvShare;
            AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvStartAt;
            AppCompatTextView startAtText = ViewBindings.findChildViewById(rootView, id);
            if (startAtText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvStartAtDate;
            AppCompatTextView startAtDateText = ViewBindings.findChildViewById(rootView, id);
            if (startAtDateText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvStartAtTime;
            AppCompatTextView startAtTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startAtTimeText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTime;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The same null check covers each guideline, so these ids must stay in the layout as
            // well.
            id = AppResources.ViewIds.verticalGuideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.verticalGuideline48;
            Guideline guideline48 = ViewBindings.findChildViewById(rootView, id);
            if (guideline48 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.verticalGuideline52;
            Guideline guideline52 = ViewBindings.findChildViewById(rootView, id);
            if (guideline52 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.verticalGuideline96;
            Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
            if (guideline96 == null) {
                break missingId;
            }

            // The root is cast again for the private field; it is the same instance already held
            // in container.
            return new CompetitionStoryBinding((ConstraintLayout) rootView, ctaButton, shareLayout,
                    competitionLayout, container, banner, crossIcon, titleImage, xpImage,
                    competitionDesc, competitionName, heading, maxXpCount, shareText, startAtText,
                    startAtDateText, startAtTimeText, timeText, titleText, guideline4, guideline48,
                    guideline52, guideline96);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view is reported as a NullPointerException whose message carries the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
