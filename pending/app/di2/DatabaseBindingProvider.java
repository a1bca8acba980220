/*
 * Creates the presenter LessonViewModel through DashboardViewModels, forwarding eight dependencies
 * by position: the five common ones, then an AssetDownloader, a File and a
 * CurrentlySubjectLearningHelper. The result goes through b_2.d and is cast.
 * StorageBindingProvider mirrors this against ActivityViewModelFactory.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.presenter.LessonViewModel;

import app.download2.AssetDownloader;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.helper.CurrentlySubjectLearningHelper;

import Sf.b_2;

import java.io.File;

import Sf.c_2;

public abstract class DatabaseBindingProvider implements c_2 {
    public static LessonViewModel providePresenterLessonViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, AssetDownloader assetDownloader, File file, CurrentlySubjectLearningHelper currentlySubjectLearningHelper) {
        // The File argument is forwarded untouched; which path it names is decided entirely by the
        // caller.
        return (LessonViewModel) b_2.d(instance.providePresenterLessonViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, assetDownloader, file, currentlySubjectLearningHelper));
    }
}
