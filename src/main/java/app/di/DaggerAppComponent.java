/*
 * Fills the public fields of view holders, and of one fragment, when asked. AppComponentImpl
 * implements AppComponent with one method per target type. Each method builds a new view model
 * from five objects read off the ApplicationComponent and attaches a new LifecycleRegistry owned
 * by the target. Some targets also get a child adapter, a LinearLayoutManager or a glide helper.
 * Callers get an instance only through builder(), whose Builder needs both the
 * ApplicationComponent and the ViewHolderModule before build() succeeds. Private helpers hold the
 * bodies that several target types share.
 */
package app.di;

import app.di2.ViewHolderModule;
import dagger.internal.Preconditions;

/**
 * The view-holder graph that BaseViewHolder builds for each holder: shared objects come from the
 * ApplicationComponent, the holder's own objects from its ViewHolderModule.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a new, empty Builder on each call. Components built from separate builders therefore
   * hold only the module references that were passed to their own builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Answers each AppComponent method by writing straight into the target's fields. This class is
   * not a subclass of the targets, so the fields it assigns must stay public. Nothing here changes
   * after construction, and no state is carried from one injection to the next.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Source of the shared objects. The getters are called again on every injection, so whether
     * holders share an object depends on what each getter returns, not on this class.
     */
    private final ApplicationComponent appModule;

    /**
     * Checked non-null by Builder.build before it is stored here. It stays fixed for the life of
     * the component.
     */
    private final ViewHolderModule networkModule;

    /**
     * Private, so only Builder.build can create an instance, and only after its two requirement
     * checks. Neither argument is checked again here.
     */
    private AppComponentImpl(ApplicationComponent appModule, ViewHolderModule networkModule) {
      this.appModule = appModule;
      this.networkModule = networkModule;
    }

    @Override
    public void injectComponent(app.region.picker.RegionItemViewHolder target) {
      // RegionItemViewHolder and StateCityItemViewHolder (next override) share one body through
      // injectRegionPickerHolder. Each holder still gets its own RegionPickerViewModel.
      injectRegionPickerHolder(target);
    }

    @Override
    public void injectComponent(app.region.picker.StateCityItemViewHolder target) {
      injectRegionPickerHolder(target);
    }

    @Override
    public void injectComponent(app.onboarding2.OnboardingOptionViewHolder target) {
      // The five getters are passed in the same order at each view-model construction in this
      // class. If a constructor's parameter order changes, each call site for that class must
      // change with it.
      target.viewModel = new app.onboarding2.OnboardingViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      // The registry takes the holder as its LifecycleOwner and starts in the INITIALIZED state.
      // Calling inject again on the same holder replaces the previous registry and resets its
      // lifecycle.
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(ui.options.OptionViewHolder target) {
      // Same body as the onboarding option holder above. The method is named inject rather than
      // injectComponent because each override must match the name AppComponent declares for that
      // type.
      target.viewModel = new ui.options.OptionViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(milestone.list.MilestoneViewHolder target) {
      // milestone.list, milestones and app.milestones each define a MilestoneViewHolder. These are
      // distinct overloads, each with its own view-model class, chosen by the argument's declared
      // type.
      target.viewModel = new milestone.list.MilestoneViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(milestones.MilestoneViewHolder target) {
      target.viewModel = new milestones.MilestonesViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(subscription.ui.SubscriptionViewHolder target) {
      target.viewModel = new subscription.ui.SubscriptionViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(app.milestones.MilestoneViewHolder target) {
      target.viewModel = new app.milestones.MilestonePresenter(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(app.reward2.RewardViewHolder target) {
      target.viewModel = new app.reward2.RewardViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      // glideHelper is read from the ApplicationComponent instead of being built here. Five
      // holders in this class get it by direct field write: this one and the banner2, profile
      // frame, jumble choice and leaderboard holders.
      target.glideHelper = appModule.getGlideHelper();
    }

    @Override
    public void injectComponent(melvilio.MelviLioViewHolder target) {
      target.viewModel = new melvilio.IconHighlightsViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(app.address3.AddressViewHolder target) {
      target.viewModel = new app.address3.AddressViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(app.transaction.TransactionViewHolder target) {
      target.viewModel = new app.transaction.TransactionHistoryViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(app.rewards.ui.RewardCommodityViewHolder target) {
      target.viewModel = new app.rewards.ui.RewardViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.lanrafen.LanraFenViewHolder target) {
      target.viewModel = new app.lanrafen.LanraFenViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.learningpath.ui.ModuleViewHolder target) {
      // app.module.ModuleViewModel is built at four sites: this holder, LearningPathItemViewHolder
      // and both LearningPathViewHolder types. A change to its constructor touches all four.
      target.viewModel = new app.module.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      // Runs after lifecycleRegistry is assigned, and hands target.getLifecycle() to the adapter,
      // so keep this line below the registry line. The adapter starts with an empty ArrayList and
      // six null arguments.
      target.materialAdapter = new app.learningpath.ui.LessonAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null, null, null, null, null, null);
      // Uses itemView's context, so the holder's itemView must already exist when inject is
      // called. With only a context, LinearLayoutManager lays out vertically.
      target.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void inject(app.ui.learningpath.LearningPathItemViewHolder target) {
      target.viewModel = new app.module.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.plans.ui.PlanViewHolder target) {
      target.viewModel = new app.plans.ui.PlanListViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(learningpath.LearningPathViewHolder target) {
      // learningpath and learningpath2 each declare a LearningPathViewHolder. The two overloads
      // have the same body but bind to different classes.
      target.viewModel = new app.module.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(learningpath2.LearningPathViewHolder target) {
      target.viewModel = new app.module.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.ui.introvideo.IntroVideoItemViewHolder target) {
      // MaterialViewModel backs five holders in a row: intro video, concept video, CalneTec,
      // lesson item and quiz. Each gets its own instance.
      target.viewModel = new app.learningpath.ui.MaterialViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.concept.videos.ConceptVideoViewHolder target) {
      target.viewModel = new app.learningpath.ui.MaterialViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(calnetec.CalneTecViewHolder target) {
      target.viewModel = new app.learningpath.ui.MaterialViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(lesson.ui.LessonItemViewHolder target) {
      target.viewModel = new app.learningpath.ui.MaterialViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(quiz2.QuizViewHolder target) {
      target.viewModel = new app.learningpath.ui.MaterialViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(coupon.CouponViewHolder target) {
      target.viewModel = new coupon.CouponViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.dashboard.ModuleViewHolder target) {
      // app.streammodule.StreamModuleViewModel is also given to the certificate item holder
      // further down, with a separate instance each time.
      target.viewModel = new app.streammodule.StreamModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      // The dashboard adapter gets an empty list and eight nulls, after the registry is set. Its
      // list is empty right after injection.
      target.moduleAdapter = new app.dashboard.DashboardAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null, null, null, null, null, null, null, null);
      target.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void inject(app.assessment.AssessmentItemViewHolder target) {
      // app.dashboard.ModuleViewModel is a different class from the app.module and app.course4
      // ones. This one backs six holders: assessment, competition2, sessions, task preview, report
      // card 2 and topic preview.
      target.viewModel = new app.dashboard.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.competition2.CompetitionViewHolder target) {
      target.viewModel = new app.dashboard.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.sessions.SessionViewHolder target) {
      target.viewModel = new app.dashboard.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(taskpreview.TaskPreviewViewHolder target) {
      target.viewModel = new app.dashboard.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectReportCard2ViewHolder(app.reportcard2.ReportCardViewHolder target) {
      // Named injectReportCard2ViewHolder rather than inject. Apart from the target type, the body
      // matches the assessment holder's.
      target.viewModel = new app.dashboard.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectConceptViewHolder(app.ui.concepts.ConceptViewHolder target) {
      target.viewModel = new app.ui.concepts.ConceptViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectSkillViewHolder(skills.SkillViewHolder target) {
      target.viewModel = new skills.SkillsViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectSuggestionsViewHolder(suggestions.SuggestionsViewHolder target) {
      target.viewModel = new suggestions.SuggestionsViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      // The CTA adapter starts with an empty list and one null argument. The holder gets the
      // adapter and a vertical layout manager as separate fields.
      target.suggestionsCtaAdapter = new app.cta.CtaLinkAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null);
      target.suggestionsCtaLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void injectCtaLinkViewHolder(app.cta.CtaLinkViewHolder target) {
      // Each CtaLinkViewHolder gets its own CtaViewModel, built from the same five getters.
      target.viewModel = new app.cta.CtaViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(stream.preview.TopicPreviewViewHolder target) {
      target.viewModel = new app.dashboard.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      // This LessonAdapter is app.course.lesson's, not the app.learningpath.ui one used by the
      // module holder. It takes an empty list and two nulls.
      target.lanraFenLessonAdapter = new app.course.lesson.LessonAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null, null);
      target.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void inject(app.ui.lanredex.LanreDexFragment target) {
      // Named as a fragment, yet this target is handled like the holders. It must be a
      // LifecycleOwner for the registry and expose itemView for the layout manager context.
      target.viewModel = new app.course.lesson.CourseBaseViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      target.lanraFenLanreDexAdapter = new app.ui.lanredex.LanreDexAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null);
      // Built from itemView's context, so itemView must be set before this inject runs.
      target.layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void inject(app.ui.lanredex.LanreDexViewHolder target) {
      target.viewModel = new app.ui.lanredex.LanreDexViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(layoutmanager.PelneLinSectionViewHolder target) {
      // CourseBaseViewModel is shared in type with LanreDexFragment above. Each target gets a
      // separate instance.
      target.viewModel = new app.course.lesson.CourseBaseViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      target.lanraFenPelneLinAdapter = new layoutmanager.LanraFenPelneLinAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null);
      target.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void inject(layoutmanager.ProjectPreviewViewHolder target) {
      target.viewModel = new layoutmanager.ProjectPreviewViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectCertificateItemViewHolder(app.certificate.CertificateItemViewHolder target) {
      // Same view-model class as app.dashboard.ModuleViewHolder, without the adapter or layout
      // manager.
      target.viewModel = new app.streammodule.StreamModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.choice.ChoiceViewHolder target) {
      target.viewModel = new app.choice.ChoiceViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.view.holder.AppViewHolder target) {
      // Four holders get DashboardViewModel through injectDashboardHolder: this one,
      // LoadingViewHolder, GoToAllCoursesViewHolder and MyAppsViewHolder.
      injectDashboardHolder(target);
    }

    @Override
    public void inject(home.LoadingViewHolder target) {
      injectDashboardHolder(target);
    }

    @Override
    public void inject(app.allcourses.GoToAllCoursesViewHolder target) {
      injectDashboardHolder(target);
    }

    @Override
    public void inject(app.evdenex.MyAppsViewHolder target) {
      // The shared dashboard body runs first, so lifecycleRegistry is set before the adapter below
      // reads target.getLifecycle().
      injectDashboardHolder(target);
      target.myAppsAndCoursesAdapter = new app.evdenex.MyAppsAndCoursesAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null, null, null, null);
      // Horizontal orientation with reverseLayout false places items in one row from start to end.
      // The other layout managers built in this class are vertical.
      target.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void inject(app.view.AppViewHolder target) {
      // app.view.AppViewHolder is a different class from app.view.holder.AppViewHolder above. It
      // gets app.evdenex.MyAppsViewModel through injectMyAppsHolder instead of DashboardViewModel.
      injectMyAppsHolder(target);
    }

    @Override
    public void inject(ui.course.CourseItemViewHolder target) {
      injectMyAppsHolder(target);
    }

    @Override
    public void injectClickableViewHolder(app.click.ClickableViewHolder target) {
      injectMyAppsHolder(target);
    }

    @Override
    public void inject(app.myapps2.AppItemViewHolder target) {
      // app.myapps2.MyAppsViewModel is a different class from the app.evdenex one that
      // injectMyAppsHolder builds.
      target.viewModel = new app.myapps2.MyAppsViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(ui.feature.FeatureItemViewHolder target) {
      injectImageHolder(target);
    }

    @Override
    public void inject(feature.view.FeatureViewHolder target) {
      injectImageHolder(target);
    }

    /**
     * Typed on BaseViewHolder so both feature holders can share it. viewModel and
     * lifecycleRegistry must therefore be reachable on BaseViewHolder, and BaseViewHolder must be
     * a LifecycleOwner for the registry. viewModel's declared type must also accept each
     * view-model class assigned through the helpers.
     */
    private void injectImageHolder(app.base.BaseViewHolder target) {
      target.viewModel = new app.imagecarousel.ImageViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(programming.section.ProgrammingSectionViewHolder target) {
      target.viewModel = new programming.section.ProgrammingViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.feature.stream.StreamViewHolder target) {
      // app.feature.stream.StreamViewModel is a different class from the
      // app.stream.StreamViewModel that injectStreamHolder builds.
      target.viewModel = new app.feature.stream.StreamViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.milestone.MilestoneViewHolder target) {
      target.viewModel = new app.milestone.MilestoneViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.course4.ModuleViewHolder target) {
      // The stream helper runs first, giving this holder app.stream.StreamViewModel and its
      // registry before the module adapter reads getLifecycle().
      injectStreamHolder(target);
      // The module adapter gets an empty list and eight nulls, paired with a vertical layout
      // manager on the next line.
      target.moduleAdapter = new app.course4.ModuleAdapter(target.getLifecycle(), new java.util.ArrayList<>(),
          null, null, null, null, null, null, null, null);
      target.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void inject(ui.task.TaskItemViewHolder target) {
      injectModuleItemHolder(target);
    }

    @Override
    public void inject(app.competition.CompetitionViewHolder target) {
      injectModuleItemHolder(target);
    }

    @Override
    public void inject(app.session.item.SessionItemViewHolder target) {
      injectModuleItemHolder(target);
    }

    @Override
    public void inject(app.masterclass.ModuleTaskViewHolder target) {
      injectModuleItemHolder(target);
    }

    @Override
    public void inject(reportcard.ReportCardViewHolder target) {
      injectModuleItemHolder(target);
    }

    /**
     * Six call sites use this body. Five overrides call only this helper, and the topic holder
     * also adds a lesson adapter and layout manager afterwards.
     */
    private void injectModuleItemHolder(app.base.BaseViewHolder target) {
      target.viewModel = new app.course4.ModuleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectCertificateViewHolder(certificate.CertificateViewHolder target) {
      // Only the stream body runs here. Unlike the course4 module holder, this holder gets no
      // adapter.
      injectStreamHolder(target);
    }

    /**
     * Shared by the course4 module holder and this certificate holder. Each call builds a new view
     * model and registry.
     */
    private void injectStreamHolder(app.base.BaseViewHolder target) {
      target.viewModel = new app.stream.StreamViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectInformationViewHolder(app.list.InformationViewHolder target) {
      // app.list, information and information2 each have an InformationViewHolder. Two of the
      // overloads are named injectInformationViewHolder and one is named inject. The method chosen
      // depends on the declared type of the argument at the call site.
      target.viewModel = new app.list.SelectionViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(information.InformationViewHolder target) {
      target.viewModel = new information.InformationViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectInformationViewHolder(information2.InformationViewHolder target) {
      target.viewModel = new information2.InformationViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.courses.CourseViewHolder target) {
      target.viewModel = new app.courses.CourseViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    /**
     * Body for the three holders that take app.evdenex.MyAppsViewModel: app.view.AppViewHolder,
     * CourseItemViewHolder and ClickableViewHolder.
     */
    private void injectMyAppsHolder(app.base.BaseViewHolder target) {
      target.viewModel = new app.evdenex.MyAppsViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    /**
     * Body for the four holders listed at the app.view.holder.AppViewHolder override.
     * MyAppsViewHolder adds its horizontal adapter after calling it.
     */
    private void injectDashboardHolder(app.base.BaseViewHolder target) {
      target.viewModel = new home.DashboardViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.banner2.BannerViewHolder target) {
      // The banner2 holder uses app.banner.BannerViewModel, the same class as
      // app.banner.BannerViewHolder below. Only this one also gets glideHelper.
      target.viewModel = new app.banner.BannerViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      target.glideHelper = appModule.getGlideHelper();
    }

    @Override
    public void inject(subjects.SubjectViewHolder target) {
      // SubjectViewHolder gets app.ui.list.SimpleViewModel, used nowhere else in this class.
      target.viewModel = new app.ui.list.SimpleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.profile.frame.ProfileFrameViewHolder target) {
      target.viewModel = new app.profile.frame.ProfileFrameViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      target.glideHelper = appModule.getGlideHelper();
    }

    @Override
    public void inject(app.certificates.CertificateViewHolder target) {
      target.viewModel = new app.certificates.CertificateViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.jumble.ui2.JumbleChoiceViewHolder target) {
      target.viewModel = new app.jumble.ui2.JumbleChoiceViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      target.glideHelper = appModule.getGlideHelper();
    }

    @Override
    public void inject(app.choice2.ChoiceViewHolder target) {
      target.viewModel = new app.choice2.SelectionViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      // The glide helper is passed through ControllerWiring.injectGlideHelper instead of a direct
      // field write. The view model here is app.choice2.SelectionViewModel, not the app.list class
      // of the same simple name.
      app.choice2.ControllerWiring.injectGlideHelper(target, appModule.getGlideHelper());
    }

    @Override
    public void inject(app.leaderboard.LeaderboardViewHolder target) {
      target.viewModel = new app.leaderboard.LeaderboardViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      target.glideHelper = appModule.getGlideHelper();
    }

    @Override
    public void inject(telrenia.ui.TelreniaViewHolder target) {
      target.viewModel = new telrenia.ui.TelreniaViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(competition2.LiveUpcomingCompetitionViewHolder target) {
      // Takes seven arguments: the usual five plus a CompetitionRepository and a
      // CurrentDateRepository. Each repository is built new around the ApiService returned at this
      // call, so injecting two holders creates four repository objects.
      target.viewModel = new app.competition4.CompetitionDetailViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository(),
          new app.remote.repository.CompetitionRepository(appModule.getApiService()),
          new app.remote.repository.CurrentDateRepository(appModule.getApiService()));
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      // Adapter and vertical layout manager are set after the registry, in the same order as the
      // other list-bearing holders.
      target.liveUpcomingCompetitionAdapter = new competition2.LiveUpcomingCompetitionAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null);
      target.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void injectComponent(competition2.CompetitionViewHolder target) {
      target.viewModel = new competition2.CompetitionViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(app.competition.ui.PreviousCompetitionsViewHolder target) {
      // Same seven-argument view model as the live and upcoming holder, with its own two new
      // repositories. This holder gets an adapter but no layout manager.
      target.viewModel = new app.competition4.CompetitionDetailViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository(),
          new app.remote.repository.CompetitionRepository(appModule.getApiService()),
          new app.remote.repository.CurrentDateRepository(appModule.getApiService()));
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      target.previousCompetitionAdapter = new app.competition.ui.CompetitionAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null);
    }

    @Override
    public void injectComponent(app.competition.ui.CompetitionDetailViewHolder target) {
      // app.competition.ui.CompetitionDetailViewModel is a different class from the
      // app.competition4 one above and takes only the usual five arguments.
      target.viewModel = new app.competition.ui.CompetitionDetailViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(competition4.CompetitionViewHolder target) {
      // competition4, competition2, app.competition and app.competition2 each have their own
      // CompetitionViewHolder. Each is bound by a separate overload.
      target.viewModel = new competition4.CompetitionViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(app.trial.list.TrialInfoViewHolder target) {
      target.viewModel = new app.trial.list.TrialViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(reward.pathway.list.RewardPathwayViewHolder target) {
      target.viewModel = new reward.pathway.list.RewardPathwayViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.speed.SpeedViewHolder target) {
      target.viewModel = new app.speed.SpeedViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.userlist.UserViewHolder target) {
      target.viewModel = new app.userlist.UserViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.banner.BannerViewHolder target) {
      // Unlike the banner2 holder, this holder gets no glideHelper from its injection.
      target.viewModel = new app.banner.BannerViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.rewards2.RewardViewHolder target) {
      target.viewModel = new app.rewards2.RewardsViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.faq2.FaqViewHolder target) {
      target.viewModel = new app.faq2.FaqViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.videoquality.VideoQualityViewHolder target) {
      target.viewModel = new app.videoquality.VideoQualityViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(app.itemselection.ItemSelectionViewHolder target) {
      target.viewModel = new app.itemselection.ItemSelectionViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    private void injectRegionPickerHolder(app.base.BaseViewHolder target) {
      // Body for the two region picker holders at the top of the class.
      target.viewModel = new app.region.picker.RegionPickerViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(topic.list.TopicViewHolder target) {
      // The shared module-item body runs first, so the lesson list adapter below receives the
      // lifecycle after the registry is set. The adapter takes an empty list and three nulls.
      injectModuleItemHolder(target);
      target.lessonAdapter = new ui.lesson.LessonListAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null, null, null);
      target.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void inject(app.home.concept.HomeStreamTopicConceptHolder target) {
      // This holder and HomeStreamTopicViewHolder both get LessonListViewModel but receive
      // different adapters.
      target.viewModel = new ui.lesson.LessonListViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      target.homeStreamTopicConceptAdapter = new app.home.concept.HomeStreamTopicConceptAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null);
      target.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void inject(app.home.concept.LanreDexViewHolder target) {
      // app.home.concept.LanreDexViewHolder is a different class from
      // app.ui.lanredex.LanreDexViewHolder. This one gets ConceptViewModel from app.home.concept.
      target.viewModel = new app.home.concept.ConceptViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void inject(home.stream.projects.HomeStreamTopicViewHolder target) {
      target.viewModel = new ui.lesson.LessonListViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      target.homeStreamTopicProjectAdapter = new home.stream.projects.HomeStreamTopicProjectAdapter(target.getLifecycle(), new java.util.ArrayList<>(), null);
      target.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(target.itemView.getContext());
    }

    @Override
    public void inject(home.stream.projects.ProjectViewHolder target) {
      // ProjectViewHolder gets PelneLinViewModel. Like the other holders without a list, it gets
      // no adapter or layout manager.
      target.viewModel = new app.pelnelin.PelneLinViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }
  }

  /**
   * Holds the two modules until build(). Setters return this for chaining and may be called again,
   * with the last value kept. Each build() call returns a new component around the current values.
   */
  public static final class Builder {
    private ApplicationComponent appModule;

    private ViewHolderModule networkModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    public Builder appModule(ApplicationComponent appModule) {
      // checkNotNull throws NullPointerException on a null argument, so a null never reaches
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(ViewHolderModule networkModule) {
      // Same null check as appModule. The value is then only stored and handed to the component.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when its
      // setter was never called. appModule is checked first, so with both missing the error names
      // ApplicationComponent.
      Preconditions.checkBuilderRequirement(appModule, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(networkModule, ViewHolderModule.class);
      // Both fields are known non-null here, which is why the constructor checks neither.
      return new AppComponentImpl(appModule, networkModule);
    }
  }
}
