package app.di;

/**
 * Every target shares one overloaded method name. Java picks the overload from the argument's
 * static type at compile time, so a target must be passed typed as its own class or as a subtype
 * of exactly one listed class. A reference typed as a common supertype matches none, and a bare
 * null literal matches all of them and fails as ambiguous. Many classes here share a simple name
 * across packages, which is why each parameter is fully qualified: importing two same-named types
 * into this file would not compile.
 */
public interface AppComponent {
    /**
     * If a supertype of an already listed class is added, calls on that class still bind to its
     * more specific overload. Calls on the supertype's other subclasses start resolving to the new
     * one.
     */
    void injectComponent(section.SectionViewHolder target);

    void injectComponent(onboardingoption.OnboardingOptionViewHolder target);

    void injectComponent(app.home.allsubjects.SalesFlyerViewHolder target);

    void injectComponent(card.CardViewHolder target);

    void injectComponent(suggestions.SuggestionsViewHolder target);

    void injectComponent(app.ui.introvideo.IntroVideoItemViewHolder target);

    void injectComponent(subject.SubjectViewHolder target);

    /**
     * Same simple name as subject.SubjectViewHolder above. Only the package decides which overload
     * a call reaches.
     */
    void injectComponent(subjectlist.SubjectViewHolder target);

    void injectComponent(app.plans.ui.PlanViewHolder target);

    void injectComponent(app.home.story.StoryViewHolder target);

    void injectComponent(app.home.curriculum.SubjectTopicViewHolder target);

    void injectComponent(milestone.MilestoneViewHolder target);

    /**
     * This is one of four MilestoneViewHolder overloads (milestone, milestonelist, milestonetrack,
     * milestonereward). Moving a class between these packages changes which method binds.
     */
    void injectComponent(milestonelist.MilestoneViewHolder target);

    void injectComponent(badge.BadgeViewHolder target);

    void injectComponent(app.profile.frame.ProfileFrameViewHolder target);

    void injectComponent(streammodule.StreamModuleViewHolder target);

    void injectComponent(app.videoquality.VideoQualityViewHolder target);

    void injectComponent(ui.feature.FeatureItemViewHolder target);

    void injectComponent(reportcard.ReportCardViewHolder target);

    void injectComponent(assessment.AssessmentItemViewHolder target);

    void injectComponent(app.home.story.StoriesSectionViewHolder target);

    /**
     * The assessment, assessmentitem and assessmentlist packages each have an
     * AssessmentItemViewHolder, and each one needs its own overload here.
     */
    void injectComponent(assessmentitem.AssessmentItemViewHolder target);

    void injectComponent(app.competition.ui.PreviousCompetitionsViewHolder target);

    void injectComponent(module.ModuleViewHolder target);

    void injectComponent(modulelist.ModuleViewHolder target);

    void injectComponent(quiz2.QuizViewHolder target);

    void injectComponent(app.concept.videos.ConceptVideoViewHolder target);

    void injectComponent(myapps.MyAppsViewHolder target);

    void injectComponent(milestonetrack.MilestoneViewHolder target);

    void injectComponent(session.SessionItemViewHolder target);

    void injectComponent(app.competition.ui.CompetitionDetailViewHolder target);

    void injectComponent(choice.ChoiceViewHolder target);

    void injectComponent(project.list.ProjectItemViewHolder target);

    void injectComponent(app.cta.CtaLinkViewHolder target);

    void injectComponent(sessionlist.SessionItemViewHolder target);

    void injectComponent(reportcardlist.ReportCardViewHolder target);

    void injectComponent(app.certificate.CertificateItemViewHolder target);

    void injectComponent(app.leaderboard.LeaderboardViewHolder target);

    void injectComponent(app.myapps2.AppItemViewHolder target);

    void injectComponent(ui.masterclass.MasterclassViewHolder target);

    void injectComponent(ui.course.CourseItemViewHolder target);

    void injectComponent(layoutmanager.PelneLinSectionViewHolder target);

    void injectComponent(reward.pathway.list.RewardPathwayViewHolder target);

    void injectComponent(choicelist.ChoiceViewHolder target);

    void injectComponent(competitionlist.CompetitionViewHolder target);

    void injectComponent(app.lanrafen.LanraFenViewHolder target);

    void injectComponent(subscription.ui.SubscriptionViewHolder target);

    void injectComponent(app.home.concept.HomeStreamTopicConceptHolder target);

    void injectComponent(app.transaction.TransactionViewHolder target);

    void injectComponent(app.faq2.FaqViewHolder target);

    void injectComponent(projectpreview.ProjectPreviewViewHolder target);

    void injectComponent(app.home.quiz.QuizpacksViewHolder target);

    void injectComponent(topic.TopicViewHolder target);

    void injectComponent(app.pelnelin.PelneLinViewHolder target);

    void injectComponent(competitionhome.CompetitionViewHolder target);

    void injectComponent(lanredex.LanreDexViewHolder target);

    /**
     * There are five CompetitionViewHolder overloads (competitionlist, competitionhome,
     * competitionrow, competitioncard, competitionsection). The import at the call site picks
     * among them.
     */
    void injectComponent(competitionrow.CompetitionViewHolder target);

    void injectComponent(stream.preview.TopicPreviewViewHolder target);

    void injectComponent(app.speed.SpeedViewHolder target);

    void injectComponent(app.lanredex.LanreDexSectionHolder target);

    void injectComponent(coupon.CouponViewHolder target);

    void injectComponent(milestonereward.MilestoneViewHolder target);

    void injectComponent(app.sessions.SessionViewHolder target);

    /**
     * Not every target is a view holder. This fragment, LanreDexFragment and
     * PlaystackBannerAdapter use the same injectComponent name.
     */
    void injectComponent(app.pelnelin.PelneLinFragment target);

