/*
 * Models URL test cases as named groups that can be expanded, each holding items with an optional
 * title, description and link.
 */
package com.admin.urltest.entity

import java.util.ArrayList

class UrlTestCase {
    lateinit var groupList: ArrayList<Group>
    inner class Group (
        var shardTestUrlItems: ArrayList<UrlItem>,
        var groupName: String? = null,
        var isExpanded: Boolean = true) {
    }

    inner class UrlItem (
        var title :String? = null,
        var desc :String? = null,
        var link :String? = null
    )
}
