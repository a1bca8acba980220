/*
 * Gives the report card screen typed, final references to the views of
 * R.layout.activity_report_card, plus a nested binding for the locked-state block, so screen code
 * reads fields instead of searching the tree. An instance is built in one direction only. inflate
 * creates the view tree, optionally attaches it, and passes the root to bind. bind resolves each
 * id in a fixed order and calls the private constructor only when every lookup has succeeded. The
 * constructor copies the results into fields that never change afterwards, and getRoot returns the
 * same ConstraintLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import com.fendavo.R;

/**
 * Typed handles to the views of R.layout.activity_report_card that the report card screen looks up;
 * bind throws rather than build a binding with a null field.
 */
public final class ActivityReportCardBinding implements ViewBinding {
  /**
   * The inflated layout root and the view under which every other field was searched; it is
   * private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Close and back images are separate ids, and bind requires both to be present in the layout.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatButton btnGotIt;

  /**
   * The three share buttons are distinct ids, each checked on its own, so a layout that drops any
   * one of them fails to bind.
   */
  @NonNull
  public final AppCompatButton btnShareReportCard;

  @NonNull
  public final AppCompatButton btnShareAchievements;

  @NonNull
  public final AppCompatButton btnShareOutcomes;

  @NonNull
  public final AppCompatImageView ivPercentileInfo;

  @NonNull
  public final ConstraintLayout clLearningTime;

  @NonNull
  public final ConstraintLayout clCodingProficiency;

  @NonNull
  public final ConstraintLayout clApplication;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Required container for the unlocked content; the locked-state block is held separately in
   * layoutLockedState, so a layout must contain both.
   */
  @NonNull
  public final ConstraintLayout clUnLockedState;

  @NonNull
  public final AppCompatImageView ivTopBackground;

  @NonNull
  public final AppCompatTextView tvModuleName;

  @NonNull
  public final AppCompatTextView tvPerformanceTitle;

  @NonNull
  public final AppCompatTextView tvSummaryTitle;

  @NonNull
  public final AppCompatTextView tvAchievementsTitle;

  @NonNull
  public final AppCompatTextView tvProficiencySectionTitle;

  @NonNull
  public final AppCompatTextView tvSuggestionsTitle;

  @NonNull
  public final AppCompatTextView tvPerformanceTotal;

  @NonNull
  public final AppCompatTextView tvPerformanceScore;

  @NonNull
  public final AppCompatTextView tvSummaryText;

  @NonNull
  public final MaterialCardView cvSummary;

  /**
   * Achievement slots 1 to 4 each pair an image with a title, followed by one more text view
   * (tvTime, tvLevelCount, tvSubText, tvProjectsCount); the field order and the lookup order in
   * bind follow the same pattern.
   */
  @NonNull
  public final AppCompatImageView ivAchievement1;

  @NonNull
  public final AppCompatTextView tvAchievement1Title;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatImageView ivAchievement2;

  @NonNull
  public final AppCompatTextView tvAchievement2Title;

  @NonNull
  public final AppCompatTextView tvLevelCount;

  @NonNull
  public final AppCompatImageView ivAchievement3;

  @NonNull
  public final AppCompatTextView tvAchievement3Title;

  @NonNull
  public final AppCompatTextView tvSubText;

  @NonNull
  public final AppCompatImageView ivAchievement4;

  @NonNull
  public final AppCompatTextView tvAchievement4Title;

  @NonNull
  public final AppCompatTextView tvProjectsCount;

  @NonNull
  public final MaterialCardView cvAchievements;

  @NonNull
  public final AppCompatImageView ivProficiency;

  @NonNull
  public final AppCompatTextView tvProficiencyName;

  @NonNull
  public final AppCompatTextView tvProficiencyText;

  @NonNull
  public final MaterialCardView cvOutcomes;

  @NonNull
  public final AppCompatTextView tvCompetitionsTitle;

  @NonNull
  public final ConstraintLayout clCompetitions;

  @NonNull
  public final AppCompatTextView tvCoreSkillsTitle;

  @NonNull
  public final ConstraintLayout clCoreSkills;

  @NonNull
  public final AppCompatTextView tvConceptsTitle;

