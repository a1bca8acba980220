package app.home.model

import app.util.AppActionType
import com.fendavo.data.remote.response.AppInfo
import com.fendavo.data.remote.response.Module

/**
 * velmeVoFound and previousModuleWithoutVelmeVoCompleted default to true. Every other flag
 * defaults to false, and all flags stay mutable.
 */
data class ModuleData(
    val type: AppActionType,
    val module: Module? = null,
    val appInfo: AppInfo? = null,
    var isFirst: Boolean = false,
    var isLast: Boolean = false,
    var isCurrent: Boolean = false,
    var isCompleted: Boolean = false,
    var isExpanded: Boolean = false,
    var isCertificateGenerated: Boolean = false,
    var velmeVoFound: Boolean = true,
    var previousModuleWithoutVelmeVoCompleted: Boolean = true
)
