/*
 * Supplies the ConceptAdapter an ActivityComponent creates, cast to that type after passing
 * through b_2.d.
 */
package app.di2;

import app.ui.concepts.ConceptAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class LocalizationProvider implements c_2 {
    public static ConceptAdapter provideLocalization(ActivityComponent instance) {
        return (ConceptAdapter) b_2.d(
                instance.createConceptAdapter());
    }
}