  @NonNull
  public final AppCompatTextView tvAppsPublishedTitle;

  @NonNull
  public final ConstraintLayout clAppsPublished;

  @NonNull
  public final MaterialCardView cvDevelopment;

  /**
   * Only RecyclerView handles; bind sets no adapter or layout manager, so these lists show nothing
   * until the screen supplies both.
   */
  @NonNull
  public final RecyclerView rvCompetitions;

  @NonNull
  public final RecyclerView rvAppsPublished;

  @NonNull
  public final RecyclerView rvCoreSkills;

  @NonNull
  public final RecyclerView rvConcepts;

  @NonNull
  public final RecyclerView rvSuggestions;

  /**
   * A nested binding rather than a View, built by ItemIconTitleBinding.bind over the view with id
   * layoutLockedState; its children are reached through that object's own fields.
   */
  @NonNull
  public final ItemIconTitleBinding layoutLockedState;

  /**
   * Private, so an instance can only come from bind or inflate, which ensure every argument was
   * found. Parameter order must match the single call in bind exactly. Many parameters share a
   * type, so a swapped pair would still compile and silently point fields at the wrong views.
   */
  private ActivityReportCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatButton btnGotIt,
      @NonNull AppCompatButton btnShareReportCard,
      @NonNull AppCompatButton btnShareAchievements,
      @NonNull AppCompatButton btnShareOutcomes,
      @NonNull AppCompatImageView ivPercentileInfo,
      @NonNull ConstraintLayout clLearningTime,
      @NonNull ConstraintLayout clCodingProficiency,
      @NonNull ConstraintLayout clApplication,
      @NonNull ProgressBar pbLoading,
      @NonNull ConstraintLayout clUnLockedState,
      @NonNull AppCompatImageView ivTopBackground,
      @NonNull AppCompatTextView tvModuleName,
      @NonNull AppCompatTextView tvPerformanceTitle,
      @NonNull AppCompatTextView tvSummaryTitle,
      @NonNull AppCompatTextView tvAchievementsTitle,
      @NonNull AppCompatTextView tvProficiencySectionTitle,
      @NonNull AppCompatTextView tvSuggestionsTitle,
      @NonNull AppCompatTextView tvPerformanceTotal,
      @NonNull AppCompatTextView tvPerformanceScore,
      @NonNull AppCompatTextView tvSummaryText,
      @NonNull MaterialCardView cvSummary,
      @NonNull AppCompatImageView ivAchievement1,
      @NonNull AppCompatTextView tvAchievement1Title,
      @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatImageView ivAchievement2,
      @NonNull AppCompatTextView tvAchievement2Title,
      @NonNull AppCompatTextView tvLevelCount,
      @NonNull AppCompatImageView ivAchievement3,
      @NonNull AppCompatTextView tvAchievement3Title,
      @NonNull AppCompatTextView tvSubText,
      @NonNull AppCompatImageView ivAchievement4,
      @NonNull AppCompatTextView tvAchievement4Title,
      @NonNull AppCompatTextView tvProjectsCount,
      @NonNull MaterialCardView cvAchievements,
      @NonNull AppCompatImageView ivProficiency,
      @NonNull AppCompatTextView tvProficiencyName,
      @NonNull AppCompatTextView tvProficiencyText,
      @NonNull MaterialCardView cvOutcomes,
      @NonNull AppCompatTextView tvCompetitionsTitle,
      @NonNull ConstraintLayout clCompetitions,
      @NonNull AppCompatTextView tvCoreSkillsTitle,
      @NonNull ConstraintLayout clCoreSkills,
      @NonNull AppCompatTextView tvConceptsTitle,
      @NonNull AppCompatTextView tvAppsPublishedTitle,
      @NonNull ConstraintLayout clAppsPublished,
      @NonNull MaterialCardView cvDevelopment,
      @NonNull RecyclerView rvCompetitions,
      @NonNull RecyclerView rvAppsPublished,
      @NonNull RecyclerView rvCoreSkills,
      @NonNull RecyclerView rvConcepts,
      @NonNull RecyclerView rvSuggestions,
      @NonNull ItemIconTitleBinding layoutLockedState) {
    // Plain copies with no checks; the non-null guarantee comes from the lookups in bind, not from
    // this constructor.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivBack = ivBack;
    this.btnGotIt = btnGotIt;
    this.btnShareReportCard = btnShareReportCard;
    this.btnShareAchievements = btnShareAchievements;
    this.btnShareOutcomes = btnShareOutcomes;
    this.ivPercentileInfo = ivPercentileInfo;
    this.clLearningTime = clLearningTime;
    this.clCodingProficiency = clCodingProficiency;
    this.clApplication = clApplication;
    this.pbLoading = pbLoading;
    this.clUnLockedState = clUnLockedState;
    this.ivTopBackground = ivTopBackground;
    this.tvModuleName = tvModuleName;
    this.tvPerformanceTitle = tvPerformanceTitle;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvAchievementsTitle = tvAchievementsTitle;
    this.tvProficiencySectionTitle = tvProficiencySectionTitle;
    this.tvSuggestionsTitle = tvSuggestionsTitle;
    this.tvPerformanceTotal = tvPerformanceTotal;
    this.tvPerformanceScore = tvPerformanceScore;
    this.tvSummaryText = tvSummaryText;
    this.cvSummary = cvSummary;
    this.ivAchievement1 = ivAchievement1;
    this.tvAchievement1Title = tvAchievement1Title;
    this.tvTime = tvTime;
    this.ivAchievement2 = ivAchievement2;
    this.tvAchievement2Title = tvAchievement2Title;
    this.tvLevelCount = tvLevelCount;
    this.ivAchievement3 = ivAchievement3;
    this.tvAchievement3Title = tvAchievement3Title;
    this.tvSubText = tvSubText;
    this.ivAchievement4 = ivAchievement4;
    this.tvAchievement4Title = tvAchievement4Title;
    this.tvProjectsCount = tvProjectsCount;
    this.cvAchievements = cvAchievements;
    this.ivProficiency = ivProficiency;
    this.tvProficiencyName = tvProficiencyName;
    this.tvProficiencyText = tvProficiencyText;
    this.cvOutcomes = cvOutcomes;
    this.tvCompetitionsTitle = tvCompetitionsTitle;
    this.clCompetitions = clCompetitions;
    this.tvCoreSkillsTitle = tvCoreSkillsTitle;
    this.clCoreSkills = clCoreSkills;
    this.tvConceptsTitle = tvConceptsTitle;
    this.tvAppsPublishedTitle = tvAppsPublishedTitle;
    this.clAppsPublished = clAppsPublished;
    this.cvDevelopment = cvDevelopment;
    this.rvCompetitions = rvCompetitions;
    this.rvAppsPublished = rvAppsPublished;
    this.rvCoreSkills = rvCoreSkills;
    this.rvConcepts = rvConcepts;
    this.rvSuggestions = rvSuggestions;
    this.layoutLockedState = layoutLockedState;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind cast the root to, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached root, for example to pass to setContentView; the parent is null, so no
   * parent layout params are generated and nothing is attached.
   */
  @NonNull
  public static ActivityReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent; a non-null parent still supplies matching layout params for that root.
    View root = inflater.inflate(R.layout.activity_report_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If an id is missing, bind throws at this point, and with attachToParent true the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided that root is a ConstraintLayout with every
   * required id among its descendants.
   */
  @NonNull
  public static ActivityReportCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break; because it is set
    // before each lookup, after a break it holds exactly the id whose lookup returned null.
    int id;
    // The labeled block gives failures a single exit: any null lookup breaks out to the throw
    // below and skips the constructor, while success returns from inside the block.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById returns null when nothing matches, rather than throwing. Its generic
      // result is cast at this assignment, so a view of a different class under this id fails with
      // ClassCastException here instead of producing the missing-id message.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing only the first one in this
      // sequence is reported.
      id = R.id.btnGotIt;
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btnShareReportCard;
      AppCompatButton btnShareReportCard = ViewBindings.findChildViewById(rootView, id);
      if (btnShareReportCard == null) {
        break missingId;
      }

      id = R.id.btnShareAchievements;
      AppCompatButton btnShareAchievements = ViewBindings.findChildViewById(rootView, id);
      if (btnShareAchievements == null) {
        break missingId;
      }

      id = R.id.btnShareOutcomes;
      AppCompatButton btnShareOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (btnShareOutcomes == null) {
        break missingId;
      }

      id = R.id.ivPercentileInfo;
      AppCompatImageView ivPercentileInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPercentileInfo == null) {
        break missingId;
      }

      id = R.id.clLearningTime;
      ConstraintLayout clLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (clLearningTime == null) {
        break missingId;
      }

      id = R.id.clCodingProficiency;
      ConstraintLayout clCodingProficiency = ViewBindings.findChildViewById(rootView, id);
      if (clCodingProficiency == null) {
        break missingId;
      }

      id = R.id.clApplication;
      ConstraintLayout clApplication = ViewBindings.findChildViewById(rootView, id);
      if (clApplication == null) {
        break missingId;
      }

      // A plain framework ProgressBar, unlike the AppCompat views around it; the variable's type
      // must match the class used in the layout, or the assignment fails with a cast error.
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.clUnLockedState;
      ConstraintLayout clUnLockedState = ViewBindings.findChildViewById(rootView, id);
      if (clUnLockedState == null) {
        break missingId;
      }

      id = R.id.ivTopBackground;
      AppCompatImageView ivTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackground == null) {
        break missingId;
      }

      id = R.id.tvModuleName;
      AppCompatTextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tvPerformanceTitle;
      AppCompatTextView tvPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      AppCompatTextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvAchievementsTitle;
      AppCompatTextView tvAchievementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementsTitle == null) {
        break missingId;
      }

      id = R.id.tvProficiencySectionTitle;
      AppCompatTextView tvProficiencySectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProficiencySectionTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggestionsTitle;
      AppCompatTextView tvSuggestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionsTitle == null) {
        break missingId;
      }

      id = R.id.tvPerformanceTotal;
      AppCompatTextView tvPerformanceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTotal == null) {
        break missingId;
      }

      id = R.id.tvPerformanceScore;
      AppCompatTextView tvPerformanceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceScore == null) {
        break missingId;
      }

      id = R.id.tvSummaryText;
      AppCompatTextView tvSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryText == null) {
        break missingId;
      }

      id = R.id.cvSummary;
      MaterialCardView cvSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvSummary == null) {
        break missingId;
      }

      // Achievement slots are checked one after another, so a missing slot-2 title is reported
      // before anything in slot 3 or 4 is examined.
      id = R.id.ivAchievement1;
      AppCompatImageView ivAchievement1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement1 == null) {
        break missingId;
      }

      id = R.id.tvAchievement1Title;
      AppCompatTextView tvAchievement1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement1Title == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ivAchievement2;
      AppCompatImageView ivAchievement2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement2 == null) {
        break missingId;
      }

      id = R.id.tvAchievement2Title;
      AppCompatTextView tvAchievement2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement2Title == null) {
        break missingId;
      }

      id = R.id.tvLevelCount;
      AppCompatTextView tvLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCount == null) {
        break missingId;
      }

      id = R.id.ivAchievement3;
      AppCompatImageView ivAchievement3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement3 == null) {
        break missingId;
      }

      id = R.id.tvAchievement3Title;
      AppCompatTextView tvAchievement3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement3Title == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      AppCompatTextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.ivAchievement4;
      AppCompatImageView ivAchievement4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement4 == null) {
        break missingId;
      }

      id = R.id.tvAchievement4Title;
      AppCompatTextView tvAchievement4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement4Title == null) {
        break missingId;
      }

      id = R.id.tvProjectsCount;
      AppCompatTextView tvProjectsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectsCount == null) {
        break missingId;
      }

      id = R.id.cvAchievements;
      MaterialCardView cvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (cvAchievements == null) {
        break missingId;
      }

      id = R.id.ivProficiency;
      AppCompatImageView ivProficiency = ViewBindings.findChildViewById(rootView, id);
      if (ivProficiency == null) {
        break missingId;
      }

      id = R.id.tvProficiencyName;
      AppCompatTextView tvProficiencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvProficiencyName == null) {
        break missingId;
      }

      id = R.id.tvProficiencyText;
      AppCompatTextView tvProficiencyText = ViewBindings.findChildViewById(rootView, id);
      if (tvProficiencyText == null) {
        break missingId;
      }

      id = R.id.cvOutcomes;
      MaterialCardView cvOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (cvOutcomes == null) {
        break missingId;
      }

      id = R.id.tvCompetitionsTitle;
      AppCompatTextView tvCompetitionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionsTitle == null) {
        break missingId;
      }

      id = R.id.clCompetitions;
      ConstraintLayout clCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (clCompetitions == null) {
        break missingId;
      }

      id = R.id.tvCoreSkillsTitle;
      AppCompatTextView tvCoreSkillsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreSkillsTitle == null) {
        break missingId;
      }

      id = R.id.clCoreSkills;
      ConstraintLayout clCoreSkills = ViewBindings.findChildViewById(rootView, id);
      if (clCoreSkills == null) {
        break missingId;
      }

      id = R.id.tvConceptsTitle;
      AppCompatTextView tvConceptsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptsTitle == null) {
        break missingId;
      }

      id = R.id.tvAppsPublishedTitle;
      AppCompatTextView tvAppsPublishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppsPublishedTitle == null) {
        break missingId;
      }

      id = R.id.clAppsPublished;
      ConstraintLayout clAppsPublished = ViewBindings.findChildViewById(rootView, id);
      if (clAppsPublished == null) {
        break missingId;
      }

      id = R.id.cvDevelopment;
      MaterialCardView cvDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (cvDevelopment == null) {
        break missingId;
      }

      // The list views are checked after every card and container they sit near, which is why a
      // layout that only lacks a list still reports that list's id.
      id = R.id.rvCompetitions;
      RecyclerView rvCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (rvCompetitions == null) {
        break missingId;
      }

      id = R.id.rvAppsPublished;
      RecyclerView rvAppsPublished = ViewBindings.findChildViewById(rootView, id);
      if (rvAppsPublished == null) {
        break missingId;
      }

      id = R.id.rvCoreSkills;
      RecyclerView rvCoreSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvCoreSkills == null) {
        break missingId;
      }

      id = R.id.rvConcepts;
      RecyclerView rvConcepts = ViewBindings.findChildViewById(rootView, id);
      if (rvConcepts == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      // Found as a plain View because it is handed to ItemIconTitleBinding.bind below rather than
      // stored directly.
      id = R.id.layoutLockedState;
      View layoutLockedStateView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockedStateView == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups on the included view; anything it throws propagates
      // out of this method unchanged, bypassing the missingId message.
      ItemIconTitleBinding layoutLockedState = ItemIconTitleBinding.bind(layoutLockedStateView);

      // Reached only when every lookup above succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityReportCardBinding((ConstraintLayout) rootView, ivClose, ivBack, btnGotIt, btnShareReportCard, btnShareAchievements, btnShareOutcomes, ivPercentileInfo, clLearningTime, clCodingProficiency, clApplication, pbLoading, clUnLockedState, ivTopBackground, tvModuleName, tvPerformanceTitle, tvSummaryTitle, tvAchievementsTitle, tvProficiencySectionTitle, tvSuggestionsTitle, tvPerformanceTotal, tvPerformanceScore, tvSummaryText, cvSummary, ivAchievement1, tvAchievement1Title, tvTime, ivAchievement2, tvAchievement2Title, tvLevelCount, ivAchievement3, tvAchievement3Title, tvSubText, ivAchievement4, tvAchievement4Title, tvProjectsCount, cvAchievements, ivProficiency, tvProficiencyName, tvProficiencyText, cvOutcomes, tvCompetitionsTitle, clCompetitions, tvCoreSkillsTitle, clCoreSkills, tvConceptsTitle, tvAppsPublishedTitle, clAppsPublished, cvDevelopment, rvCompetitions, rvAppsPublished, rvCoreSkills, rvConcepts, rvSuggestions, layoutLockedState);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
