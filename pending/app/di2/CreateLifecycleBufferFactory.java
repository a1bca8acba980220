package app.di2;

import app.lanrafen.LanraFenAdapter;

import Sf.b_2;
import Sf.c_2;

/**
 * Yields a LanraFenAdapter from AppComponent.createLifecycleBuffer and takes no other inputs.
 */
public abstract class CreateLifecycleBufferFactory implements c_2 {
  public static LanraFenAdapter provide(AppComponent module) {
    return (LanraFenAdapter) b_2.d(module.createLifecycleBuffer());
  }
}
