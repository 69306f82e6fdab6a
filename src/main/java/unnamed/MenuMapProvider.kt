/*
 * Supplies a map from string keys to fragment classes.
 */
package unnamed

import com.minolio.base.presentation.BaseFragment

interface MenuMapProvider {
    fun getMenuMap(): Map<String, Class<out BaseFragment>>
}
