/*
 * Joins the holder's component platforms with slashes, for example "A/B".
 */
package unnamed

public fun ComponentPlatformsHolder.getPresentableDescription(): String {
    return componentPlatforms.joinToString("/")
}
