/*
 * Yields a ProfileFrameAdapter from ActivityModule.createRecordListViewModel; provide takes no
 * input beyond the module.
 */
package app.di2;

import app.profile.frame.ProfileFrameAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateRecordListViewModelFactory implements c_2 {
  public static ProfileFrameAdapter provide(ActivityModule module) {
    return (ProfileFrameAdapter) b_2.d(module.createRecordListViewModel());
  }
}
