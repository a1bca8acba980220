/*
 * Stores the given StoryViewModel into a RewindXpFragment's sharedStoryChildViewModel field by
 * direct assignment.
 */
package app.rewind3;

import app.story.StoryViewModel;

public abstract class InputBindings {
    public static void setSharedViewModel(final RewindXpFragment rewindXpFragment, final StoryViewModel sharedViewModel) {
        rewindXpFragment.sharedStoryChildViewModel = sharedViewModel;
    }
}
