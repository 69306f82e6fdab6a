/*
 * Exposes two boolean flags, isAdvertisingId and isLat, for implementers to report.
 */
package unnamed;

public interface AdvertisingFlags {
    boolean isAdvertisingId();

    boolean isLat();
}
