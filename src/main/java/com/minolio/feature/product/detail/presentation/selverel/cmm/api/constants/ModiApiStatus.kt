/*
 * Names the three states a ModiApiResult reports through its status field.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.api.constants

enum class ModiApiStatus {
    SUCCESS,
    ERROR,
    LOADING
}
