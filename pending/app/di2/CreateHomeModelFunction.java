/*
 * Defers building the home model until it is asked for. The constructor captures nineteen
 * dependencies in final fields, and each invoke call passes all of them, in the same order, to the
 * static AppComponent.createHomeModel and returns what that call gives back. Because nothing is
 * built at construction, the holder of this function decides when the model is made and how many
 * times createHomeModel runs.
 */
package app.di2;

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

import analytics.EventLogger;

import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Kotlin Function0 type, so it can be handed wherever a no-argument supplier is
 * expected.
 */
public final class CreateHomeModelFunction implements Function0 {
  /**
   * All nineteen public final fields are set once in the constructor and only read by invoke, so
   * every invoke call sees the same dependencies.
   */
  public final NetworkHelper networkHelper;

  public final EventLogger eventLogger;

  public final UserRepository userRepository;

  public final AppConfig appConfig;

  public final AppMetricsRepository appMetricsRepository;

  public final StreamRepository streamRepository;

  public final StreakRepository streakRepository;

  public final BadgeRepository badgeRepository;

  public final ReferralRepository referralRepository;

  public final StoryRepository storyRepository;

  public final LessonRemoteSource lessonRemoteSource;

  public final TelreniaRepository telreniaRepository;

  public final LessonProgressRepository lessonProgressRepository;

  public final CommodityRepository commodityRepository;

  public final CurrentDateRepository currentDateRepository;

  public final CompetitionRepository competitionRepository;

  public final AppRepository appRepository;

  public final PaymentRepository paymentRepository;

  public final PageFetcher pageFetcher;

  /**
   * Stores each argument exactly as given, without any check; whatever createHomeModel does with a
   * null value happens later, inside invoke, not here.
   */
  public CreateHomeModelFunction(NetworkHelper networkHelper, EventLogger eventLogger,
      UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, StreamRepository streamRepository,
      StreakRepository streakRepository, BadgeRepository badgeRepository,
      ReferralRepository referralRepository, StoryRepository storyRepository,
      LessonRemoteSource lessonRemoteSource, TelreniaRepository telreniaRepository,
      LessonProgressRepository lessonProgressRepository, CommodityRepository commodityRepository,
      CurrentDateRepository currentDateRepository, CompetitionRepository competitionRepository,
      AppRepository appRepository, PaymentRepository paymentRepository, PageFetcher pageFetcher) {
    this.networkHelper = networkHelper;
    this.eventLogger = eventLogger;
    this.userRepository = userRepository;
    this.appConfig = appConfig;
    this.appMetricsRepository = appMetricsRepository;
    this.streamRepository = streamRepository;
    this.streakRepository = streakRepository;
    this.badgeRepository = badgeRepository;
    this.referralRepository = referralRepository;
    this.storyRepository = storyRepository;
    this.lessonRemoteSource = lessonRemoteSource;
    this.telreniaRepository = telreniaRepository;
    this.lessonProgressRepository = lessonProgressRepository;
    this.commodityRepository = commodityRepository;
    this.currentDateRepository = currentDateRepository;
    this.competitionRepository = competitionRepository;
    this.appRepository = appRepository;
    this.paymentRepository = paymentRepository;
    this.pageFetcher = pageFetcher;
  }

  /**
   * Because Function0 is used raw, the result is typed as Object and callers must cast it; every
   * call repeats the createHomeModel call with the same captured arguments.
   */
  @Override
  public final Object invoke() {
    // Adding a dependency means adding a field, a constructor parameter and an argument here, each
    // in the position createHomeModel expects.
    return AppComponent.createHomeModel(networkHelper, eventLogger, userRepository, appConfig,
        appMetricsRepository, streamRepository, streakRepository, badgeRepository,
        referralRepository, storyRepository, lessonRemoteSource, telreniaRepository,
        lessonProgressRepository, commodityRepository, currentDateRepository,
        competitionRepository, appRepository, paymentRepository, pageFetcher);
  }
}
