/*
 * Static setters that give a profile fragment its image loader helper, a session view model, an
 * image picker view model and a flag view model; each method writes one field and none depends on
 * another.
 */
package app.profile3;

import app.flags.FlagViewModel;

import app.image.GlideHelper;

import app.helper.SessionViewModel;

import app.imagepicker.SharedImagePickerViewModel;

public abstract class LoaderWiring {
    public static void injectGlideHelper(ProfileFragment profileFragment, GlideHelper glideHelper) {
        profileFragment.glideHelper = glideHelper;
    }
    
    /**
     * The session view model is stored under the field name profilePageRefreshBroadcast.
     */
    public static void injectProfilePageRefreshBroadcast(ProfileFragment profileFragment, SessionViewModel sessionViewModel) {
        profileFragment.profilePageRefreshBroadcast = sessionViewModel;
    }
    
    public static void injectSharedImagePickerViewModel(ProfileFragment profileFragment, SharedImagePickerViewModel sharedImagePickerViewModel) {
        profileFragment.sharedImagePickerViewModel = sharedImagePickerViewModel;
    }
    
    public static void injectSharedProfileViewModel(ProfileFragment profileFragment, FlagViewModel flagViewModel) {
        profileFragment.sharedProfileViewModel = flagViewModel;
    }
}
