package com.minolio.feature.product.unit.data.entity

/**
 * SSG 멤버십 혜택정보 세트
 */
data class SsgMembershipBenefitSet(val key: String, val ssgMbrspLabelInfo: LabelInfo?)
