/*
 * Builds a BadgeViewModel by forwarding six collaborators to
 * ActivityComponent.provideBadgeViewModel, handing the result to Sf.b_2.d and casting what comes
 * back; it keeps no state between calls.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.BadgeRepository;

import app.badge.BadgeViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class BadgeViewModelProvider implements c_2 {
    public static BadgeViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, BadgeRepository badgeRepository) {
        // Argument order must match provideBadgeViewModel: the five shared collaborators come
        // first, then BadgeRepository.
        return (BadgeViewModel) b_2.d(activityComponent.provideBadgeViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, badgeRepository));
    }
}
