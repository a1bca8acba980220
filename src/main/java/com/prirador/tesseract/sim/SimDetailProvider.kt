/*
 * Builds a JSON summary of the device's active transport and SIM carriers.
 * getAvailableSimCardDetails reads per-subscription data through SubscriptionManager when
 * READ_PHONE_STATE is granted. Without that permission it uses getDefaultSimCardDetails, which
 * reads a single SIM through TelephonyManager. Both paths share getNetworkType and the same keys:
 * currentTransportType, isSimInserted, isMobileNetworkEnabled and carriers. Flags are stored as
 * the strings "true" and "false", not JSON booleans.
 */
package com.prirador.tesseract.sim

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.ActivityCompat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SimDetailProvider(val context: Context) {

    /**
     * The checks run in order, so a network that reports both WiFi and cellular transports is
     * labelled "WiFi".
     */
    private fun getNetworkType(): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network and missing capabilities give the same "No internet connection"
        // result.
        val network = connectivityManager.activeNetwork ?: return "No internet connection"
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return "No internet connection"
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> "LoWPAN"
            else -> "Unknown"
        }
    }

    /**
     * Permission is checked on every call, so the result can change between calls as the user
     * grants or revokes READ_PHONE_STATE.
     */
    @Throws(JSONException::class)
    fun getAvailableSimCardDetails(): JSONObject {
        val telephoneManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val subscriptionService = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        return if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            getDefaultSimCardDetails()
        } else {
            val finalDetail = JSONObject()
            finalDetail.put("currentTransportType", getNetworkType())
            val subscriptions = subscriptionService.activeSubscriptionInfoList
            // A null or empty subscription list both count as no SIM, and then the carriers key is
            // omitted.
            if (subscriptions != null && subscriptions.isNotEmpty()) {
                finalDetail.put("isSimInserted", "true")
                val carriers = JSONArray()
                subscriptions.forEach { subInfo ->
                    if (subInfo != null) {
                        val carrierName = subInfo.carrierName
                        val simCountryIso = subInfo.countryIso
                        if (Build.VERSION.SDK_INT >= 26) {
                            // This top-level key is rewritten once per subscription with the same
                            // device-wide value, so it appears once whatever the SIM count.
                            finalDetail.put("isMobileNetworkEnabled", telephoneManager.isDataEnabled.toString())
                        }
                        val obj = JSONObject()
                        obj.put("carrierName", carrierName)
                        obj.put("isoCountryCode", simCountryIso)
                        // On API levels below 31 carrier objects hold only the name and ISO
                        // country code, and null MNC or MCC strings are skipped.
                        if (Build.VERSION.SDK_INT >= 31) {
                            subInfo.mncString?.let {
                                obj.put("mobileNetworkCode", it)
                            }

                            subInfo.mccString?.let {
                                obj.put("mobileCountryCode", it)
                            }
                        }
                        carriers.put(obj)
                    }
                }
                finalDetail.put("carriers", carriers)
            } else {
                finalDetail.put("isSimInserted", "false")
            }
            finalDetail
        }
    }

    /**
     * Runs only when READ_PHONE_STATE is missing, and reports at most one carrier. A SIM counts as
     * inserted only in the READY state, so a locked or absent SIM both give "false".
     */
    @SuppressLint("MissingPermission")
    @Throws(JSONException::class)
    private fun getDefaultSimCardDetails(): JSONObject {
        val obj = JSONObject()
        obj.put("currentTransportType", getNetworkType())

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val isSimInserted = telephonyManager.simState == TelephonyManager.SIM_STATE_READY

        if(isSimInserted){
            val carrierName = telephonyManager.networkOperatorName ?: ""
            val simCountryIso = telephonyManager.simCountryIso ?: ""
            val simOperator = telephonyManager.simOperator ?: ""
            if (Build.VERSION.SDK_INT >= 26) {
                obj.put("isMobileNetworkEnabled", telephonyManager.isDataEnabled.toString())
            }
            obj.put("isSimInserted", "true")
            val carriers = JSONArray()
            try {
                val carrier = JSONObject()
                carrier.put("carrierName", carrierName)
                carrier.put("isoCountryCode", simCountryIso)
                // SIM operator is MCC (first 3 digits) followed by MNC
                val mnc = simOperator.substring(3)
                carrier.put("mobileNetworkCode", mnc)
                val mcc = simOperator.substring(0, 3)
                carrier.put("mobileCountryCode", mcc)
                // If simOperator has fewer than 3 characters, substring throws before this line.
                // The partly filled carrier is then dropped, and carriers stays an empty array.
                carriers.put(carrier)
            } catch (e: Exception) {
                Log.d("TESSERACT", "Error while getting default sim state", e)
            }
            obj.put("carriers", carriers)
        } else {
            obj.put("isSimInserted", "false")
        }


        return obj
    }

}
