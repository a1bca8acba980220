/*
 * Yields a SuggestionsAdapter from ActivityModule.createHeaderAdapter; provide needs no input
 * beyond the module.
 */
package app.di2;

import suggestions.SuggestionsAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateHeaderAdapterFactory implements c_2 {
  public static SuggestionsAdapter provide(ActivityModule module) {
    return (SuggestionsAdapter) b_2.d(module.createHeaderAdapter());
  }
}
