/*
 * Mutable data holder with one optional customer entry, null by default.
 */
package com.api.launch.setup.data

data class EtcUrlListDiData(
    var customer: CustomerDiData? = null
)
