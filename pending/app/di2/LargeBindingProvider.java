package app.di2;

import analytics.EventLogger;

import app.home2.HomeViewModel;
import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.AppRepository;
import app.remote.repository.BadgeRepository;
import app.remote.repository.CommodityRepository;
import app.remote.repository.CompetitionRepository;
import app.remote.repository.CurrentDateRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.PageFetcher;
import app.remote.repository.PaymentRepository;
import app.remote.repository.TelreniaRepository;
import app.remote.repository.ReferralRepository;
import app.remote.repository.StoryRepository;
import app.remote.repository.StreakRepository;
import app.remote.repository.StreamRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class LargeBindingProvider implements c_2 {
    /**
     * Forwards nineteen dependencies by position to DashboardViewModels.provideHomeViewModel.
     * After the five common ones the order is stream, streak, badge, referral, story,
     * lessonRemoteSource, telrenia, lessonProgress, commodity, currentDate, competition, app and
     * payment repositories, then pageFetcher. Each has a distinct type, so a swapped pair fails to
     * compile instead of binding wrongly.
     */
    public static HomeViewModel provideHomeViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, StreamRepository streamRepository, StreakRepository streakRepository, BadgeRepository badgeRepository, ReferralRepository referralRepository, StoryRepository storyRepository, LessonRemoteSource lessonRemoteSource, TelreniaRepository telreniaRepository, LessonProgressRepository lessonProgressRepository, CommodityRepository commodityRepository, CurrentDateRepository currentDateRepository, CompetitionRepository competitionRepository, AppRepository appRepository, PaymentRepository paymentRepository, PageFetcher pageFetcher) {
        return (HomeViewModel) b_2.d(instance.provideHomeViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, streamRepository, streakRepository, badgeRepository, referralRepository, storyRepository, lessonRemoteSource, telreniaRepository, lessonProgressRepository, commodityRepository, currentDateRepository, competitionRepository, appRepository, paymentRepository, pageFetcher));
    }
}
