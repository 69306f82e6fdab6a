/*
 * Declares read-only tareaCd and reactPrefix plus a reassignable unitType for implementers.
 */
package com.minolio.feature.search.data.entity

interface ISearchAreaData {
    val tareaCd : String
    val reactPrefix : String
    var unitType : String
}
