/*
 * Gathers ANR reports stored on disk, uploads them, and starts the watchdog that produces new
 * ones. enable sends stored reports if the SDK is initialized and then starts AnrWatchdog.
 * sendReports parses each listed file, keeps the valid reports, sorts them and sends at most five,
 * and its callback deletes reports only after a successful response. Every entry point does
 * nothing while CrashShield marks this object as crashing, and hands any throwable to CrashShield
 * instead of letting it propagate.
 */
package app.anr

import app.anr.report.AnrFileUtils
import app.anr.report.AnrReport
import app.crash.CrashShield
import app.feature.FeatureManager
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    private val enabled = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun enable() {
        if (!CrashShield.isObjectCrashing(AnrReporter::class.java)) {
            try {
                // getAndSet returns the previous value, so the first call sees false and continues
                // while every later call sees true and returns; with @Synchronized this keeps the
                // watchdog from being scheduled more than once.
                if (enabled.getAndSet(true)) {
                    return
                }
                if (FacebookSdk.isInitialized()) {
                    sendReports()
                }
                AnrWatchdog.start()
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, AnrReporter::class.java)
            }

        }
    }

    @JvmStatic
    fun sendReports() {
        if (!CrashShield.isObjectCrashing(AnrReporter::class.java)) {
            try {
                if (FeatureManager.isAnrReportingDisabled()) {
                    return
                }
                val anrFiles = AnrFileUtils.listAnrFiles()
                val reports =
                    ArrayList<AnrReport>(anrFiles.size)
                val iterator: Iterator<*> = anrFiles.iterator()

                while (iterator.hasNext()) {
                    val anrFile = iterator.next() as File
                    reports.add(AnrReport.parse(anrFile))
                }

                val validReports = reports.filter {
                    val report = it
                    report.isValid()
                }

                // Order comes from AnrReport.compareTo through compareReports; sortedWith is
                // stable, so reports compared as equal, including the 0 returned after a failure,
                // keep their listed order.
                val sortedReports = validReports.sortedWith<AnrReport>(Comparator { o1: AnrReport, o2: AnrReport ->
                    this.compareReports(
                        o1,
                        o2
                    )
                })
                val reportsToSend = JSONArray()
                var i = 0

                // Caps the upload at five: with eight valid reports only indices 0 to 4 are put,
                // and with three reports all three are.
                while (i < sortedReports.size.coerceAtMost(5)) {
                    reportsToSend.put(sortedReports[i])
                    ++i
                }

                AnrFileUtils.sendReports("anr_reports", reportsToSend) { response ->
                    handleUploadResponse(
                        sortedReports,
                        response
                    )
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, AnrReporter::class.java)
            }

        }
    }

    private fun compareReports(o1: AnrReport, o2: AnrReport): Int {
        if (CrashShield.isObjectCrashing(AnrReporter::class.java)) {
            return 0
        } else {
            return try {
                o1.compareTo(o2)
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, AnrReporter::class.java)
                0
            }

        }
    }

    private fun handleUploadResponse(reports: List<AnrReport>, response: GraphResponse) {
        if (!CrashShield.isObjectCrashing(AnrReporter::class.java)) {
            try {
                try {
                    // Deletion needs both no error and a success field of true; a null jsonObject
                    // makes the comparison false, and a missing or non-boolean success field
                    // throws JSONException, which returns without deleting.
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        val iterator: Iterator<*> = reports.iterator()

                        while (iterator.hasNext()) {
                            val report = iterator.next() as AnrReport
                            report.delete()
                        }
                    }
                } catch (e: JSONException) {
                    return
                }

            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, AnrReporter::class.java)
            }

        }
    }
}
