/*
 * Bundles a birthdayYn string with four nullable EventGroup sections.
 */
package com.minolio.base.data.entity.common.event

data class EventMain(
	val birthdayYn: String?,
	val card: EventGroup?,
	val ongoing: EventGroup?,
	val experience: EventGroup?,
	val happyChance: EventGroup?
)
