/*
 * Injects collaborators into a StreamFragment by writing straight into its fields, one static
 * setter per field: a learning helper, adapters for milestones, modules, titles and cards, two
 * view models and three layout managers. Each setter only assigns, with no check, so null is
 * stored as given and a second call replaces the first value.
 */
package app.curriculum.stream;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.alertdialog.DualStoreViewModel;
import app.feature.stream.StreamAdapter;
import app.helper.CurrentlySubjectLearningHelper;
import app.milestone.MilestoneAdapter;
import app.stream.StreamModuleAdapter;
import app.viewmodel4.LoadingViewModel;

public abstract class VideoViewBindings {
    public static void setSubjectLearningHelper(final StreamFragment streamFragment, final CurrentlySubjectLearningHelper currentlySubjectLearningHelper) {
        streamFragment.subjectLearningHelper = currentlySubjectLearningHelper;
    }

    public static void setMilestoneAdapter(final StreamFragment streamFragment, final MilestoneAdapter milestoneAdapter) {
        streamFragment.milestoneAdapter = milestoneAdapter;
    }

    /**
     * The milestone, module and title layout managers are separate parameters; a
     * LinearLayoutManager serves only one RecyclerView, so the same instance should not be passed
     * for two of them.
     */
    public static void setMilestoneLayoutManager(final StreamFragment streamFragment, final LinearLayoutManager milestoneLayoutManager) {
        streamFragment.milestoneLayoutManager = milestoneLayoutManager;
    }

    public static void setModuleLayoutManager(final StreamFragment streamFragment, final LinearLayoutManager moduleLayoutManager) {
        streamFragment.moduleLayoutManager = moduleLayoutManager;
    }

    /**
     * The streamCardAdapter field receives a DualStoreViewModel, not an adapter type, so the
     * field's declared type has to accept that class.
     */
    public static void setStreamCardAdapter(final StreamFragment streamFragment, final DualStoreViewModel streamCardAdapter) {
        streamFragment.streamCardAdapter = streamCardAdapter;
    }

    public static void setSharedStreamViewModel(final StreamFragment streamFragment, final LoadingViewModel sharedStreamViewModel) {
        streamFragment.sharedStreamViewModel = sharedStreamViewModel;
    }

    public static void setStreamItemAdapter(final StreamFragment streamFragment, final StreamModuleAdapter streamItemAdapter) {
        streamFragment.streamItemAdapter = streamItemAdapter;
    }

    public static void setStreamTitleAdapter(final StreamFragment streamFragment, final StreamAdapter streamTitleAdapter) {
        streamFragment.streamTitleAdapter = streamTitleAdapter;
    }

    public static void setStreamTitleLayoutManager(final StreamFragment streamFragment, final LinearLayoutManager streamTitleLayoutManager) {
        streamFragment.streamTitleLayoutManager = streamTitleLayoutManager;
    }
}
