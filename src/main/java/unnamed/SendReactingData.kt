package unnamed

/**
 * Sends the old area log of a click in an area whose path is [reactingDepth]
 * ("depth1|depth2|..."): its first two parts, then [reactingDepth3] (the clicked action). A null
 * or empty path still sends the action alone; see [ReactingLogger.sendReacting].
 */
fun sendReactingData(reactingDepth: String?, reactingDepth3: String?) {
    val depth = ReactingDepthUtil.splitDepth1AndDepth2(reactingDepth)
    ReactingLogger.sendReacting(depth.first, depth.second, reactingDepth3)
}
