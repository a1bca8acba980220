/*
 * Stores a given GlideHelper in a choice view holder's glideHelper field.
 */
package app.choice2;

import app.image.GlideHelper;

public abstract class ControllerWiring {
    public static void injectGlideHelper(ChoiceViewHolder choiceViewHolder, GlideHelper glideHelper) {
        choiceViewHolder.glideHelper = glideHelper;
    }
}
