// Stand-in for the PCI beacon SDK, not served by any registry; only the members this app calls.
package com.pci.beacon;

/** A detected beacon; the app only passes it through its listener. */
public class Beacon {
}
