/*
 * Declares injection methods for view-holder types, one fragment type and a few other holders,
 * mostly overloaded under the names inject and injectComponent. Many classes share a simple name
 * across packages, such as MilestoneViewHolder and CompetitionViewHolder in four packages each, so
 * every parameter is written fully qualified. The overload is chosen at compile time from the
 * argument's declared type, not its runtime class, so a variable typed as a common supertype is
 * not routed to a subtype's overload.
 */
package app.di;

/**
 * Every method returns void and takes exactly one argument; inject and injectComponent are
 * distinct names, so a type declared under one cannot be reached by calling the other, even with
 * the right argument.
 */
public interface AppComponent {
    void injectComponent(app.region.picker.RegionItemViewHolder target);
    void injectComponent(app.region.picker.StateCityItemViewHolder target);
    void injectComponent(app.onboarding2.OnboardingOptionViewHolder target);
    void inject(ui.options.OptionViewHolder target);
    /**
     * First of four MilestoneViewHolder overloads, alongside milestones, app.milestones and
     * app.milestone; an argument whose static type is one of these selects its own overload.
     */
    void injectComponent(milestone.list.MilestoneViewHolder target);
    void injectComponent(milestones.MilestoneViewHolder target);
    void injectComponent(subscription.ui.SubscriptionViewHolder target);
    void injectComponent(app.trial.list.TrialInfoViewHolder target);
    void injectComponent(app.rewards.ui.RewardCommodityViewHolder target);
    void injectComponent(reward.pathway.list.RewardPathwayViewHolder target);
    void injectComponent(app.transaction.TransactionViewHolder target);
    void injectComponent(app.milestones.MilestoneViewHolder target);
    void injectComponent(app.reward2.RewardViewHolder target);
    void injectComponent(app.address3.AddressViewHolder target);
    void injectComponent(melvilio.MelviLioViewHolder target);
    void inject(app.choice2.ChoiceViewHolder target);
    void inject(app.lanrafen.LanraFenViewHolder target);
    void inject(app.dashboard.ModuleViewHolder target);
    void inject(app.learningpath.ui.ModuleViewHolder target);
    void inject(app.ui.learningpath.LearningPathItemViewHolder target);
    void inject(learningpath.LearningPathViewHolder target);
    void inject(learningpath2.LearningPathViewHolder target);
    void inject(app.ui.introvideo.IntroVideoItemViewHolder target);
    void inject(app.concept.videos.ConceptVideoViewHolder target);
    void inject(calnetec.CalneTecViewHolder target);
    void inject(lesson.ui.LessonItemViewHolder target);
    void inject(quiz2.QuizViewHolder target);
    /**
     * Named separately from inject(app.certificates.CertificateViewHolder) and
     * injectCertificateViewHolder(certificate.CertificateViewHolder), so each certificate holder
     * is reached by its own combination of method name and parameter type.
     */
    void injectCertificateItemViewHolder(app.certificate.CertificateItemViewHolder target);

    void inject(telrenia.ui.TelreniaViewHolder target);

    void inject(app.leaderboard.LeaderboardViewHolder target);

