/*
 * Pairs the static app data with the app configuration; either part may be null.
 */
package com.minolio.configstatic.data.entity

data class ConfigStaticDiData(
        val appStatic: StaticDiData?,
        val appConfig: ConfigDiData?
)
