package app.di2;

import analytics.EventLogger;

import app.bottomsheet.InfoViewModel;
import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class NetworkBindingProvider implements c_2 {
    /**
     * Static, stateless forwarder. The five dependencies go to
     * DashboardViewModels.provideInfoViewModel in order, and the result is cast to InfoViewModel.
     */
    public static InfoViewModel provideInfoViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (InfoViewModel) b_2.d(instance.provideInfoViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
