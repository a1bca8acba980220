/*
 * Supplies an InformationAdapter from ActivityViewModelFactory.createCarouselAdapter2; Dagger's
 * checkNotNullFromProvides throws NullPointerException if that result is null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import information.InformationAdapter;

public abstract class InformationAdapterProvider implements Factory {
    public static InformationAdapter resolve(ActivityViewModelFactory activityComponent) {
        return Preconditions.checkNotNullFromProvides(activityComponent.createCarouselAdapter2());
    }
}
