/*
 * Resolves a PhoneNumberVerificationViewModel by calling
 * ActivityViewModelFactory.createLoginViewModel with seven collaborators, returning the result
 * once Dagger's checkNotNullFromProvides has confirmed it is non-null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.LocalFilesRepository;
import repository.LoginRepository;

import auth.phoneverification.PhoneNumberVerificationViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

/**
 * The class is abstract with no instance members; callers reach the static resolve without an
 * instance.
 */
public abstract class PhoneNumberVerificationViewModelProvider implements Factory {
    /**
     * Seven collaborators: LocalFilesRepository and LoginRepository go last, after the five shared
     * by most providers here.
     */
    public static PhoneNumberVerificationViewModel resolve(ActivityViewModelFactory activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, LocalFilesRepository localFilesRepository, LoginRepository authRepository) {
        // The LoginRepository parameter is named authRepository and is passed as the seventh
        // argument; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(activityComponent.createLoginViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, localFilesRepository, authRepository));
    }
}
