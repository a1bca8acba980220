/*
 * Static setters that hand a question fragment its option adapter and a story view model; each
 * call overwrites one field with the given object, null included.
 */
package app.bytes2;

import app.story.StoryViewModel;

import ui.options.OptionAdapter;

public abstract class SessionWiring {
    public static void injectOptionAdapter(BytesQuestionFragment bytesQuestionFragment, OptionAdapter optionAdapter) {
        bytesQuestionFragment.optionAdapter = optionAdapter;
    }
    
    public static void injectSharedStoryChildViewModel(BytesQuestionFragment bytesQuestionFragment, StoryViewModel storyViewModel) {
        bytesQuestionFragment.sharedStoryChildViewModel = storyViewModel;
    }
}
