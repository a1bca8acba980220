package model

import com.fendavo.data.remote.response.Certificate

/** A certificate claim: the subject and its saved certificate, null when none is saved yet. */
data class CertificateArgs(val subjectId: String, val certificate: Certificate?)
