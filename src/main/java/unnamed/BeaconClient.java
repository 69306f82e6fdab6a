/*
 * Public class that implements C but declares no fields or methods itself.
 */
package unnamed;

import com.pci.beacon.C;

public class BeaconClient implements C {
}
