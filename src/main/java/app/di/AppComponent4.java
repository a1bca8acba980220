package app.di;

import app.di2.ViewHolderModule;
import dagger.internal.Preconditions;

/**
 * The view-holder graph that BaseViewHolder builds for each holder: shared objects come from the
 * ApplicationComponent, the holder's own objects from its ViewHolderModule.
 */
public abstract class AppComponent4 {
  public static Builder builder() {
    return new Builder();
  }

  private static final class AppComponentImpl implements AppComponent {
    private final ApplicationComponent appModule;

    private final ViewHolderModule networkModule;

    private AppComponentImpl(ApplicationComponent appModule, ViewHolderModule networkModule) {
      this.appModule = appModule;
      this.networkModule = networkModule;
    }

    @Override
    public void injectComponent(app.region.picker.RegionItemViewHolder target) {
      injectRegionPickerHolder(target);
    }

    @Override
    public void injectComponent(app.region.picker.StateCityItemViewHolder target) {
      injectRegionPickerHolder(target);
    }

    @Override
    public void injectComponent(app.onboarding2.OnboardingOptionViewHolder target) {
      target.viewModel = new app.onboarding2.OnboardingViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }

    @Override
    public void injectComponent(milestone.list.MilestoneViewHolder target) {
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
    public void injectComponent(app.rewards.ui.RewardCommodityViewHolder target) {
      target.viewModel = new app.rewards.ui.RewardViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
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
    public void inject(app.banner2.BannerViewHolder target) {
      target.viewModel = new app.banner.BannerViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
      target.glideHelper = appModule.getGlideHelper();
    }

    @Override
    public void inject(subjects.SubjectViewHolder target) {
      target.viewModel = new app.ui.list.SimpleViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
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
      app.choice2.ControllerWiring.injectGlideHelper(target, appModule.getGlideHelper());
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

    private void injectRegionPickerHolder(app.base.BaseViewHolder target) {
      target.viewModel = new app.region.picker.RegionPickerViewModel(appModule.getNetworkHelper(), appModule.getEventLogger(),
          appModule.getUserRepository(), appModule.getAppConfig(), appModule.getAppMetricsRepository());
      target.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(target);
    }
  }

  public static final class Builder {
    private ApplicationComponent appModule;

    private ViewHolderModule networkModule;

    private Builder() {
    }

    public Builder appModule(ApplicationComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(ViewHolderModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(networkModule, ViewHolderModule.class);
      return new AppComponentImpl(appModule, networkModule);
    }
  }
}
