/*
 * Holds an optional, mutable list of site name display items.
 */
package com.api.launch.abcmm

data class SpecificDiData(
	var siteNmDispInfo: ArrayList<SiteNmDispInfoItemDiData>? = null
)
