package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.quiz3.QuizStateViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class ImageBindingProvider implements c_2 {
    /**
     * WorkerBindingProvider yields the same QuizStateViewModel type from DashboardViewModels. This
     * binding goes through ActivityViewModelFactory with identical arguments.
     */
    public static QuizStateViewModel provideQuizStateViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (QuizStateViewModel) b_2.d(instance.provideQuizStateViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
