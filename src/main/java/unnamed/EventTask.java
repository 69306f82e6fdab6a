/*
 * Runnable that replays a captured event through dispatcher in a fixed order. It calls n with
 * event, then c with timestampMillis unless skipped, then the static rmn.q with event,
 * delayMillis, true and forceFlag, then rmn.r with event and fallbackEvent when enabled.
 */
package unnamed;

public final class EventTask implements Runnable {
    public final pln event;
    public final long timestampMillis;
    public final long delayMillis;
    public final boolean forceFlag;
    public final pln fallbackEvent;
    public final rmn dispatcher;

    public EventTask(rmn dispatcher, pln event, long timestampMillis,
                     long delayMillis, boolean forceFlag, pln fallbackEvent) {
        this.event = event;
        this.timestampMillis = timestampMillis;
        this.delayMillis = delayMillis;
        this.forceFlag = forceFlag;
        this.fallbackEvent = fallbackEvent;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        rmn activityHost = dispatcher;
        activityHost.n(event);
        // c is skipped only when vyn.zza() is true and dispatcher.zze() also reports oxm.zzdf; r
        // below needs both e2o.zza() and oxm.zzbr.
        if (!vyn.zza()
                || !dispatcher.zze().zza(oxm.zzdf)) {
            rmn activityHost2 = dispatcher;
            activityHost2.c(timestampMillis, false);
        }
        rmn activityHost3 = dispatcher;
        rmn.q(activityHost3, event, delayMillis, true, forceFlag);
        if (e2o.zza()
                && dispatcher.zze().zza(oxm.zzbr)) {
            rmn activityHost4 = dispatcher;
            rmn.r(activityHost4, event, fallbackEvent);
        }
    }
}
