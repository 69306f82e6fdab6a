/*
 * Empty interface with no members, so implementing it adds no behaviour.
 */
package com.minolio.feature.search.data.entity

interface CollectionData {

}
