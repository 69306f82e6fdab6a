package com.api.push.data.entity

/**
 * Answer of the push on/off update: pushRcvYn is the setting the server now holds, "Y" or "N".
 */
data class UpdatePushStatusDiData(
    val pushRcvYn: String? = null,
)
