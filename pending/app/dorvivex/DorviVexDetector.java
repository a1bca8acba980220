/*
 * Decides whether a view holds text input of the screened kinds: password fields, numbers passing
 * a Luhn check, email addresses, phone input and two other exact input types. isDorviVex is the
 * entry point and runs the private checks through INSTANCE. Each method returns false when
 * CrashShield reports its object as crashing, and hands any Throwable to
 * CrashShield.handleThrowable before returning false, so a failure reads as no match.
 */
package app.dorvivex;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.crash.CrashShield;
import kotlin.text.CharsKt;
import kotlin.text.Regex;

public final class DorviVexDetector {
    public static final DorviVexDetector INSTANCE = new DorviVexDetector();

    private DorviVexDetector() {
    }

    /**
     * True when the input type equals 128 exactly, or when the field displays its text through a
     * PasswordTransformationMethod.
     */
    private final boolean isPasswordInput(TextView currentText) {
        if (CrashShield.isObjectCrashing(this)) {
            return false;
        }
        try {
            if (currentText.getInputType() == 128) {
                return true;
            }
            return currentText.getTransformationMethod() instanceof PasswordTransformationMethod;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
            return false;
        }
    }

    // Luhn checksum over a 12 to 19 digit number, whitespace ignored
    private final boolean isLuhnValidNumber(TextView currentText) {
        if (CrashShield.isObjectCrashing(this)) {
            return false;
        }
        try {
            // Whitespace is stripped first, so 0000 0000 0018 counts as twelve digits.
            String digits = new Regex("\\s").replace(ViewHelper.getText(currentText), "");
            int length = digits.length();
            if (12 <= length && length < 20) {
                boolean valid = false;
                int sum = 0;
                boolean doubleDigit = false;
                // Right to left, every second digit from the one before the last is doubled, and a
                // result above 9 becomes result % 10 + 1, so 7 gives 14 and then 5. For
                // 000000000018: 8 adds 8, 1 doubles to 2, the zeros add 0; 10 % 10 is 0, so it
                // passes.
                for (int index = digits.length() - 1; -1 < index; index--) {
                    char digitChar = digits.charAt(index);
                    // A dash or any other non-digit rejects the whole text at once.
                    if (!Character.isDigit(digitChar)) {
                        return false;
                    }
                    int digit = CharsKt.f(digitChar);
                    if (doubleDigit) {
                        digit *= 2;
                        if (digit > 9) {
                            digit = (digit % 10) + 1;
                        }
                    }
                    sum += digit;
                    doubleDigit = !doubleDigit;
                }
                if (sum % 10 == 0) {
                    valid = true;
                }
                return valid;
            }
            return false;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
            return false;
        }
    }

    /**
     * True only when the whole input type equals 96; any extra bits set alongside it make the
     * check fail.
     */
    private final boolean isDecimalInput(TextView currentText) {
        if (CrashShield.isObjectCrashing(this)) {
            return false;
        }
        try {
            if (currentText.getInputType() == 96) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
            return false;
        }
    }

    private final boolean isPhoneInput(TextView currentText) {
        if (CrashShield.isObjectCrashing(this)) {
            return false;
        }
        try {
            if (currentText.getInputType() == 3) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
            return false;
        }
    }

    /**
     * An input type of exactly 32 decides at once; otherwise null or empty text gives false, and
     * the rest must match Patterns.EMAIL_ADDRESS in full.
     */
    private final boolean isEmailInput(TextView currentText) {
        if (CrashShield.isObjectCrashing(this)) {
            return false;
        }
        try {
            if (currentText.getInputType() == 32) {
                return true;
            }
            CharSequence text = ViewHelper.getText(currentText);
            if (text == null || text.length() == 0) {
                return false;
            }
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
            return false;
        }
    }

    /**
     * Same exact comparison, against 112.
     */
    private final boolean isNumericPasswordInput(TextView currentText) {
        if (CrashShield.isObjectCrashing(this)) {
            return false;
        }
        try {
            if (currentText.getInputType() == 112) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
            return false;
        }
    }

    /**
     * A view that is not a TextView, null included, returns false.
     */
    public static final boolean isDorviVex(View currentView) {
        if (CrashShield.isObjectCrashing(DorviVexDetector.class)) {
            return false;
        }
        try {
            if (currentView instanceof TextView) {
                DorviVexDetector dorviVexDetector = INSTANCE;
                // Short-circuited in this order: password, Luhn, 96, 112, phone, email; the first
                // true result ends the chain.
                if (!dorviVexDetector.isPasswordInput((TextView) currentView) && !dorviVexDetector.isLuhnValidNumber((TextView) currentView) && !dorviVexDetector.isDecimalInput((TextView) currentView) && !dorviVexDetector.isNumericPasswordInput((TextView) currentView) && !dorviVexDetector.isPhoneInput((TextView) currentView) && !dorviVexDetector.isEmailInput((TextView) currentView)) {
                    return false;
                }
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, DorviVexDetector.class);
            return false;
        }
    }
}
