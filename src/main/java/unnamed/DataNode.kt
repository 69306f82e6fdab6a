/*
 * A tree node with a name, an optional id, a level label and its direct children. The setters
 * return the node itself so a tree can be built with chained calls.
 */
package unnamed

import java.util.ArrayList

class DataNode(dataName: String) {
    var dataName: String
        get() = if(null == field) "" else field
    /** 主键id */
    private var dataId: String? = null
    /** 当前数据集是第几层级 */
    var dataLevel = ""
        get() = if(null == field) "" else field
        set(value) { field = value }
    /** 每个节点直属下层数据的集合 */
    var dataChildList: ArrayList<DataNode>? = null

    init {
        this.dataName = dataName
    }

    /**
     * A missing id reads back as an empty string rather than null.
     */
    fun getDataId(): String {
        return dataId?: ""
    }

    fun setDataId(dataId: String?): DataNode {
        this.dataId = dataId
        return this
    }

    fun setDataChildList(dataChildList: ArrayList<DataNode>?): DataNode {
        this.dataChildList = dataChildList
        return this
    }

    fun setDataLevel(dataLevel: String?): DataNode {
        this.dataLevel = dataLevel?:""
        return this
    }
}
