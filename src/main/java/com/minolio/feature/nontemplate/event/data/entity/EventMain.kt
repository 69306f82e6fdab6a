/*
 * Bundles a nullable birthdayYn string with three nullable EventGroup sections.
 */
package com.minolio.feature.nontemplate.event.data.entity

data class EventMain (
    val birthdayYn: String?,
    val card: EventGroup?,
    val ongoing: EventGroup?,
    val experience: EventGroup?,
)
