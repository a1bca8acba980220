package app.di2;

import Sf.b_2;
import Sf.c_2;

import home.HomeSectionAdapter;

public abstract class HomeSectionAdapterProvider implements c_2 {
    public static HomeSectionAdapter resolve(AppComponent appComponent) {
        // A non-null result other than HomeSectionAdapter fails this cast.
        return (HomeSectionAdapter) b_2.d(appComponent.createHomeSectionAdapter());
    }
}
