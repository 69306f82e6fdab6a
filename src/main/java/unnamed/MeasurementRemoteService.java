/*
 * Declares the calls of a measurement service as an IInterface, so an implementation can be handed
 * across a Binder. Every method declares RemoteException. Sixteen of the twenty-two methods take a
 * zzn argument alongside their own data. The other six take strings, numbers, a zzac or a zzbf
 * with an app ID.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzmy;
import com.google.android.gms.measurement.internal.zznv;

import java.util.List;

public interface MeasurementRemoteService extends IInterface {
    zzal getSessionState(com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    List<zzmy> queryTriggers(com.google.android.gms.measurement.internal.zzn metadata, Bundle bundle) throws RemoteException;

    /**
     * The result is nullable, so callers must check it before iterating.
     */
    @Nullable
    List<zznv> getUserProperties(com.google.android.gms.measurement.internal.zzn metadata, boolean includeAll) throws RemoteException;

    /**
     * origin and name are marked nullable, unlike metadata.
     */
    List<zzac> getConditionalUserProperties(@Nullable String origin, @Nullable String name, com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    /**
     * This variant takes no zzn and identifies its target only through the string arguments, two
     * of which may be null.
     */
    List<zzac> queryConditionalUserProperties(String newEventName, @Nullable String origin, @Nullable String name) throws RemoteException;

    List<zznv> getUserPropertiesByName(String name, @Nullable String origin, @Nullable String key, boolean includeAll) throws RemoteException;

    List<zznv> getUserPropertiesFiltered(@Nullable String origin, @Nullable String name, boolean includeAll, com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    /**
     * callingUid is a long, not an int; name and className may be null, while packageName is not
     * marked nullable.
     */
    void recordTimedEvent(long callingUid, @Nullable String name, @Nullable String className, String packageName) throws RemoteException;

    void setDefaultEventParams(Bundle bundle, com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    void setConditionalUserProperty(zzac conditionalProperty) throws RemoteException;

    void setConditionalUserPropertyFor(zzac conditionalProperty, com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    void logEvent(zzbf event, com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    void logEventByName(zzbf event, String appId, @Nullable String origin) throws RemoteException;

    void setUserProperty(zznv userProperty, com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    /**
     * The byte array is nullable, so callers must handle null as well as an array.
     */
    @Nullable
    byte[] getEventBytes(zzbf event, String appId) throws RemoteException;

    /**
     * The returned string is nullable, so callers must handle a null result.
     */
    @Nullable
    String getAppInstanceId(com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    void beginAdUnitSession(com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    void endAdUnitSession(com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    void initializeService(com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    void uploadBatches(com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    void setMeasurementEnabled(com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;

    void registerAppInfo(com.google.android.gms.measurement.internal.zzn metadata) throws RemoteException;
}
