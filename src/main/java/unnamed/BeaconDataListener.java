package unnamed;

import com.pci.beacon.Beacon;

/**
 * Callback that receives a beacon together with its info and data on each update.
 */
public interface BeaconDataListener {
    void beaconDataUpdate(Beacon beacon, BeaconInfo beaconInfo, BeaconData beaconData);
}
