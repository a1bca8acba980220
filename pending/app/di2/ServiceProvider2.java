/*
 * Supplies a CertificatesViewModel built by an AppComponent's provideHomeViewModel from network,
 * logging, user, config and metrics dependencies.
 */
package app.di2;

import certificate.course.CertificatesViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ServiceProvider2 implements c_2 {
    public static CertificatesViewModel provideService(AppComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5) {
        // The five arguments are forwarded unchanged, and a result that is not a
        // CertificatesViewModel makes the cast throw.
        return (CertificatesViewModel) b_2.d(
                instance.provideHomeViewModel(p1, p2, p3, p4, p5));
    }
}
