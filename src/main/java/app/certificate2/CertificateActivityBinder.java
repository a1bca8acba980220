/*
 * Static helper that stores the given CurrentlySubjectLearningHelper in the target
 * CertificateActivity's field, replacing any earlier value without checking for null.
 */
package app.certificate2;

import app.helper.CurrentlySubjectLearningHelper;

import com.fendavo.ui.certificate.viewcertificate.CertificateActivity;

public abstract class CertificateActivityBinder {

    public static void setCertificateModel(CertificateActivity target, CurrentlySubjectLearningHelper model) {
        target.currentlySubjectLearningHelper = model;
    }
}
