/*
 * Maps an Android View to a node: if the Compose flag is on and the class name contains
 * AndroidComposeView, it builds a HierarchyNode from the Owner's root LayoutNode, else wraps the
 * view in InteropViewNode.
 */
package unnamed

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner

class ViewToComposeMapper(
    // Captured by the enclosing node but not read here.
    parent: InteropViewNode,
    val viewModel: MobileNode,
    val reporter: Reporter
) : RenderableLambda(1), ParamFunction<View, Any?> {
    override fun invoke(view: View): Any? {
        if (ComposeAvailability.isEnabled.value) {
            val className = view.javaClass.name
            if (className.contains("AndroidComposeView")) {
                val instance = LazyHolder.Companion.Instance
                val owner = view.let { it as? Owner }
                val rootNode: LayoutNode? = owner?.root
                // Also reached when the view isn't an Owner; such views return null, not an
                // interop node.
                if (rootNode == null) {
                    reporter.logger.log(MissingRootMessage(view))
                    return null
                }
                return HierarchyNode(rootNode, viewModel, viewModel.getId(), Offset.Zero)
            }
        }
        return InteropViewNode(view, viewModel)
    }
}
