package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class AppLinearLayoutManagerProvider implements c_2 {
    public static LinearLayoutManager resolve(AppComponent appComponent) {
        // App-level source; ActivityLinearLayoutManagerProvider resolves its LinearLayoutManager
        // from ActivityComponent.
        return (LinearLayoutManager) b_2.d(appComponent.createLinearLayoutManager());
    }
}
