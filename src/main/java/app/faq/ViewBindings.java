/*
 * Assigns a FaqAdapter straight into a FaqDialogFragment's faqAdapter field.
 */
package app.faq;

import app.faq2.FaqAdapter;

public abstract class ViewBindings {
    public static void setFaqAdapter(final FaqDialogFragment faqDialogFragment, final FaqAdapter faqAdapter) {
        faqDialogFragment.faqAdapter = faqAdapter;
    }
}
