/*
 * Main reply data: the base special store fields plus a nullable best section.
 */
package com.minolio.feature.specialstore.main.data.entity

import com.minolio.feature.specialstore.abcmm.data.entity.BaseSpecialStoreDiData

data class SpecialStoreMainDiData(val bestItemData: SpecialStoreMainBestDiData?)
	: BaseSpecialStoreDiData()
