/*
 * Supplies the UserListAdapter an ActivityComponent creates, cast to that type after passing
 * through b_2.d.
 */
package app.di2;

import app.userlist.UserListAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class DatabaseProvider implements c_2 {
    public static UserListAdapter provideDatabase(ActivityComponent instance) {
        return (UserListAdapter) b_2.d(
                instance.createUserListAdapter());
    }
}
