/*
 * Turns the data URI of an incoming Android intent into a DeepLink that says whether the link was
 * recognised, names the target screen and usually carries a ready intent for it. resolveIntent is
 * the entry point: it sends custom-scheme links to resolveCustomScheme, links on the store host to
 * resolveStoreLink and links on the listed web hosts to resolveWebLink. Anything else gets the
 * default unhandled DeepLink. The custom-scheme router takes the feature from the URI host and the
 * sub-target from up to four path segments. withAppMode and toAppModeUrl are separate helpers that
 * add a mode query parameter to a URL.
 */
package deeplink

import app.util.DeepLinkTarget
import com.fendavo.utils.common.PathwayCode as PathwayCoinType
import util.getOrNull
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.allsubjects.AllSubjectsActivity
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.badge.all.AllBadgeActivity
import com.fendavo.ui.commodityfeatures.CommodityFeaturesAndListingActivity
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity
import com.fendavo.ui.introvideo.CommonVideoActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.main.MainDestination
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.profile.frame.all.AllFramesActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import com.fendavo.ui.quizchallenge.home.QuizChallengeHomeActivity
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import com.fendavo.ui.reward.commodity.RewardCommodityDetailActivity
import com.fendavo.ui.reward.pathwaycoininfo.PathwayCoinInfoActivity
import com.fendavo.ui.store.AppStoreActivity
import com.fendavo.ui.story.singlecategory.SingleCategoryStoryActivity
import com.fendavo.ui.streak.all.LearningStreakActivity
import com.fendavo.ui.userapps.UserAppsActivity
import com.fendavo.ui.viewapp.ViewAppActivity
import com.fendavo.ui.webview.WebViewActivity
import com.fendavo.ui.xpdistribution.XpDistributionActivity
import com.fendavo.ui.xpinfo.XpInfoActivity
import android.content.Context
import android.content.Intent
import android.net.Uri

fun withAppMode(uri: Uri): String {
    return uri.buildUpon()
        .appendQueryParameter("mode", "APP")
        .build()
        .toString()
}

/**
 * This is the string form of withAppMode; the URL is parsed first, so the result keeps the
 * original scheme, host and path.
 */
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

/**
 * This is safe to call on a null receiver; it is true only when an intent exists and has a data
 * URI.
 */
fun Intent?.hasData(): Boolean {
    return this != null && this.data != null
}


/**
 * The checks run in a fixed order. A "cjr" scheme is routed by its host as a feature name before
 * any host check, so a matching host never overrides it. The store host is matched under any other
 * scheme. Only after that are the web hosts tried. A missing intent, data URI or scheme, or an
 * unknown host, yields DeepLink() with handled false and nextScreen "UNKNOWN".
 */
fun resolveIntent(context: Context, intent: Intent?): DeepLink {
    if (intent == null || intent.data == null) return DeepLink()

    val data = intent.data ?: return DeepLink()
    val host = data.host
    val scheme = data.scheme ?: return DeepLink()

    if (scheme == "cjr") {
        return resolveCustomScheme(context, data)
    }

    if (host == "apps.brightkids.example") {
        return resolveStoreLink(context, data)
    }

    if (host != null && isAppWebHost(host)) {
        return resolveWebLink(context, data)
    }

    return DeepLink()
}

/**
 * For a custom-scheme link, the host names the feature and the path supplies its arguments. For
 * example, a link with the path /abc/x/y gives segment0 "abc", segment1 "x", segment2 "y" and
 * segment3 null. Each later segment variable is treated as null when the path is too short. A bare
 * "return DeepLink()" inside a branch leaves the whole function with an unhandled result instead
 * of assigning result.
 */
