/*
 * Supplies a PlaystackAdapter by passing the q_2 argument to a ViewModelComponent's
 * createCommentList and casting the b_2.d result.
 */
package app.di2;

import app.home.featured.PlaystackAdapter;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

public abstract class ImageLoaderProvider2 implements c_2 {
    public static PlaystackAdapter provideImageLoader(ViewModelComponent instance, q_2 p1) {
        return (PlaystackAdapter) b_2.d(
                instance.createCommentList(p1));
    }
}
