package app.di2;

import melvilio.MelviLioAdapter;
import Sf.b_2;
import Sf.c_2;

/**
 * Needs only the component, because createSliderAdapter takes no further inputs.
 */
public abstract class ActivityComponent_CreateSliderAdapterFactory implements c_2<MelviLioAdapter> {
  public static MelviLioAdapter provide(ActivityComponent activityComponent) {
    return b_2.d(
        activityComponent.createSliderAdapter());
  }
}
