/*
 * Provides a select clause that is chosen once timeMillis has passed. For zero or negative times,
 * registration selects at once. Otherwise it schedules trySelect on the context's delay and
 * disposes the timer when the select completes, so a timeout that loses leaves no task pending.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.RegistrationFunction
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause0Impl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

internal class TimeoutSelectClause(private val timeMillis: Long) {

    private fun register(select: SelectInstance<*>, ignoredParam: Any?) {
        if (timeMillis <= 0) {
            select.selectInRegistrationPhase(Unit)
            return
        }
        val action = Runnable { select.trySelect(this, Unit) }
        select as SelectImplementation<*>
        val context = select.context
        select.disposeOnCompletion(
            context
                .delay
                .invokeOnTimeout(
                    timeMillis,
                    action,
                    context
                )
        )
    }

    /**
     * The clause object is this instance, the same one the scheduled trySelect passes.
     */
    fun getSelectClause(): SelectClause0 =
        SelectClause0Impl(this, TimeoutSelectClause::register as RegistrationFunction)
}