fun resolveCustomScheme(context: Context, data: Uri): DeepLink {
    val featureName = data.host ?: return DeepLink()
    val segments = data.pathSegments
    val segment0 = getOrNull(segments, 0)
    val segment1 = getOrNull(segments, 1)
    val segment2 = getOrNull(segments, 2)
    val segment3 = getOrNull(segments, 3)

    val result: DeepLink = when {
        // A story link needs a category. With a second segment it opens that story inside the
        // category; without one it opens the category alone.
        featureName.equals(DeepLinkTarget.LAUNCH_STORY.label) -> {
            segment0 ?: return DeepLink()
            if (segment1 != null) segment1.let {
                SingleCategoryStoryActivity.createIntentWith(
                    context = context,
                    categoryName = segment0,
                    storyId = segment1
                )
            } else {
                SingleCategoryStoryActivity.createIntent(
                    context = context,
                    categoryName = segment0
                )
            }.let { DeepLink(true, it, segments, "SingleCategoryStoryActivity") }
        }

        // The course sub-cases are tried in order: "all", then "programming", then a path with no
        // third segment, then everything else. For example, /abc/x opens the learning screen for
        // "abc", while /abc/x/y opens the app with "abc" and "y"; segment1 is ignored in both
        // cases.
        featureName.equals(DeepLinkTarget.LAUNCH_COURSE.label) -> {
            segment0 ?: return DeepLink()

            when {
                segment0.equals("all") -> DeepLink(
                    true,
                    AllAppsGamesActivity.createIntent(context),
                    segments,
                    "AllAppsGamesActivity"
                )

                // A programming link needs both the second and fourth segments. For example,
                // /programming/a/b/c passes "a" and "c", and /programming/a/b is rejected as
                // unhandled.
                segment0.equals("programming") -> {
                    if (segment1 == null || segment3 == null) return DeepLink()
                    return DeepLink(
                        true,
                        AllAppsGamesActivity.createLaunchProgrammingTab(
                            context, segment1, segment3
                        ),
                        segments,
                        "AllAppsGamesActivity"
                    )
                }

                segment2 == null -> DeepLink(
                    true,
                    MyLearningActivity.createIntent(context, segment0, false),
                    segments,
                    "MyLearningActivity"
                )

                else -> DeepLink(
                    true,
                    ViewAppActivity.createOpenWithAppIdIntent(
                        context,
                        segment0,
                        segment2
                    ),
                    segments,
                    "ViewAppActivity"
                )
            }
        }

        featureName.equals(DeepLinkTarget.LAUNCH_SUBJECT.label) -> {
            segment0 ?: return DeepLink()

            DeepLink(
                true,
                AllSubjectsActivity.newInstance(context, segment0),
                segments,
                "AllSubjectsActivity"
            )
        }

        // With no path segment this opens the store. "my" opens the user's apps, and any other
        // first segment is passed as the app code to the details screen.
        featureName.equals(DeepLinkTarget.LAUNCH_STORE.label) -> {
            when {
                segment0 == null -> DeepLink(
                    true,
                    AppStoreActivity.newIntent(context = context),
                    segments,
                    "AppDetailsActivity"
                )

                segment0.equals("my") -> DeepLink(
                    true,
                    UserAppsActivity.createIntent(context),
                    segments,
                    "UserAppsActivity"
                )

                else -> DeepLink(
                    true,
                    AppDetailsActivity.createIntent(
                        context = context,
                        code = segment0
                    ),
                    segments,
                    "AppDetailsActivity"
                )
            }
        }

        // Only "all" opens the streak list. Every other value, including a missing segment, opens
        // the coin info screen for the STREAK pathway code.
        featureName.equals(DeepLinkTarget.LAUNCH_STREAK.label) -> {
            when (segment0) {
                "all" -> DeepLink(
                    true,
                    LearningStreakActivity.newIntent(context),
                    data.pathSegments,
                    "LearningStreakActivity"
                )

                else -> DeepLink(
                    true,
                    PathwayCoinInfoActivity.createIntent(
                        context,
                        PathwayCoinType.STREAK.value
                    ),
                    data.pathSegments,
                    "PathwayCoinInfoActivity"
                )
            }

        }

        // As with streaks, only "all" opens the distribution screen. Any other value, or none,
        // opens the XP info screen.
        featureName.equals(DeepLinkTarget.LAUNCH_XP.label) -> {
            when (segment0) {
                "all" -> DeepLink(
                    true,
                    XpDistributionActivity.createUpdatedIntent(context),
                    data.pathSegments,
                    "XpDistributionActivity"
                )

                else -> DeepLink(
                    true,
                    XpInfoActivity.newIntent(context),
                    data.pathSegments,
                    "XpInfoActivity"
                )
            }
        }

        featureName.equals(DeepLinkTarget.LAUNCH_BADGE.label) -> DeepLink(
            true, AllBadgeActivity.createMyBadgesIntent(
                context
            ), data.pathSegments, "AllStarActivity"
        )

        featureName.equals(DeepLinkTarget.LAUNCH_HOME.label) -> DeepLink(
            true,
            MainActivity.createIntent(context),
            data.pathSegments,
            "HomeFragment"
        )

        // "my" opens the main screen on its profile destination. Any other first segment is used
        // as the id for a public profile, and a missing segment leaves the link unhandled.
        featureName.equals(DeepLinkTarget.LAUNCH_PROFILE.label) -> {
            when (segment0) {
                "my" -> DeepLink(
                    true,
                    MainActivity.createIntent(context, MainDestination.ProfileDestination),
                    data.pathSegments,
                    "ProfileFragment"
                )

                null -> return DeepLink()

                else -> DeepLink(
                    true,
                    PublicProfileActivity.createIntent(context, segment0),
                    data.pathSegments,
                    "PublicProfileActivity"
                )
            }
        }

        // The only accepted path starts with "all"; every other first segment, or none, is
        // unhandled.
        featureName.equals(DeepLinkTarget.LAUNCH_ALL_PROFILE_FRAME_PAGE.label) -> {
            val categoryName = segment0 ?: return DeepLink()
            if (!categoryName.equals("all")) return DeepLink()
            return DeepLink(
                true, AllFramesActivity.newIntent(
                    context
                ), data.pathSegments, "AllFramesActivity"
            )
        }

        // This link and the phone verification link are reported as handled but carry a null
        // intent. The caller has nothing to start from intent, and only nextScreen and
        // pathSegments identify the target.
        featureName.equals(DeepLinkTarget.LAUNCH_SUBJECT_CHAPTER.label) -> DeepLink(
            true,
            null,
            data.pathSegments,
            "LessonActivity"
        )

        featureName.equals(DeepLinkTarget.LAUNCH_PHONE_VERIFICATION.label) -> DeepLink(
            true, null, data.pathSegments, "PhoneNumberVerificationActivity"
        )

        // This feature name is recognised here, but it still yields the default unhandled result.
        featureName.equals(DeepLinkTarget.LAUNCH_CERTIFICATE.label) -> DeepLink()

        // "all" opens the quiz home. Any other first segment is passed to the playground as its
        // deep-link argument, and a missing one is unhandled.
        featureName.equals(DeepLinkTarget.LAUNCH_TELRENIA.label) -> {
            when (segment0) {
                "all" -> DeepLink(
                    true,
                    QuizChallengeHomeActivity.newIntent(context),
                    segments,
                    "QuizChallengeHomeActivity"
                )

                null -> DeepLink()

                else -> DeepLink(
                    true,
                    QuizPlaygroundActivity.launchFromDeeplink(context, segment0),
                    segments,
                    "QuizPlaygroundActivity"
                )
            }

        }

        // A missing segment is unhandled. "all" opens the competition list, and any other value is
        // used as the competition id for the detail screen.
        featureName.equals(DeepLinkTarget.LAUNCH_COMPETITION.label) -> {
            when {
                segment0 == null -> DeepLink()

                segment0 == "all" -> DeepLink(
                    true,
                    CompetitionPageActivity.createIntent(
                        context = context
                    ),
                    segments,
                    "CompetitionPageActivity"
                )

                else -> DeepLink(
                    true,
                    CompetitionDetailActivity.createIntent(
                        context = context,
                        competitionId = segment0
                    ),
                    segments,
                    "CompetitionDetailActivity"
                )
            }
        }

        // The commodity code is read from the second segment, and the first segment is not
        // checked. When the second segment is missing, the link still counts as handled and falls
        // back to the main screen. For example, /x/abc opens the reward detail for "abc".
        featureName.equals(DeepLinkTarget.LAUNCH_REWARDS.label) -> {
            val commodityCode = segment1 ?: return DeepLink(
                true,
                MainActivity.createIntent(context),
                segments,
                "ProfileFragment"
            )

            return DeepLink(
                true,
                RewardCommodityDetailActivity.createIntent(context, commodityCode),
                segments,
                "RewardCommodityDetailActivity"
            )
        }

        // For example, /features/abc opens the features screen for "abc", while /video/x/abc plays
        // the sales video for "abc". A "features" link with no second segment, or any other link
        // with no third segment, is unhandled.
        featureName.equals(DeepLinkTarget.LAUNCH_COMMODITY.label) -> {
            val type = segment0
            // Feature links carry the code in the second segment, video links in the third
            val commodityCode = (if (type == "features") {
                segment1
            } else segment2) ?: return DeepLink()

            if (type == "features") {
                DeepLink(
                    true,
                    CommodityFeaturesAndListingActivity.createFeaturesIntent(
                        context,
                        commodityCode
                    ),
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

        // The target comes from the decoded "url" query parameter. With first segment "app" it
        // opens the in-app web view, passing an empty string when the parameter is absent. Any
        // other first segment builds an ACTION_VIEW intent for the URL, and that branch returns
        // unhandled when the parameter is missing.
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
                    Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return DeepLink())),
                    segments,
                    "WebViewActivity"
                )
            }
        }

        // Only "my" is routed here. Any other first segment, and any feature name not matched
        // above, produces a DeepLink with handled false and nextScreen "UNKNOWN".
        featureName.equals(DeepLinkTarget.LAUNCH_ALL_PUBLISHED_APP_PAGE.label) -> when (segment0) {
            "my" -> DeepLink(
                true,
                UserAppsActivity.createIntent(context),
                data.pathSegments,
                "UserAppsActivity"
            )

            else -> DeepLink(false, null)
        }

        else -> DeepLink(false, null)
    }
    return result
}

