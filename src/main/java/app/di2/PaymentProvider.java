package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.region.picker.RegionPickerViewModelDefault;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class PaymentProvider implements Factory {
    /**
     * Builds the RegionPickerViewModelDefault from the ActivityComponent's getQuizViewModel,
     * forwarding five dependencies in order.
     */
    public static RegionPickerViewModelDefault providePayment(ActivityViewModelFactory instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5) {
        return Preconditions.checkNotNullFromProvides(
                instance.getQuizViewModel(p1, p2, p3, p4, p5));
    }
}
