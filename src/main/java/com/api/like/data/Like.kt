/*
 * Holds lists of liked identifier strings, one list per kind, which Gson fills from JSON; every
 * list stays null when its key is absent.
 */
package com.api.like.data

class Like : java.io.Serializable{
    /**
     * Gson reads the JSON key itemClipList into this field, while fields without SerializedName
     * keep their own names as keys.
     */
    @com.google.gson.annotations.SerializedName("itemClipList")
    var itemLikeList: ArrayList<String>? = null

    @com.google.gson.annotations.SerializedName("dispCtgClipList")
    var dispCtgLikeList: ArrayList<String>? = null

    @com.google.gson.annotations.SerializedName("brandClipList")
    var brandLikeList: ArrayList<String>? = null

    var postClipList: ArrayList<String>? = null

    var eventList: ArrayList<String>? = null

    var lifeMagazineList: ArrayList<String>? = null

    var dispCmptList: ArrayList<String>? = null
}
