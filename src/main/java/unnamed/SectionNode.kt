/*
 * A sealed section tree: leaves carry an index, and groups add child entries.
 */
package unnamed

sealed class SectionNode {
    class LeafNode(val index: HolderInfo.IndexInfo) : SectionNode()
    class GroupNode(val index: HolderInfo.IndexInfo, val children: List<HolderInfo>) : SectionNode()
}
