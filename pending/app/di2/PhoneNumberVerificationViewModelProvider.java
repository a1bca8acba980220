package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.LocalFilesRepository;
import app.remote.repository.AuthRepository;

import auth.phoneverification.PhoneNumberVerificationViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class PhoneNumberVerificationViewModelProvider implements c_2 {
    /**
     * Seven collaborators: LocalFilesRepository and AuthRepository go last, after the five shared
     * by most providers here.
     */
    public static PhoneNumberVerificationViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, LocalFilesRepository localFilesRepository, AuthRepository authRepository) {
        // A non-null result that is not a PhoneNumberVerificationViewModel throws
        // ClassCastException.
        return (PhoneNumberVerificationViewModel) b_2.d(activityComponent.createLoginViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, localFilesRepository, authRepository));
    }
}
