/*
 * Creates the presenter LessonViewModel through ActivityViewModelFactory, forwarding eight
 * dependencies by position: the five common ones, then an AssetDownloader, a File and a
 * CurrentlySubjectLearningHelper. The result goes through b_2.d and is cast.
 * DatabaseBindingProvider mirrors this against DashboardViewModels.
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

public abstract class StorageBindingProvider implements c_2 {
    public static LessonViewModel providePresenterLessonViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, AssetDownloader assetDownloader, File file, CurrentlySubjectLearningHelper currentlySubjectLearningHelper) {
        // The File is passed on untouched; this class neither checks nor creates the path it
        // names.
        return (LessonViewModel) b_2.d(instance.providePresenterLessonViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, assetDownloader, file, currentlySubjectLearningHelper));
    }
}
