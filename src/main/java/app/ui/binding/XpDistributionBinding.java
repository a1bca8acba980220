/*
 * Gives typed, final references to the views of the activity_xp_distribution layout, plus a nested
 * CategoryCardsBinding for the starDistribution child. inflate builds the view tree and passes it
 * to bind. bind looks up each required child by id, in the alphabetical order of the id names, and
 * binds the starDistribution child through CategoryCardsBinding. Only after every lookup succeeds
 * does it call the private constructor. The constructor stores many views under names that differ
 * from their ids and from its own parameter names, so the id behind a field has to be traced
 * through bind and the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class XpDistributionBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, which must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so a view of any class with id circleView is accepted.
     */
    @NonNull
    public final View circleView;

    /**
     * Holds the clBytesQuizImageView layout, which the constructor receives as
     * bytesQuizImageLayout.
     */
    @NonNull
    public final ConstraintLayout biteTopContainer;

    /**
     * Holds clCompetitionImageView.
     */
    @NonNull
    public final ConstraintLayout competitionTopContainer;

    /**
     * Holds clConceptImageView, received as conceptImageLayout; the field name does not come from
     * its id.
     */
    @NonNull
    public final ConstraintLayout leftPlaceholder;

    @NonNull
    public final ConstraintLayout howToEarnXpLayout;

    /**
     * Holds clProjectsImageView, received as projectsImageLayout.
     */
    @NonNull
    public final ConstraintLayout courseTopContainer;

    /**
     * Holds clQuizImageView, received as quizImageLayout.
     */
    @NonNull
    public final ConstraintLayout telreniaTopContainer;

    @NonNull
    public final ConstraintLayout xpLayout;

    @NonNull
    public final MaterialCardView xpCard;

    /**
     * Holds hsvStarDistribution, a separate id from the starDistribution view that is bound into
     * innerContent.
     */
    @NonNull
    public final HorizontalScrollView starDistributionScroll;

    @NonNull
    public final AppCompatImageView bytesQuizImage;

    @NonNull
    public final AppCompatImageView competitionImage;

    @NonNull
    public final AppCompatImageView conceptImage;

    @NonNull
    public final AppCompatImageView coursesImage;

    /**
     * Holds ivCross, received as crossImage.
     */
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView quizImage;

    @NonNull
    public final AppCompatImageView rightBytesQuizImage;

    @NonNull
    public final AppCompatImageView rightCompetitionImage;

    @NonNull
    public final AppCompatImageView rightConceptProjectImage;

    @NonNull
    public final AppCompatImageView rightCoursesImage;

    @NonNull
    public final AppCompatImageView rightQuizImage;

    /**
     * Holds ivRightXp, received as rightXpImage, unlike the other ivRight views, whose fields keep
     * the id name.
     */
    @NonNull
    public final AppCompatImageView xpInfoImageView;

    /**
     * Holds the nsv view, received as scrollView.
     */
    @NonNull
    public final NestedScrollView nsv;

    /**
     * pbLoading and pbText keep their id names as fields, although the constructor calls them
     * loadingProgress and loadingText.
     */
    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final AppCompatTextView pbText;

    /**
     * Not a view but a CategoryCardsBinding built by bind from the view with id starDistribution;
     * that view itself is not kept as a field here.
     */
    @NonNull
    public final CategoryCardsBinding innerContent;

    @NonNull
    public final AppCompatTextView bytesQuizTitle;

    @NonNull
    public final AppCompatTextView competitionTitle;

    @NonNull
    public final AppCompatTextView conceptTitle;

    @NonNull
    public final AppCompatTextView howToEarnXpText;

    @NonNull
    public final AppCompatTextView knowMoreAboutXpText;

    @NonNull
    public final AppCompatTextView projectsTitle;

    @NonNull
    public final AppCompatTextView quizTitle;

    @NonNull
    public final AppCompatTextView seeCompetitionText;

    @NonNull
    public final AppCompatTextView viewBytesText;

    @NonNull
    public final AppCompatTextView viewConceptText;

    @NonNull
    public final AppCompatTextView viewProjectsText;

    @NonNull
    public final AppCompatTextView viewQuizText;

    /**
     * Holds tvXPCount, received as xpCountText.
     */
    @NonNull
    public final AppCompatTextView totalValue;

    @NonNull
    public final AppCompatTextView xpDistributionText;

    /**
     * leftGuideline and rightGuideline hold verticalGuidelineLeft4 and verticalGuidelineRight96.
     */
    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    /**
     * separator through separator3 hold the views with ids view, view1, view2 and view3, in that
     * order; like circleView they are typed only as View.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    /**
     * Parameters are positional and many share a type, with 12 AppCompatImageView and 15
     * AppCompatTextView parameters, so reordering arguments at the call in bind still compiles but
     * stores views under the wrong fields. The parameter names are bind's local names, and the
     * body maps them onto the field names.
     */
    private XpDistributionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View circleView,
            @NonNull ConstraintLayout bytesQuizImageLayout,
            @NonNull ConstraintLayout competitionImageLayout,
            @NonNull ConstraintLayout conceptImageLayout,
            @NonNull ConstraintLayout howToEarnXpLayout,
            @NonNull ConstraintLayout projectsImageLayout,
            @NonNull ConstraintLayout quizImageLayout,
            @NonNull ConstraintLayout xpLayout,
            @NonNull MaterialCardView xpCard,
            @NonNull HorizontalScrollView starDistributionScroll,
            @NonNull AppCompatImageView bytesQuizImage,
            @NonNull AppCompatImageView competitionImage,
            @NonNull AppCompatImageView conceptImage,
            @NonNull AppCompatImageView coursesImage,
            @NonNull AppCompatImageView crossImage,
            @NonNull AppCompatImageView quizImage,
            @NonNull AppCompatImageView rightBytesQuizImage,
            @NonNull AppCompatImageView rightCompetitionImage,
            @NonNull AppCompatImageView rightConceptProjectImage,
            @NonNull AppCompatImageView rightCoursesImage,
            @NonNull AppCompatImageView rightQuizImage,
            @NonNull AppCompatImageView rightXpImage,
            @NonNull NestedScrollView scrollView,
            @NonNull ProgressBar loadingProgress,
            @NonNull AppCompatTextView loadingText,
            @NonNull CategoryCardsBinding starDistribution,
            @NonNull AppCompatTextView bytesQuizTitle,
            @NonNull AppCompatTextView competitionTitle,
            @NonNull AppCompatTextView conceptTitle,
            @NonNull AppCompatTextView howToEarnXpText,
            @NonNull AppCompatTextView knowMoreAboutXpText,
            @NonNull AppCompatTextView projectsTitle,
            @NonNull AppCompatTextView quizTitle,
            @NonNull AppCompatTextView seeCompetitionText,
            @NonNull AppCompatTextView viewBytesText,
            @NonNull AppCompatTextView viewConceptText,
            @NonNull AppCompatTextView viewProjectsText,
            @NonNull AppCompatTextView viewQuizText,
            @NonNull AppCompatTextView xpCountText,
            @NonNull AppCompatTextView xpDistributionText,
            @NonNull Guideline leftGuideline,
            @NonNull Guideline rightGuideline,
            @NonNull View separator,
            @NonNull View separator1,
            @NonNull View separator2,
            @NonNull View separator3) {
        this.rootView = rootView;
        this.circleView = circleView;
        // The container fields take the cl layouts for bytes quiz, competition and concept, then
        // projects and quiz, in that order; howToEarnXpLayout, in between, keeps its name.
        this.biteTopContainer = bytesQuizImageLayout;
        this.competitionTopContainer = competitionImageLayout;
        this.leftPlaceholder = conceptImageLayout;
        this.howToEarnXpLayout = howToEarnXpLayout;
        this.courseTopContainer = projectsImageLayout;
        this.telreniaTopContainer = quizImageLayout;
        this.xpLayout = xpLayout;
        this.xpCard = xpCard;
        this.starDistributionScroll = starDistributionScroll;
        this.bytesQuizImage = bytesQuizImage;
        this.competitionImage = competitionImage;
        this.conceptImage = conceptImage;
        this.coursesImage = coursesImage;
        // crossImage becomes backButton, so a search by field name for the ivCross view will not
        // find it.
        this.backButton = crossImage;
        this.quizImage = quizImage;
        this.rightBytesQuizImage = rightBytesQuizImage;
        this.rightCompetitionImage = rightCompetitionImage;
        this.rightConceptProjectImage = rightConceptProjectImage;
        this.rightCoursesImage = rightCoursesImage;
        this.rightQuizImage = rightQuizImage;
        this.xpInfoImageView = rightXpImage;
        // scrollView, loadingProgress and loadingText become nsv, pbLoading and pbText, the names
        // of their ids.
        this.nsv = scrollView;
        this.pbLoading = loadingProgress;
        this.pbText = loadingText;
        // The nested binding, not the starDistribution view, is what gets stored.
        this.innerContent = starDistribution;
        this.bytesQuizTitle = bytesQuizTitle;
        this.competitionTitle = competitionTitle;
        this.conceptTitle = conceptTitle;
        this.howToEarnXpText = howToEarnXpText;
        this.knowMoreAboutXpText = knowMoreAboutXpText;
        this.projectsTitle = projectsTitle;
        this.quizTitle = quizTitle;
        this.seeCompetitionText = seeCompetitionText;
        this.viewBytesText = viewBytesText;
        this.viewConceptText = viewConceptText;
        this.viewProjectsText = viewProjectsText;
        this.viewQuizText = viewQuizText;
        // xpCountText becomes totalValue.
        this.totalValue = xpCountText;
        this.xpDistributionText = xpDistributionText;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.separator = separator;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflated root gets no layout params from a parent and stays detached
     * until the caller attaches it.
     */
    @NonNull
    public static XpDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XpDistributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the new root instead of parent, which
        // bind needs; attaching is done by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xp_distribution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree, not only one from inflate. Each findChildViewById call searches
     * beneath rootView and returns null when no view has the id. The result is cast to the
     * declared local type, so a view with the right id but another class throws ClassCastException
     * at that line instead of taking the break.
     */
    @NonNull
    public static XpDistributionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Every break jumps past the constructor call to the error code, so no lookups after the
        // first missing id run and only that id is reported; with several ids missing, fixing the
        // reported one reveals the next in alphabetical order.
        missingId: {
            id = R.id.circleView;
            View circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

            // All seven cl lookups expect ConstraintLayout, so changing one of these containers to
            // another layout class in the XML needs the local, parameter and field types changed
            // together here.
            id = R.id.clBytesQuizImageView;
            ConstraintLayout bytesQuizImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (bytesQuizImageLayout == null) {
                break missingId;
            }

            id = R.id.clCompetitionImageView;
            ConstraintLayout competitionImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (competitionImageLayout == null) {
                break missingId;
            }

            id = R.id.clConceptImageView;
            ConstraintLayout conceptImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (conceptImageLayout == null) {
                break missingId;
            }

            id = R.id.clHowToEarnXp;
            ConstraintLayout howToEarnXpLayout = ViewBindings.findChildViewById(rootView, id);
            if (howToEarnXpLayout == null) {
                break missingId;
            }

            id = R.id.clProjectsImageView;
            ConstraintLayout projectsImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (projectsImageLayout == null) {
                break missingId;
            }

            id = R.id.clQuizImageView;
            ConstraintLayout quizImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (quizImageLayout == null) {
                break missingId;
            }

            id = R.id.clXP;
            ConstraintLayout xpLayout = ViewBindings.findChildViewById(rootView, id);
            if (xpLayout == null) {
                break missingId;
            }

            // cvXP must be a Material MaterialCardView, the only Material class among these
            // lookups.
            id = R.id.cvXP;
            MaterialCardView xpCard = ViewBindings.findChildViewById(rootView, id);
            if (xpCard == null) {
                break missingId;
            }

            // Lookups follow the alphabetical order of the id names, so hsvStarDistribution is
            // found here, well before the separate starDistribution view.
            id = R.id.hsvStarDistribution;
            HorizontalScrollView starDistributionScroll = ViewBindings.findChildViewById(rootView, id);
            if (starDistributionScroll == null) {
                break missingId;
            }

            id = R.id.ivBytesQuiz;
            AppCompatImageView bytesQuizImage = ViewBindings.findChildViewById(rootView, id);
            if (bytesQuizImage == null) {
                break missingId;
            }

            id = R.id.ivCompetition;
            AppCompatImageView competitionImage = ViewBindings.findChildViewById(rootView, id);
            if (competitionImage == null) {
                break missingId;
            }

            id = R.id.ivConcept;
            AppCompatImageView conceptImage = ViewBindings.findChildViewById(rootView, id);
            if (conceptImage == null) {
                break missingId;
            }

            id = R.id.ivCourses;
            AppCompatImageView coursesImage = ViewBindings.findChildViewById(rootView, id);
            if (coursesImage == null) {
                break missingId;
            }

            id = R.id.ivCross;
            AppCompatImageView crossImage = ViewBindings.findChildViewById(rootView, id);
            if (crossImage == null) {
                break missingId;
            }

            id = R.id.ivQuiz;
            AppCompatImageView quizImage = ViewBindings.findChildViewById(rootView, id);
            if (quizImage == null) {
                break missingId;
            }

            id = R.id.ivRightBytesQuiz;
            AppCompatImageView rightBytesQuizImage = ViewBindings.findChildViewById(rootView, id);
            if (rightBytesQuizImage == null) {
                break missingId;
            }

            id = R.id.ivRightCompetition;
            AppCompatImageView rightCompetitionImage = ViewBindings.findChildViewById(rootView, id);
            if (rightCompetitionImage == null) {
                break missingId;
            }

            id = R.id.ivRightConceptProject;
            AppCompatImageView rightConceptProjectImage = ViewBindings.findChildViewById(rootView, id);
            if (rightConceptProjectImage == null) {
                break missingId;
            }

            id = R.id.ivRightCourses;
            AppCompatImageView rightCoursesImage = ViewBindings.findChildViewById(rootView, id);
            if (rightCoursesImage == null) {
                break missingId;
            }

            id = R.id.ivRightQuiz;
            AppCompatImageView rightQuizImage = ViewBindings.findChildViewById(rootView, id);
            if (rightQuizImage == null) {
                break missingId;
            }

            id = R.id.ivRightXp;
            AppCompatImageView rightXpImage = ViewBindings.findChildViewById(rootView, id);
            if (rightXpImage == null) {
                break missingId;
            }

            // nsv must be an androidx NestedScrollView; a platform ScrollView with this id fails
            // the cast.
            id = R.id.nsv;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.pbText;
            AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // Only the null check happens here, on a plain View; what the nested bind then
            // requires of that view is decided inside CategoryCardsBinding.
            id = R.id.starDistribution;
            View starDistribution = ViewBindings.findChildViewById(rootView, id);
            if (starDistribution == null) {
                break missingId;
            }
            // The nested bind runs before the tv lookups, and nothing here catches what it throws.
            // A failure inside it therefore leaves bind before any later id is checked, and
            // without the missing-id message below.
            CategoryCardsBinding binding_starDistribution = CategoryCardsBinding.bind(starDistribution);

            id = R.id.tvBytesQuizTitle;
            AppCompatTextView bytesQuizTitle = ViewBindings.findChildViewById(rootView, id);
            if (bytesQuizTitle == null) {
                break missingId;
            }

            id = R.id.tvCompetitionTitle;
            AppCompatTextView competitionTitle = ViewBindings.findChildViewById(rootView, id);
            if (competitionTitle == null) {
                break missingId;
            }

            id = R.id.tvConceptTitle;
            AppCompatTextView conceptTitle = ViewBindings.findChildViewById(rootView, id);
            if (conceptTitle == null) {
                break missingId;
            }

            id = R.id.tvHowToEarnXp;
            AppCompatTextView howToEarnXpText = ViewBindings.findChildViewById(rootView, id);
            if (howToEarnXpText == null) {
                break missingId;
            }

            id = R.id.tvKnowMoreAboutXp;
            AppCompatTextView knowMoreAboutXpText = ViewBindings.findChildViewById(rootView, id);
            if (knowMoreAboutXpText == null) {
                break missingId;
            }

            id = R.id.tvProjectsTitle;
            AppCompatTextView projectsTitle = ViewBindings.findChildViewById(rootView, id);
            if (projectsTitle == null) {
                break missingId;
            }

            id = R.id.tvQuizTitle;
            AppCompatTextView quizTitle = ViewBindings.findChildViewById(rootView, id);
            if (quizTitle == null) {
                break missingId;
            }

            id = R.id.tvSeeCompetition;
            AppCompatTextView seeCompetitionText = ViewBindings.findChildViewById(rootView, id);
            if (seeCompetitionText == null) {
                break missingId;
            }

            id = R.id.tvViewBytes;
            AppCompatTextView viewBytesText = ViewBindings.findChildViewById(rootView, id);
            if (viewBytesText == null) {
                break missingId;
            }

            id = R.id.tvViewConcept;
            AppCompatTextView viewConceptText = ViewBindings.findChildViewById(rootView, id);
            if (viewConceptText == null) {
                break missingId;
            }

            id = R.id.tvViewProjects;
            AppCompatTextView viewProjectsText = ViewBindings.findChildViewById(rootView, id);
            if (viewProjectsText == null) {
                break missingId;
            }

            id = R.id.tvViewQuiz;
            AppCompatTextView viewQuizText = ViewBindings.findChildViewById(rootView, id);
            if (viewQuizText == null) {
                break missingId;
            }

            // tvXPCount has a capital P in its id, unlike tvXpDistribution next; it is stored as
            // totalValue.
            id = R.id.tvXPCount;
            AppCompatTextView xpCountText = ViewBindings.findChildViewById(rootView, id);
            if (xpCountText == null) {
                break missingId;
            }

            id = R.id.tvXpDistribution;
            AppCompatTextView xpDistributionText = ViewBindings.findChildViewById(rootView, id);
            if (xpDistributionText == null) {
                break missingId;
            }

            id = R.id.verticalGuidelineLeft4;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.verticalGuidelineRight96;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            // Like circleView, the four separators are read as plain View, so changing their class
            // in the layout needs no change here.
            id = R.id.view;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.view1;
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View separator3 = ViewBindings.findChildViewById(rootView, id);
            if (separator3 == null) {
                break missingId;
            }

            // The root cast runs only here, after all 46 lookups and the nested bind, so a root
            // that is not a ConstraintLayout throws ClassCastException only when every child is
            // present. The argument order must match the constructor's parameter list exactly.
            return new XpDistributionBinding((ConstraintLayout) rootView, circleView,
                    bytesQuizImageLayout, competitionImageLayout, conceptImageLayout, howToEarnXpLayout, projectsImageLayout, quizImageLayout,
                    xpLayout, xpCard, starDistributionScroll, bytesQuizImage, competitionImage,
                    conceptImage, coursesImage, crossImage, quizImage, rightBytesQuizImage,
                    rightCompetitionImage, rightConceptProjectImage, rightCoursesImage, rightQuizImage, rightXpImage,
                    scrollView, loadingProgress, loadingText, binding_starDistribution, bytesQuizTitle,
                    competitionTitle, conceptTitle, howToEarnXpText, knowMoreAboutXpText, projectsTitle,
                    quizTitle, seeCompetitionText, viewBytesText, viewConceptText, viewProjectsText,
                    viewQuizText, xpCountText, xpDistributionText, leftGuideline, rightGuideline,
                    separator, separator1, separator2, separator3);
        }
        // getResourceName gives the full package:type/entry name, so the message ends in id/ plus
        // the missing name, for example id/tvViewQuiz.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a partly filled binding, which is what lets every
        // field be marked @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
