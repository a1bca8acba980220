/*
 * Supplies the app.stream.curriculum ModuleAdapter from the module's createCalendarList for the
 * given lifecycle, cast after b_2.d.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

import app.stream.curriculum.ModuleAdapter;

public abstract class ViewModelStoreProvider implements c_2 {
  public static ModuleAdapter provideViewModelStore(ViewHolderModule module, q_2 lifecycle) {
    return (ModuleAdapter) b_2.d(module.createCalendarList(lifecycle));
  }
}
