/*
 * Loads a live lecture page into a WebView and tells the page, through query parameters, whether
 * microphone and camera access were granted. `initViews` installs the chrome client and disables
 * caching, then `checkPermissionsAndLoad` takes one of three paths: load at once, launch the
 * system permission request, or show a dialog. Each of these paths that loads the page also
 * registers the JS bridge. Page-level media requests are granted only when their origin matches
 * the scheme, host and port of the extra URL. File chooser requests offer a camera capture next to
 * an image picker, holding the WebView callback and photo URI in fields until the result returns.
 * Orientation flows both ways: bridge events set the requested orientation, and configuration
 * changes call back into the page.
 */
package com.fendavo.ui.k8courses

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.state.ScreenEvent as AppEvent
import app.state.ScreenStateStore as EventDispatcher
import logging.Logger as AppLogger
import com.fendavo.ui.k8courses.WebEvent as PlayerEvent
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveLecturePlayerActivity : LecturePlayerActivity() {

    private val fileChooserRequestCode = 100

    /**
     * Set in `onShowFileChooser` and answered once in `onFileChooserResult`, which then clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Content URI string of the photo file handed to the camera; it stays null when file creation
     * failed, so a camera result then yields a null array.
     */
    private var cameraImageUri: String? = null

    /**
     * Both flags are refreshed from self-checks each time `checkPermissionsAndLoad` runs.
     */
    private var cameraGranted = false
    private var audioGranted = false

    /**
     * The result is a map from permission name to granted flag. Both launchers are registered as
     * fields because AndroidX requires registration before the activity reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(it)
        }

    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFileChooserResult(it)
        }

    companion object {
        /**
         * The URL goes under "extra_url", the same key `extraUrl` reads back.
         */
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, LiveLecturePlayerActivity::class.java)
                .putExtra("extra_url", url)
        }
    }

    /**
     * Exposes a `JsBridge` named "JSBridge" to page scripts and forwards each event it produces to
     * `onBridgeEvent`.
     */
    private fun addJsBridge() {
        binding.webView.addJavascriptInterface(JsBridge {
            onBridgeEvent(it)
        }, "JSBridge")
    }

    private fun onBridgeEvent(event: PlayerEvent) {
        // Only orientation events are acted on; every other event type is ignored.
        when (event) {
            is PlayerEvent.OrientationEvent -> setRequestedFullScreen(event.fullScreen)
            else -> {}
        }
    }

    private fun buildPlayerUrl(url: String, audioGranted: Boolean, cameraGranted: Boolean): String {
        val getUrl = url + (if (url.contains("?")) "&" else "?") + "webview=true"
        val audioPermission = if (audioGranted) "granted" else "denied"
        val cameraPermission = if (cameraGranted) "granted" else "denied"

        return "${getUrl}&webview_mic_permission=$audioPermission&webview_camera_permission=$cameraPermission"
    }

    private fun checkPermissionsAndLoad() {

        audioGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PERMISSION_GRANTED

        cameraGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PERMISSION_GRANTED

        // Both granted: load directly with both flags set.
        return if (audioGranted && cameraGranted) {
            loadUrl(buildPlayerUrl(url = extraUrl, audioGranted = true, cameraGranted = true))
            addJsBridge()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.RECORD_AUDIO
            ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
            )
        } else {
            // A rationale is due for at least one permission, so the dialog decides whether the
            // page loads.
            showPermissionDialog(audioGranted, cameraGranted)

        }
    }

    /**
     * Creates an empty file in the app-specific Pictures directory, named like
     * JPEG_20240101_120000_<random>.jpg by `createTempFile`, which throws IOException on failure.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {

        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    /**
     * Takes the activity explicitly so the anonymous client can reach its private fields and
     * methods.
     */
    private fun createWebChromeClient(activity: LiveLecturePlayerActivity) =
        object : WebChromeClient() {

            override fun onPermissionRequest(request: PermissionRequest) {
                AppLogger.logInfo("LecturePlayer", request.resources.toString())
                // All requested resources are granted together, but only for the player's own
                // origin; requests from any other origin are denied.
                if (activity.isPlayerOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {

                activity.filePathCallback = filePathCallback
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                // Reset first so that a URI from an earlier chooser cannot be returned when this
                // file creation fails.
                activity.cameraImageUri = null
                var photoFile: File? = null
                try {
                    photoFile = activity.createImageFile()

                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    Log.e("WebView", "Image file creation failed", ex)
                }

                // Only when a file exists is the camera told, via EXTRA_OUTPUT, to write the full
                // image to its FileProvider URI. The authority string must match a provider
                // declared for the app.
                photoFile?.let {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        activity,
                        "com.fendavo.fileprovider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    activity.cameraImageUri = photoURI.toString()
                }

                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.setType("image/*")

                // The camera intent is offered as an extra initial choice beside the image picker.
                val intentArray = arrayOf(takePictureIntent)

                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                fileChooserLauncher.launch(chooserIntent)

                // Returning true commits this client to calling `filePathCallback` later, which
                // `onFileChooserResult` does.
                return true
            }
        }

    private fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    private fun isPlayerOrigin(origin: Uri?): Boolean {
        val playerUri = Uri.parse(extraUrl)
        val playerHost = playerUri.host ?: return false
        return origin != null &&
            origin.scheme.equals(playerUri.scheme, ignoreCase = true) &&
            playerHost.equals(origin.host, ignoreCase = true) &&
            origin.port == playerUri.port
    }

    /**
     * Permissions missing from the map count as denied because of the `== true` comparison.
     */
    private fun onPermissionsResult(grantResults: Map<String, Boolean>) {
        // Handle the result of the permission request
        loadUrl(
            buildPlayerUrl(
                url = extraUrl,
                audioGranted = grantResults[Manifest.permission.RECORD_AUDIO] == true,
                cameraGranted = grantResults[Manifest.permission.CAMERA] == true
            )
        )
        addJsBridge()
    }

    /**
     * An OK result uses the picked URI when present and otherwise falls back to the camera URI.
     * Any other result sends null, which WebView treats as cancellation.
     */
    private fun onFileChooserResult(result: ActivityResult) {
        val _results: Array<Uri>?
        // Check that the response is a good one
        if (result.resultCode == Activity.RESULT_OK) {
            // With no data intent, the result most likely came from the camera, which wrote to
            // `cameraImageUri`.
            if (result.data == null) {
                // If there is not data, then we may have taken a photo
                _results = cameraImageUri?.let { arrayOf(Uri.parse(it)) }
            } else {
                val dataUri = result.data!!.data
                if (dataUri != null) {
                    _results = arrayOf(dataUri)
                } else {
                    // If there is not data, then we may have taken a photo
                    _results = cameraImageUri?.let { arrayOf(Uri.parse(it)) }
                }
            }
            filePathCallback?.onReceiveValue(_results)
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        // Cleared so that each chooser callback is answered only once.
        filePathCallback = null
    }

    /**
     * "Grant" opens this app's system settings page and closes the activity. "Cancel" loads the
     * page with the current grant state.
     */
    private fun showPermissionDialog(audioGranted: Boolean, cameraGranted: Boolean) {
        val builder = AlertDialog.Builder(this)

        builder
            .setTitle("Microphone & Camera permission required")
            .setCancelable(false)
            .setMessage("This app needs access to your camera and microphone to function properly. Please consider granting these permissions.")
            .setPositiveButton("Grant") { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    val uri = Uri.fromParts("package", packageName, null)
                    data = uri
                }
                startActivity(intent)
                finish()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                loadUrl(
                    buildPlayerUrl(
                        url = extraUrl,
                        audioGranted = audioGranted,
                        cameraGranted = cameraGranted
                    )
                )
                addJsBridge()
            }

        builder.create().show()
    }

    private fun setRequestedFullScreen(isFullScreen: Boolean) {
        // Landscape when the page reports full screen, otherwise portrait.
        requestedOrientation = if (isFullScreen) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun toggleFullScreenInPlayer(isFullScreen: Boolean) {
        // The boolean is inserted as the literal `true` or `false` into the script, and the
        // script's result string goes to `onJsResult`.
        binding.webView.evaluateJavascript("JSBridge.toggleFullScreenInPlayer($isFullScreen)") {
            onJsResult(it)
        }
    }

    private fun onJsResult(result: String) {
    }

    override fun handleUrl(urlString: String): Boolean {

        // Live-class URLs without a "webview=" marker are reopened in a new instance of this
        // activity, whose `buildPlayerUrl` adds webview=true. Returning false for marked URLs lets
        // the WebView load them itself.
        return if (urlString.contains("/classroom/pw-live-class")) {
            if (!urlString.contains("webview=")) {
                startActivity(createIntent(this, urlString))
                finish()
                return true
            }

            return false
        } else if (urlString.startsWith("https://www.learning-app.example/batches")) {
            // Batch URLs are handed to the app through a published event, and the player closes.
            EventDispatcher.publishEvent(AppEvent.AltPayloadEvent(urlString))
            finish()
            return true
        } else {
            return super.handleUrl(urlString)
        }
    }

    /**
     * Empty string when the intent or the extra is missing.
     */
    protected val extraUrl: String
        get() = intent?.extras?.getString("extra_url") ?: ""

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Keeps the page's full-screen state in step with device orientation; other orientation
        // values are ignored.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                toggleFullScreenInPlayer(false)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                toggleFullScreenInPlayer(true)
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        // The chrome client is installed before any load so that media and file requests from the
        // first page are handled.
        binding.webView.webChromeClient = createWebChromeClient(this)
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        checkPermissionsAndLoad()
    }
}
