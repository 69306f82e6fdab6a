/*
 * Exposes one boolean flag built in a static field with key and default true; zza always returns
 * true, while zzb unboxes whatever fixHealthMonitorStackTrace.zza() yields.
 */
package unnamed;

public final class FixHealthMonitorFlags implements rzn {
    @Override
    public final boolean zza() {
        return true;
    }

    public static final hin<Boolean> fixHealthMonitorStackTrace = new win(bin.zza("com.google.android.gms.measurement")).zzb().zza().zza("measurement.fix_health_monitor_stack_trace", true);

    @Override
    public final boolean zzb() {
        return fixHealthMonitorStackTrace.zza().booleanValue();
    }
}
