package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class ActivityLinearLayoutManagerProvider implements c_2 {
    public static LinearLayoutManager resolve(ActivityComponent activityComponent) {
        // Activity-level source; AppLinearLayoutManagerProvider gets its LinearLayoutManager from
        // AppComponent.
        return (LinearLayoutManager) b_2.d(activityComponent.createLinearManager());
    }
}
