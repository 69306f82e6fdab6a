/*
 * Immutable pair of a nullable list of target URLs and one nullable link URL.
 */
package com.api.launch.option.data

/**
 * Data class equality compares the list contents and the link.
 */
data class TalkWriteFloatingInfo  constructor(val targetUrl:ArrayList<String>?,
                                          val linkUrl: String?

)
