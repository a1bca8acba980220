package app.di;

import app.onboarding.OnboardingQuestionsBoxFragment;
import app.rating.RatingDialogFragment;
import app.reward.home.RewardHomeFragment;
import app.share.ShareLoadingDialogFragment;
import app.ui.newfeature.NewFeatureDialogFragment;
import login.carousel.LoginCarouselFragment;
import app.loading.LoadingDialogFragment;
import noconnectivity.NoConnectivityFragment;
import onboarding.OnboardingQuestionsFragment;

/**
 * One method per screen type. Each takes an instance the caller already created and returns
 * nothing, so injection can only act on that same object. Call it before the screen reads any
 * injected member.
 */
public interface AppInjector {
    void injectNoConnectivityFragment(NoConnectivityFragment instance);

    void injectLoginCarouselFragment(LoginCarouselFragment instance);
    void injectLoadingDialogFragment(LoadingDialogFragment instance);

    void injectOnboardingQuestionsBoxFragment(OnboardingQuestionsBoxFragment instance);

    void injectOnboardingQuestionsFragment(OnboardingQuestionsFragment instance);

    void injectRatingDialogFragment(RatingDialogFragment instance);

    void injectNewFeatureDialogFragment(NewFeatureDialogFragment instance);

    void injectShareLoadingDialogFragment(ShareLoadingDialogFragment instance);

    void injectRewardHomeFragment(RewardHomeFragment instance);
}
