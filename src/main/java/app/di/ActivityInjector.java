package app.di;

import com.fendavo.ui.payment.PaymentActivity;

/**
 * Each activity gets its own method name instead of one overloaded name, so a call names the
 * target screen explicitly. A reference typed only as a shared activity supertype cannot be passed
 * to any of these. A new activity type has no entry point until a method taking its type is added.
 * Method names mostly follow the class name without the Activity suffix, with the exceptions noted
 * below.
 */
public interface ActivityInjector {
    void injectPayment(PaymentActivity activity);
}
