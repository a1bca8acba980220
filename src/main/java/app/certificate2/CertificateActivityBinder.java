package app.certificate2;

import app.helper.CurrentlyLearningHelper;

import com.fendavo.ui.certificate.viewcertificate.CertificateActivity;

/**
 * Holds only a static setter, so the class is never instantiated.
 */
public abstract class CertificateActivityBinder {

    /**
     * Assigns the reference as given, null included, to the activity's field.
     */
    public static void setCertificateModel(CertificateActivity target, CurrentlyLearningHelper model) {
        target.currentlySubjectLearningHelper = model;
    }
}
