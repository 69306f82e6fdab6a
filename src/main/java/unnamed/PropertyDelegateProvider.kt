/*
 * Lets an implementation create a delegate D per property at declaration.
 */
package unnamed

import kotlin.reflect.KProperty

interface PropertyDelegateProvider<T, D> {
    operator fun provideDelegate(thisRef: T, property: KProperty<*>): D
}
