/*
 * Supplies a RewardHomeViewModel from an AppComponent's provideRewardViewModel, which is given the
 * five common dependencies plus reward, current-date and referral repositories.
 */
package app.di2;

import app.reward.home.RewardHomeViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CurrentDateRepository;
import app.remote.repository.ReferralRepository;
import app.remote.repository.RewardRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ReportProvider implements c_2 {
    public static RewardHomeViewModel provideReport(AppComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5, RewardRepository p6, CurrentDateRepository p7, ReferralRepository p8) {
        // All eight arguments are passed in the order received, and the value from b_2.d is cast
        // to RewardHomeViewModel, throwing ClassCastException on a mismatch.
        return (RewardHomeViewModel) b_2.d(
                instance.provideRewardViewModel(p1, p2, p3, p4, p5, p6, p7, p8));
    }
}
