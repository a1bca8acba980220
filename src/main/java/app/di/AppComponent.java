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
    void injectComponent(app.region.picker.RegionItemViewHolder target);
    void injectComponent(app.region.picker.StateCityItemViewHolder target);
    void injectComponent(app.onboarding2.OnboardingOptionViewHolder target);
    void injectComponent(milestone.list.MilestoneViewHolder target);
    void injectComponent(milestones.MilestoneViewHolder target);
    void injectComponent(subscription.ui.SubscriptionViewHolder target);
    void injectComponent(app.trial.list.TrialInfoViewHolder target);
    void injectComponent(app.rewards.ui.RewardCommodityViewHolder target);
    void injectComponent(reward.pathway.list.RewardPathwayViewHolder target);
    void inject(app.choice2.ChoiceViewHolder target);
    void inject(app.view.holder.AppViewHolder target);
    void inject(home.LoadingViewHolder target);
    void inject(app.allcourses.GoToAllCoursesViewHolder target);
    void inject(app.evdenex.MyAppsViewHolder target);
    void inject(app.view.AppViewHolder target);
    void inject(ui.course.CourseItemViewHolder target);
    void injectClickableViewHolder(app.click.ClickableViewHolder target);
    void inject(app.myapps2.AppItemViewHolder target);
}
