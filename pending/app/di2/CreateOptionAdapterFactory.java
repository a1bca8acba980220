/*
 * Yields an OptionAdapter from AppComponent.createOptionAdapter; provide takes no input beyond the
 * module.
 */
package app.di2;

import ui.options.OptionAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateOptionAdapterFactory implements c_2 {
  public static OptionAdapter provide(AppComponent module) {
    return (OptionAdapter) b_2.d(module.createOptionAdapter());
  }
}
