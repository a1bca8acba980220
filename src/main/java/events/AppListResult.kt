package events

import com.fendavo.data.remote.response.common.App

/** A loaded list of apps; data is null when nothing was loaded. */
class AppListResult(val data: List<App>?)
