package app.di2;

import Sf.c_2;

import information.InformationAdapter;

public abstract class InformationAdapterProvider implements c_2 {
    public static InformationAdapter resolve(ActivityComponent activityComponent) {
        // A non-InformationAdapter result throws ClassCastException; null passes the cast.
        return (InformationAdapter) Sf.b_2.d(activityComponent.createCarouselAdapter2());
    }
}
