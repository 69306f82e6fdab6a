// Stand-in for the PCI beacon SDK, not served by any registry; only the members this app calls.
package com.pci.beacon;

/** Marker type the app's beacon client implements; it declares no members. */
public interface C {
}
