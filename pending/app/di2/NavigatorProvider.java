/*
 * Supplies a ReplyListAdapter by handing the q_2 argument to a ViewModelComponent's
 * createReplyList and casting the result.
 */
package app.di2;

import replies.ReplyListAdapter;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

public abstract class NavigatorProvider implements c_2 {
    public static ReplyListAdapter provideNavigator(ViewModelComponent instance, q_2 p1) {
        return (ReplyListAdapter) b_2.d(
                instance.createReplyList(p1));
    }
}
