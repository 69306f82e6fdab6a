/*
 * Adapts a ParamFunction into a lifecycle Observer and forwards each changed value to that
 * function.
 */
package unnamed

class ObserverFunctionAdapter(private val function: ParamFunction<Any?, Unit>) : androidx.lifecycle.Observer<Any?>, HasFunctionDelegate {
    /**
     * Equality and the hash both depend only on the wrapped function, so two adapters around equal
     * functions count as the same observer.
     */
    override fun equals(p1: Any?): Boolean {
        return p1 is androidx.lifecycle.Observer<*>
                && p1 is HasFunctionDelegate
                && getFunctionDelegate() == (p1 as HasFunctionDelegate).getFunctionDelegate();
    }

    override fun getFunctionDelegate(): ResultMarker<*> {
        return function;
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode();
    }

    override fun onChanged(p1: Any?) {
        function.invoke(p1);
    }
}
