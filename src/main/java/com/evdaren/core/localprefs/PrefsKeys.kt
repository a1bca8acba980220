/*
 * Lists preference key names as enum constants, while the prefs classes pass matching string
 * literals directly.
 */
package com.evdaren.core.localprefs

enum class PrefsKeys {
    APP_TEST_KEY,

    access_token,
    refresh_token,
    category_key,

    parent_data,

    parent_email,

    registration_status,

    fcm_token,

    batch_subscription,
    batch_announcement_map,

    child_to_category_id_map,

    fcm_token_posted,

    category_id_to_child_id_map,

    dashboard_info_msg,

    app_update_date
}