/**
 * Every URI from the listed web hosts is accepted whatever its path. The full URI string is handed
 * to the main screen, which receives it through deepLinkUriForK8WebView.
 */
fun resolveWebLink(context: Context, data: Uri): DeepLink {
    val intent = MainActivity.createIntent(context, deepLinkUriForK8WebView = data.toString())
    return DeepLink(
        true, intent, data.pathSegments, "K8CoursesFragment"
    )
}


/**
 * The path must have at least two segments and start with "store". The last segment becomes the
 * app code, so /store/abc opens "abc" and /store/x/abc also opens "abc", while a bare /store is
 * unhandled.
 */
fun resolveStoreLink(context: Context, data: Uri): DeepLink {
    val pathSegments = data.pathSegments ?: return DeepLink(false)
    if (pathSegments.size < 2) return DeepLink(false)
    val firstSegment = pathSegments[0]
    val lastSegment = data.lastPathSegment
    if (firstSegment == null || lastSegment == null || firstSegment != "store") {
        return DeepLink(false)
    }

    val intent = AppDetailsActivity.createIntent(
        context=context, code=lastSegment
    )
    return DeepLink(
        handled = true,
        intent = intent,
        pathSegments = pathSegments,
        nextScreen = "AppDetailsActivity"
    )
}
