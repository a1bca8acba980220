/*
 * Supplies a SharedImagePickerViewModel to the dependency graph by delegating construction to
 * ActivityViewModelFactory with five shared dependencies, and refuses a null result.
 */
package app.di2;

import analytics.EventLogger;

import app.imagepicker.SharedImagePickerViewModel;
import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ActivitySharedImagePickerViewModelProvider implements Factory {
    /**
     * Stateless static factory. The five dependencies reach
     * ActivityViewModelFactory.provideImagePickerViewModel in order.
     */
    public static SharedImagePickerViewModel provideSharedImagePickerViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // A null from provideImagePickerViewModel makes checkNotNullFromProvides throw
        // NullPointerException, so callers always get a built view model. No instance is kept
        // between calls.
        return Preconditions.checkNotNullFromProvides(instance.provideImagePickerViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
