/*
 * Resolves a CertificateViewModel by calling ActivityComponent.provideCertificateViewModel with
 * six collaborators, then passing the result through Sf.b_2.d and casting it; it holds no state.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.CertificateRepository;

import app.certificate2.CertificateViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class CertificateViewModelProvider implements c_2 {
    public static CertificateViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, CertificateRepository certificateRepository) {
        // CertificateRepository is the sixth argument; a null activityComponent fails with
        // NullPointerException before anything else runs.
        return (CertificateViewModel) b_2.d(activityComponent.provideCertificateViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, certificateRepository));
    }
}
