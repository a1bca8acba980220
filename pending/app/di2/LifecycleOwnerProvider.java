/*
 * Supplies an adapter.ModuleAdapter from the module's createDeckList for the given lifecycle, cast
 * after b_2.d.
 */
package app.di2;

import adapter.ModuleAdapter;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

public abstract class LifecycleOwnerProvider implements c_2 {
  public static ModuleAdapter provideLifecycleOwner(ViewHolderModule module, q_2 lifecycle) {
    return (ModuleAdapter) b_2.d(module.createDeckList(lifecycle));
  }
}
