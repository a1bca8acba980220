/*
 * Builds a RegionPickerViewModelDefault from an ActivityViewModelFactory through one static method
 * that keeps no state.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.region.picker.RegionPickerViewModelDefault;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class RegionPickerViewModelDefaultProvider implements Factory {
    /**
     * Builds the RegionPickerViewModelDefault from the ActivityComponent's getQuizViewModel,
     * forwarding five dependencies in order.
     */
    public static RegionPickerViewModelDefault provideRegionPickerViewModelDefault(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // getQuizViewModel on the given ActivityViewModelFactory does the construction. It takes
        // the network helper, event logger, user repository, app config and metrics repository in
        // that order, and a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                instance.getQuizViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
