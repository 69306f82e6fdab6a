/*
 * Provides a module visibility check, plus one implementation that treats every declaration as
 * visible from every other.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import org.jetbrains.annotations.NotNull

interface FriendModuleChecker {
    fun isInFriendModule(@NotNull what: DeclarationDescriptor, @NotNull from: DeclarationDescriptor): Boolean

    object AllowAllFriendChecker : FriendModuleChecker {
        /**
         * Both arguments are ignored.
         */
        override fun isInFriendModule(what: DeclarationDescriptor, from: DeclarationDescriptor): Boolean {
            return true
        }
    }
}
