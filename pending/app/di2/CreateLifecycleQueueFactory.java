/*
 * Yields a StreamAdapter from AppComponent.createLifecycleQueue; provide takes no input beyond the
 * module.
 */
package app.di2;

import app.feature.stream.StreamAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateLifecycleQueueFactory implements c_2 {
  public static StreamAdapter provide(AppComponent module) {
    return (StreamAdapter) b_2.d(module.createLifecycleQueue());
  }
}
