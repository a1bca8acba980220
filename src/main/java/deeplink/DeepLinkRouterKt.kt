package deeplink

import app.util.DeepLinkTarget
import util.getOrNull
import com.fendavo.ui.introvideo.CommonVideoActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.main.MainDestination
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import com.fendavo.ui.webview.WebViewActivity
import android.content.Context
import android.content.Intent
import android.net.Uri

fun withAppMode(uri: Uri): String {
    return uri.buildUpon()
        .appendQueryParameter("mode", "APP")
        .build()
        .toString()
}

fun toAppModeUrl(url: String): String {
    return withAppMode(Uri.parse(url))
}

// Web hosts whose links open the courses screen inside the app
fun isAppWebHost(host: String?): Boolean {
    return host in listOf(
        "www.brightkids.example",
        "brightkids.example",
        "www.brightkids-k8-stage.inkquill.example",
        "brightkids-k8-stage.inkquill.example",
        "staging.brightkids.example",
        "www.staging.brightkids.example"
    )
}

fun Intent?.hasData(): Boolean {
    return this != null && this.data != null
}


fun resolveIntent(context: Context, intent: Intent?): DeepLink {
    if (intent == null || intent.data == null) return DeepLink()

    val data = intent.data ?: return DeepLink()
    val host = data.host
    val scheme = data.scheme ?: return DeepLink()

    if (scheme == "cjr") {
        return resolveCustomScheme(context, data)
    }

    if (host != null && isAppWebHost(host)) {
        return resolveWebLink(context, data)
    }

    return DeepLink()
}

fun resolveCustomScheme(context: Context, data: Uri): DeepLink {
    val featureName = data.host ?: return DeepLink()
    val segments = data.pathSegments
    val segment0 = getOrNull(segments, 0)
    val segment1 = getOrNull(segments, 1)
    val segment2 = getOrNull(segments, 2)
    val segment3 = getOrNull(segments, 3)

    val result: DeepLink = when {
        featureName.equals(DeepLinkTarget.LAUNCH_HOME.label) -> DeepLink(
            true,
            MainActivity.createIntent(context),
            data.pathSegments,
            "HomeFragment"
        )

        featureName.equals(DeepLinkTarget.LAUNCH_SUBJECT_CHAPTER.label) -> DeepLink(
            true,
            null,
            data.pathSegments,
            "LessonActivity"
        )

        featureName.equals(DeepLinkTarget.LAUNCH_PHONE_VERIFICATION.label) -> DeepLink(
            true, null, data.pathSegments, "PhoneNumberVerificationActivity"
        )

        featureName.equals(DeepLinkTarget.LAUNCH_CERTIFICATE.label) -> DeepLink()

        featureName.equals(DeepLinkTarget.LAUNCH_TELRENIA.label) -> {
            when (segment0) {
                "all" -> DeepLink()

                null -> DeepLink()

                else -> DeepLink(
                    true,
                    QuizPlaygroundActivity.launchFromDeeplink(context, segment0),
                    segments,
                    "QuizPlaygroundActivity"
                )
            }

        }

        featureName.equals(DeepLinkTarget.LAUNCH_COMMODITY.label) -> {
            val type = segment0
            // Feature links carry the code in the second segment, video links in the third
            val commodityCode = (if (type == "features") {
                segment1
            } else segment2) ?: return DeepLink()

            if (type == "features") {
                DeepLink(
                    true,
                    null,
                    segments,
                    "CommodityFeaturesAndListingActivity"
                )
            } else {
                DeepLink(
                    true,
                    CommonVideoActivity.createVideoIntent(context, "VIEW_SALES_VIDEO", commodityCode),
                    segments,
                    "CommonVideoActivity"
                )
            }
        }

        featureName.equals(DeepLinkTarget.LAUNCH_PRO.label) -> DeepLink(
            true,
            MainActivity.createIntent(context),
            segments,
            "MainActivity"
        )

        featureName.equals(DeepLinkTarget.LAUNCH_WEB_PAGE.label) -> {
            val type = segment0
            val url = data.getQueryParameter("url")

            if (type == "app") {
                DeepLink(
                    true,
                    WebViewActivity.createIntent(context, url ?: ""),
                    segments,
                    "WebViewActivity"
                )
            } else {
                DeepLink(
                    true,
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    segments,
                    "WebViewActivity"
                )
            }
        }

        featureName.equals(DeepLinkTarget.LAUNCH_ALL_PUBLISHED_APP_PAGE.label) -> when (segment0) {
            else -> DeepLink(false, null)
        }

        else -> DeepLink(false, null)
    }
    return result
}

fun resolveWebLink(context: Context, data: Uri): DeepLink {
    val intent = MainActivity.createIntent(context, deepLinkUriForK8WebView = data.toString())
    return DeepLink(
        true, intent, data.pathSegments, "K8CoursesFragment"
    )
}