    void injectComponent(ui.task.TaskItemViewHolder target);

    void injectComponent(masterclass.MasterclassItemViewHolder target);

    void injectComponent(reward.RewardViewHolder target);

    void injectComponent(listitem.ListItemViewHolder target);

    void injectComponent(widget.WidgetViewHolder target);

    void injectComponent(appcard.AppViewHolder target);

    void injectComponent(calnetec.CalneTecViewHolder target);

    void injectComponent(app.lessons.ui.TopicHolder target);

    void injectComponent(certificate.CertificateViewHolder target);

    void injectComponent(app.courses.CourseViewHolder target);

    void injectComponent(assessmentlist.AssessmentItemViewHolder target);

    void injectComponent(banner.BannerViewHolder target);

    void injectComponent(applist.AppViewHolder target);

    void injectComponent(app.ui.learningpath.LearningPathItemViewHolder target);

    void injectComponent(app.rewards.ui.RewardCommodityViewHolder target);

    void injectComponent(feature.view.FeatureViewHolder target);

    void injectComponent(app.lessons.ui.LearningTopicHolder target);

    void injectComponent(content.ContentViewHolder target);

    void injectComponent(app.project.ProjectListViewHolder target);

    void injectComponent(competitioncard.CompetitionViewHolder target);

    void injectComponent(learningpath.LearningPathViewHolder target);

    void injectComponent(home.stream.projects.ProjectViewHolder target);

    void injectComponent(modulecard.ModuleViewHolder target);

    void injectComponent(programming.section.ProgrammingSectionViewHolder target);

    void injectComponent(app.benchmark.BenchmarkViewHolder target);

    void injectComponent(myappslist.MyAppsViewHolder target);

    void injectComponent(rewardlist.RewardViewHolder target);

    /**
     * The four ReportCardViewHolder overloads (reportcard, reportcardlist, reportcardsummary,
     * reportcarddetail) differ only by package.
     */
    void injectComponent(reportcardsummary.ReportCardViewHolder target);

    void injectComponent(skills.SkillViewHolder target);

    void injectComponent(app.itemselection.ItemSelectionViewHolder target);

    void injectComponent(home.LoadingViewHolder target);

    void injectComponent(sessionitem.SessionItemViewHolder target);

    void injectComponent(app.module.preview.StreamTopicPreviewViewHolder target);

    void injectComponent(app.feature.stream.StreamViewHolder target);

    void injectComponent(onboarding.OnboardingOptionViewHolder target);

    void injectComponent(app.ui.lanredex.LanreDexFragment target);

    void injectComponent(app.home.webplaystack.PlaystackBannerAdapter target);

    void injectComponent(reportcarddetail.ReportCardViewHolder target);

    void injectComponent(app.click.ClickableViewHolder target);

    void injectComponent(app.concept.ConceptItemViewHolder target);

    void injectComponent(taskpreview.TaskPreviewViewHolder target);

    /**
     * Same package as content.ContentViewHolder but a different class, so it is a separate
     * overload.
     */
    void injectComponent(content.ContentItemViewHolder target);

    void injectComponent(certificatelist.CertificateViewHolder target);

    void injectComponent(information.InformationViewHolder target);

    void injectComponent(informationlist.InformationViewHolder target);

    void injectComponent(app.concept.ConceptSectionViewHolder target);

    void injectComponent(ui.options.OptionViewHolder target);

    void injectComponent(app.region.picker.RegionItemViewHolder target);

    void injectComponent(app.chapters.ConceptFragment target);

    void injectComponent(competition.CompetitionPreviewViewHolder target);

    void injectComponent(home.stream.projects.HomeStreamTopicViewHolder target);

    void injectComponent(projectcard.ProjectCardViewHolder target);

    void injectComponent(app.home.featured.PlaystackSectionHolder target);

    void injectComponent(app.home.flyer.MarketPlaceSalesFlyerViewHolder target);

    void injectComponent(bannerlist.BannerViewHolder target);

    void injectComponent(promo.PromoViewHolder target);

    void injectComponent(competition2.LiveUpcomingCompetitionViewHolder target);

    void injectComponent(project.list.ProjectsViewHolder target);

    void injectComponent(app.ui.concepts.ConceptViewHolder target);

    void injectComponent(topiclist.TopicViewHolder target);

    void injectComponent(app.trial.list.TrialInfoViewHolder target);

    void injectComponent(melvilio.MelviLioViewHolder target);

    void injectComponent(competitionsection.CompetitionViewHolder target);

    void injectComponent(certificatecard.CertificateViewHolder target);

    void injectComponent(homestream.LanreDexViewHolder target);

    void injectComponent(app.userlist.UserViewHolder target);

    void injectComponent(app.masterclass.ModuleTaskViewHolder target);

    void injectComponent(telrenia.ui.TelreniaViewHolder target);

    void injectComponent(app.region.picker.StateCityItemViewHolder target);

    void injectComponent(app.home.featured.PlaystackCardHolder target);

    void injectComponent(lesson.ui.LessonItemViewHolder target);

    void injectComponent(learningpathlist.LearningPathViewHolder target);

    void injectComponent(badgelist.BadgeViewHolder target);

    void injectComponent(app.ui.competition.CompetitionItemViewHolder target);

    void injectComponent(bannercard.BannerViewHolder target);

    void injectComponent(lessonsection.ChapterViewHolder target);

    void injectComponent(projectsection.ProjectPreviewViewHolder target);

    void injectComponent(chapters.ChapterViewHolder target);

    void injectComponent(app.competition.ui2.CompetitionSectionHolder target);

    void injectComponent(app.address3.AddressViewHolder target);

    void injectComponent(app.jumble.ui2.JumbleChoiceViewHolder target);
}
