/*
 * Decodes the JSON stored under a remote-config key and returns the entry matching a platform name
 * and env, which default to the running platform and the build's env.
 */
package com.fendavo.util

import com.fendavo.BuildKonfig
import com.fendavo.core.remoteConfig.PriraDorConfig
import com.fendavo.core.remoteConfig.PriraDorEntry
import com.fendavo.core.remoteConfig.RemoteConfigKeys
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.platform.Platform
import com.fendavo.platform.platform as currentPlatform
import kotlinx.serialization.json.Json

fun getPriraDorConfig(remoteConfigRepository: RemoteConfigRepository,
                     key: RemoteConfigKeys<String> = RemoteConfigKeys.JsonKeys.PRIRADOR_CONFIG,
                     platform: Platform = currentPlatform,
                     env: String = BuildKonfig.ENV): PriraDorEntry?{
    val jsonStr = remoteConfigRepository.getValue(key)
    // With no value for the key (nothing fetched, no default) there is no entry.
    if (jsonStr.isBlank()) return null
    // Unknown JSON fields are skipped instead of failing the decode.
    val json = Json { ignoreUnknownKeys = true }
    // Malformed JSON is not caught here, so the decoding exception reaches the caller.
    val data = json.decodeFromString(PriraDorConfig.serializer(), jsonStr)
    // With duplicate matches the first wins; no match gives null.
    return data.configs.find { it.platform == platform.name && it.env == env }
}
