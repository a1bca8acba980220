/*
 * Supplies the SkillsAdapter an ActivityComponent creates, cast to that type after passing through
 * b_2.d.
 */
package app.di2;

import skills.SkillsAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class ThemeProvider2 implements c_2 {
    public static SkillsAdapter provideTheme(ActivityComponent instance) {
        return (SkillsAdapter) b_2.d(
                instance.createSkillsAdapter());
    }
}
