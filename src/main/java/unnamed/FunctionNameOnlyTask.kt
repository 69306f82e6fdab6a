package unnamed

internal class FunctionNameOnlyTask(
    private val bridgeCall: BridgeCall,
) : Runnable {
    /**
     * Reads the call's function name and performs no other action.
     */
    override fun run() {
        bridgeCall.functionName
    }
}