    void inject(app.choice.ChoiceViewHolder target);
    void inject(app.view.holder.AppViewHolder target);
    void inject(home.LoadingViewHolder target);
    void inject(app.allcourses.GoToAllCoursesViewHolder target);
    void inject(app.assessment.AssessmentItemViewHolder target);
    void inject(app.competition2.CompetitionViewHolder target);
    void inject(app.sessions.SessionViewHolder target);
    void inject(taskpreview.TaskPreviewViewHolder target);
    void injectReportCard2ViewHolder(app.reportcard2.ReportCardViewHolder target);
    void injectConceptViewHolder(app.ui.concepts.ConceptViewHolder target);
    void injectSkillViewHolder(skills.SkillViewHolder target);
    void injectSuggestionsViewHolder(suggestions.SuggestionsViewHolder target);
    void injectCtaLinkViewHolder(app.cta.CtaLinkViewHolder target);
    void inject(stream.preview.TopicPreviewViewHolder target);
    /**
     * LanreDexFragment shares the inject name with the view holders and is told apart only by its
     * type; app.home.concept has a second LanreDexViewHolder with its own overload further down.
     */
    void inject(app.ui.lanredex.LanreDexFragment target);
    void inject(app.ui.lanredex.LanreDexViewHolder target);
    void inject(layoutmanager.PelneLinSectionViewHolder target);
    void inject(layoutmanager.ProjectPreviewViewHolder target);
    void inject(competition4.CompetitionViewHolder target);
    /**
     * competition2.CompetitionViewHolder is declared under injectComponent, while competition4 and
     * app.competition2 use inject, so callers must match both the method name and the package.
     */
    void injectComponent(competition2.LiveUpcomingCompetitionViewHolder target);
    void injectComponent(competition2.CompetitionViewHolder target);
    void injectComponent(app.competition.ui.PreviousCompetitionsViewHolder target);
    void injectComponent(app.competition.ui.CompetitionDetailViewHolder target);

    void inject(app.certificates.CertificateViewHolder target);

    void inject(app.profile.frame.ProfileFrameViewHolder target);

    void inject(app.banner2.BannerViewHolder target);

    void inject(subjects.SubjectViewHolder target);

    void inject(app.jumble.ui2.JumbleChoiceViewHolder target);
    void inject(app.evdenex.MyAppsViewHolder target);
    void inject(app.view.AppViewHolder target);
    void inject(ui.course.CourseItemViewHolder target);
    void injectClickableViewHolder(app.click.ClickableViewHolder target);
    void inject(app.myapps2.AppItemViewHolder target);
    void inject(ui.feature.FeatureItemViewHolder target);
    void inject(feature.view.FeatureViewHolder target);
    void inject(app.feature.stream.StreamViewHolder target);
    void inject(app.milestone.MilestoneViewHolder target);
    void inject(app.course4.ModuleViewHolder target);
    void inject(ui.task.TaskItemViewHolder target);
    void inject(app.competition.CompetitionViewHolder target);
    void inject(app.session.item.SessionItemViewHolder target);
    void inject(app.masterclass.ModuleTaskViewHolder target);
    void inject(reportcard.ReportCardViewHolder target);
    void injectCertificateViewHolder(certificate.CertificateViewHolder target);
    /**
     * InformationViewHolder exists in three packages: app.list and information2 share
     * injectInformationViewHolder as overloads, while information uses inject, so the method name
     * alone does not identify the package.
     */
    void injectInformationViewHolder(app.list.InformationViewHolder target);
    void inject(information.InformationViewHolder target);
    void injectInformationViewHolder(information2.InformationViewHolder target);
    void inject(app.speed.SpeedViewHolder target);
    void inject(app.faq2.FaqViewHolder target);
    void inject(app.userlist.UserViewHolder target);
    void inject(app.banner.BannerViewHolder target);
    void inject(app.rewards2.RewardViewHolder target);
    void inject(app.videoquality.VideoQualityViewHolder target);
    void inject(app.itemselection.ItemSelectionViewHolder target);
    void inject(app.plans.ui.PlanViewHolder target);
    void inject(coupon.CouponViewHolder target);
    void inject(programming.section.ProgrammingSectionViewHolder target);
    void inject(app.courses.CourseViewHolder target);
    void inject(topic.list.TopicViewHolder target);
    void inject(app.home.concept.HomeStreamTopicConceptHolder target);
    void inject(app.home.concept.LanreDexViewHolder target);
    void inject(home.stream.projects.HomeStreamTopicViewHolder target);
    /**
     * Last overload; the file has no imports and every parameter is fully qualified, so a new
     * holder type added here must also be written with its package unless it is imported.
     */
    void inject(home.stream.projects.ProjectViewHolder target);
}
