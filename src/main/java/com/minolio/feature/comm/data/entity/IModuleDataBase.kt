/*
 * Implementers expose read-only reactPrefix and tareaCd, but unitType stays reassignable.
 */
package com.minolio.feature.comm.data.entity

interface IModuleDataBase {
    val reactPrefix: String
    val tareaCd: String
    var unitType: String
}
