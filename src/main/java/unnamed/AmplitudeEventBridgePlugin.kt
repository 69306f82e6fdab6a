/*
 * Forwards every event that carries user properties to this Amplitude instance's event bridge on
 * the IDENTIFY channel, then returns the event unchanged so processing continues.
 */
package unnamed

class AmplitudeEventBridgePlugin: Plugin {

    override val type: Plugin.Type = Plugin.Type.Before
    override lateinit var amplitude: Amplitude
    private lateinit var eventBridge: ChannelEventBus

    override fun execute(event: BaseEvent): BaseEvent? {
        if (event.userProperties != null) {
            eventBridge.sendEvent(
                Channel.IDENTIFY,
                BridgeEventMapper.toBridgeEvent(event)
            )
        }
        return event
    }

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        // Must run before execute, since eventBridge is lateinit; the bridge is looked up by the
        // instance name.
        eventBridge = BridgeInstanceHolder.getInstance(amplitude.configuration.instanceName).eventBridge
    }
}
