package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import information.InformationAdapter;

public abstract class InformationAdapterProvider implements Factory {
    public static InformationAdapter resolve(ActivityViewModelFactory activityComponent) {
        // A non-InformationAdapter result throws ClassCastException; null passes the cast.
        return Preconditions.checkNotNullFromProvides(activityComponent.createCarouselAdapter2());
    }
}
