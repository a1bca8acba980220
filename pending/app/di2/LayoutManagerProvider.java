/*
 * Supplies the LinearLayoutManager from a ViewModelComponent's createVerticalLayoutManager, cast
 * after it passes through b_2.d.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class LayoutManagerProvider implements c_2 {
    public static LinearLayoutManager provideLayoutManager(ViewModelComponent instance) {
        return (LinearLayoutManager) b_2.d(
                instance.createVerticalLayoutManager());
    }
}
