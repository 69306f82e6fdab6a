/*
 * Turns one queued node of a Compose UI tree into a MobileNode for session replay and queues that
 * node's children, so repeated calls to mapNextNode take nodes from the front and add new ones at
 * the back. Interop view nodes go to InteropMapper. Hierarchy nodes are read from their
 * LayoutNode: bounds, modifier list, scroll, graphics-layer alpha, keyboard type, layoutId label
 * and a masking decision. A per-layout list of modifier hashes decides whether the composition
 * entry kept in viewCache for the node can be reused. Each child gets the new node as ancestor,
 * the layout's offset inside its outermost modifier, and the keyboard type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifier
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.node.InteroperableComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.text.input.KeyboardType

import com.amplitude.android.sessionreplay.config.MaskLevel

/**
 * Holds three helpers that are built lazily on first use. The logger and viewCache are shared with
 * them, so ids, entries and privacy settings come from one place for every node mapped.
 */
@InternalComposeUiApi
class ComposeReplayMapper(
    private val logger: EventLogger,
    private val viewCache: ReplayViewCache,
    private val webViewManager: WebViewManager
) {

    /**
     * Cache of modifier hashes per layout, created once and handed to composeContext.
     */
    private val modifierHashCache by lazy {
        LayoutChildCache()
    }

    /**
     * Built only when the first interop view node is dequeued.
     */
    private val interopMapper by lazy {
        InteropMapper(
            logger,
            viewCache,
            webViewManager
        )
    }

    /**
     * Used as the receiver of the with block below, so its members are callable without
     * qualification inside the hierarchy branch.
     */
    private val composeContext by lazy {
        ComposeNodeContext(this.logger, this.viewCache, this.modifierHashCache)
    }

    /**
     * Removes the head of pending, maps it, appends the children it yields and returns the mapped
     * node. It expects at least one pending node.
     */
    fun mapNextNode(pending: NodeQueue): MobileNode {
        val nextNode = pending.removeFirst()
        val (current, children) = when (nextNode) {
            is InteropViewNode -> this.interopMapper.buildNode(nextNode)
            is HierarchyNode -> {
                with(composeContext) {
                    val layoutInfo = nextNode.layoutInfo

                    // A layout that is detached, unplaced or 0 pixels wide or high yields
                    // EmptyHierarchy.EMPTY instead of a mapped node.
                    if (!(layoutInfo.isAttached && layoutInfo.isPlaced && layoutInfo.width > 0 && layoutInfo.height > 0)) {
                        EmptyHierarchy.EMPTY
                    } else {

                        // Build Mobile Node
                        val viewId = viewCache.idOf(layoutInfo = layoutInfo, view = null)
                        val ancestor = nextNode.ancestor
                        // The first entry is read as the outermost modifier. Its bounds are the
                        // node's visible rectangle, and layoutBounds is the fallback when there
                        // are no modifiers.
                        val modifierInfo = layoutInfo.getModifierInfo()
                        val layoutBounds = layoutInfo.coordinates.boundsInParent()
                        val modifierBounds =
                            modifierInfo.firstOrNull()?.coordinates?.boundsInParent() ?: layoutBounds

                        // Offset of the layout inside its outermost modifier, handed down to the children
                        val currentOffset = layoutBounds.topLeft - modifierBounds.topLeft

                        // The rectangle is shifted by the offset handed down from the parent, e.g.
                        // modifier top-left (10, 20) plus offset (5, 0) gives left 15, top 20.
                        val actualRectangle =
                            (if (modifierInfo.isNotEmpty()) modifierBounds else layoutBounds).translate(nextNode.offset)
                        // Starts from the ancestor's alpha and is multiplied by each graphics
                        // layer's alpha, so 0.5 under a 0.5 layer gives 0.25.
                        var currentAlpha = ancestor.alpha
                        var colorVal: String? = null

                        var keyboardType: KeyboardType? = null
                        var label: String? = null
                        val toInclude = mutableListOf<ModifierData>()
                        var textString = false
                        var scrollX = 0
                        var scrollY = 0

                        modifierInfo.forEach { info ->
                            val modifier = info.modifier
                            val dataInstance = modifier as? InspectableValue
                            val hash = modifier.hashCode()
                            // Only the first modifier of this type sets colorVal, and later ones
                            // are ignored.
                            if (colorVal == null && modifier is com.amplitude.p0) {
                                colorVal = modifier.a
                            }
                            // Reset for every modifier, so only a graphicsLayer entry contributes
                            // alpha or a layer scope.
                            var layered: GraphicsLayerScope? = null

                            if (dataInstance != null) {
                                // Dispatches on the inspector name. Modifiers with other names are
                                // still recorded below, but they add no data.
                                when (dataInstance.nameFallback) {
                                    "TextStringSimpleElement" -> {
                                        textString = true
                                    }
                                    "CoreTextFieldSemanticsModifier" -> {
                                        val eleIme = (modifier as? CoreTextFieldSemanticsModifier)?.imeOptions
                                        if (eleIme != null) {
                                            keyboardType = eleIme.keyboardType
                                        } else {
                                            logger.logProvider?.warn("Unable to extract ImeOptions from CoreTextFieldSemanticsModifier")
                                        }
                                    }
                                    "graphicsLayer" -> {
                                        // Turns the inspectable properties into a name-to-value
                                        // map, so values can be looked up by property name.
                                        val extractGraphicsLayer = dataInstance.inspectableElements.associate {
                                            it.name to it.value
                                        }
                                        @Suppress("UNCHECKED_CAST")
                                        val blockCall =
                                            extractGraphicsLayer["block"] as? ((GraphicsLayerScope) -> Unit)
                                        // When the layer was built from a lambda, it is run on a
                                        // fresh scope to capture what it sets. Otherwise alpha and
                                        // translations are read directly, with defaults of 1, 0
                                        // and 0.
                                        layered = blockCall?.let { GraphicsLayerScope().also(it) }
                                            ?: GraphicsLayerScope().apply {
                                                alpha = extractGraphicsLayer["alpha"] as? Float ?: 1f
                                                translationX = extractGraphicsLayer["translationX"] as? Float ?: 0f
                                                translationY = extractGraphicsLayer["translationY"] as? Float ?: 0f
                                            }
                                    }
                                    "layoutInScroll", "scroll" -> {
                                        val mapScrollNode = dataInstance.inspectableElements.associate {
                                            it.name to it.value
                                        }
                                        // A missing or non-Boolean isVertical counts as
                                        // horizontal, so the offset goes to scrollX. A missing
                                        // ScrollState leaves both offsets at 0.
                                        val isVertical: Boolean = mapScrollNode["isVertical"] as? Boolean ?: false
                                        val extractedState: Int? = (mapScrollNode["state"] as? ScrollState)?.value
                                        if (extractedState != null) {
                                            if (isVertical) {
                                                scrollY = extractedState
                                            } else {
                                                scrollX = extractedState
                                            }
                                        }
                                    }
                                    "layoutId" -> {
                                        // A non-String layoutId gives null. With several layoutId
                                        // modifiers, the last one wins.
                                        label = dataInstance.valueOverride as? String
                                    }
                                }
                            }

                            // Each modifier is recorded, in modifierInfo order. That order is what
                            // lets the list be paired by position with the modifier node chain
                            // later.
                            toInclude.add(
                                ModifierData(
                                    replayDescriptor = info,
                                    replayIdentifier = hash,
                                    replayModifierLocal = dataInstance,
                                    layoutScope = layered
                                )
                            )
                            layered?.let {
                                currentAlpha *= it.alpha
                            }
                        }

                        // A node without a String layoutId gets the type "unknown".
                        val annotatedLabel = label ?: "unknown"
                        // Without its own value, the node inherits the ancestor's identifier, so
                        // markers such as amp-mask or amp-block apply to the whole subtree.
                        val amplitudeType = colorVal ?: ancestor.identifier

                        // Non-null only for layouts that host an interop view. In that case the
                        // Compose children are not walked.
                        val view = (layoutInfo as? InteroperableComposeUiNode)?.getInteropView()

                        // Width and height come from the rectangle edges and are truncated by
                        // toInt, e.g. left 10.7 and right 40.2 give width 29.
                        val currentVhm = MobileNode(
                            id = viewId,
                            type = annotatedLabel,
                            isLeaf = amplitudeType == "amp-block",
                            continuation = null,
                            x = (actualRectangle.left).toInt(),
                            y = (actualRectangle.top).toInt(),
                            radius = 0f,
                            width = (actualRectangle.right - actualRectangle.left).toInt(),
                            height = (actualRectangle.bottom - actualRectangle.top).toInt(),
                            scroll_x = scrollX,
                            scroll_y = scrollY,
                            color = null,
                            identifier = amplitudeType,
                            continued = false,
                            parentAlpha = ancestor.alpha,
                            alpha = currentAlpha
                        )

                        // The node is attached to its ancestor before its own children are
                        // decided, so leaves and interop hosts are linked too.
                        ancestor.addChild(currentVhm)

                        // amp-block makes the node a leaf: nothing under it is queued.
                        if (currentVhm.isLeaf) {
                            currentVhm to emptyList<HierarchyNode>()
                        } else if (view == null) {

                            // Compared with the hashes stored for this layout. Before the first
                            // store the stored list is empty, so only a layout with no modifiers
                            // counts as unchanged.
                            val currentHashes = toInclude.map(ModifierData::replayIdentifier)

                            val cachedEntries = layoutChildCache.hashesByNode.getOrPut(layoutInfo) { emptyList() }

                            val isEqual = cachedEntries == currentHashes

                            if (!isEqual && logger.isEnabled(
                                    LogSink.LogLevel.DEBUG
                                )
                            ) {
                                // Debug output only. It logs once at the first cached position
                                // that is missing or differs from the current list.
                                for (i in cachedEntries.indices) {
                                    if (i >= currentHashes.size || cachedEntries[i] != currentHashes[i]) {
                                        logger.debug("Modifier hash changed for node: $viewId, layoutInfo: $layoutInfo, modifiers: ${modifierInfo.map { it.modifier }} ")
                                        break
                                    }
                                }
                            }
                            // The stored list is replaced only when it changed, and it is then
                            // compared on the next pass.
                            if (!isEqual) {
                                layoutChildCache.hashesByNode[layoutInfo] = currentHashes
                            }

                            // The modifier node chain is internal, so its head is read by reflection
                            val nodeChain = try {
                                // Any reflection failure yields null, which leads to an empty
                                // chain and no draw modifiers.
                                LayoutNodeReflection.nodesField.value?.get(layoutInfo)
                            } catch (e: Throwable) {
                                null
                            }
                            val headNode = if (nodeChain != null) {
                                try {
                                    NodeChainReflection.headField.value?.get(nodeChain) as? Modifier.Node
                                } catch (e: Throwable) {
                                    null
                                }
                            } else {
                                null
                            }

                            // Follows the child links from the head to build the whole modifier
                            // node chain in order.
                            val chain = generateSequence(headNode) {
                                it.child
                            }.toList()

                            var hasDrawNode = false
                            // Pairs modifier data with chain nodes by position. The shorter list
                            // sets the length, so an empty chain gives no pairs and hasDrawNode
                            // stays false.
                            val associatedNodes =
                                toInclude.zip(chain) { modData, node ->
                                    val modNode = ComposeNodeContext.drawModifierOf(node)
                                    if (modNode != null) {
                                        hasDrawNode = true
                                    }
                                    ModifierReplayNode(
                                        modifierData = modData,
                                        replayDraw = modNode
                                    )
                                }

                            // A text field's own keyboard type wins. Otherwise the one inherited
                            // from the parent is kept, so text under a field is treated like the
                            // field.
                            if (keyboardType == null) {
                                keyboardType = nextNode.keyboardType
                            }
                            val config = viewCache.privacyConfig

                            // The explicit amp-unmask and amp-mask markers take priority over the
                            // configured mask level.
                            val shouldUnmask = amplitudeType == "amp-unmask"
                            val shouldMask = amplitudeType == "amp-mask"

                            // Privacy Replay
                            val maskImplied = if (shouldUnmask) false else if (shouldMask) true else {
                                // Medium masks only Phone, Password, NumberPassword or Email
                                // fields that are not plain text. Liberal masks any node with a
                                // keyboard type that is not plain text. AllText masks when there
                                // is a keyboard type or text, so only a node with neither stays
                                // visible. No level means no masking.
                                when (config.maskLevel) {
                                    null -> false
                                    MaskLevel.Medium -> keyboardType?.let {
                                        if (it != KeyboardType.Phone && it != KeyboardType.Password && it != KeyboardType.NumberPassword && it != KeyboardType.Email) {
                                            false
                                        } else {
                                            textString.not()
                                        }
                                    } ?: false
                                    MaskLevel.Liberal -> keyboardType?.let {
                                        textString.not()
                                    } ?: false
                                    MaskLevel.AllText -> {
                                        val annotatedKBType = keyboardType
                                        !(annotatedKBType == null && textString.not())
                                    }
                                }
                            }

                            // A composition entry is built or reused only when at least one paired
                            // modifier node draws.
                            if (hasDrawNode) {
                                val nodeHolder = currentVhm.nodeHolder
                                val compositionKey = currentVhm.compositionKey
                                val width = currentVhm.width
                                val height = currentVhm.height
                                // Carries the geometry, density, direction, paired nodes and
                                // parent alpha needed to replay the drawing. collectAll is the
                                // masking decision.
                                val compositionData = CompositionData(
                                    x = currentVhm.x,
                                    w = width,
                                    h = height,
                                    density = layoutInfo.density,
                                    layoutDirection = layoutInfo.layoutDirection,
                                    ancestorOffset = modifierBounds.topLeft,
                                    nodes = associatedNodes,
                                    currentAlpha = ancestor.alpha,
                                    collectAll = maskImplied
                                )
                                val previousEntry = viewCache
                                    .entries[compositionKey] as? CompositionEntry

                                // The stored entry is reused only when it exists, its size matches
                                // and the modifier hashes did not change. Otherwise a new entry
                                // replaces it under the same key.
                                nodeHolder.entry = if (previousEntry == null || previousEntry.width != width || previousEntry.height != height || isEqual.not()) {
                                    CompositionEntry(
                                        compositions = compositionData,
                                        collection = viewCache.compositionCache
                                    ).also {
                                        viewCache.entries[compositionKey] = it
                                    }
                                } else {
                                    previousEntry
                                }
                            }

                            // Capture Node
                            val zSortedChildren = (layoutInfo as LayoutNode).zSortedChildren
                            // Children are queued in z order. Each one carries this node as
                            // ancestor, the shared context, the offset of the layout inside its
                            // outermost modifier, and the resolved keyboard type.
                            val childNodes = Array(zSortedChildren.size) { index ->
                                HierarchyNode(
                                    zSortedChildren[index],
                                    currentVhm,
                                    nextNode.context,
                                    currentOffset,
                                    keyboardType
                                )
                            }.toList()

                            currentVhm to childNodes
                        } else {
                            // An interop host gets a single child that wraps its view, so
                            // InteropMapper handles it on a later call.
                            currentVhm to listOf(InteropViewNode(view = view, ancestor = currentVhm))
                        }
                    }
                }
            }
        }
        // Children go to the back of the queue, so nodes already waiting are mapped before them.
        pending.addAll(children)
        return current
    }
}
