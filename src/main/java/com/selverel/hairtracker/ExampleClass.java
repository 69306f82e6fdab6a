/*
 * Exposes the build flavor constant through a static accessor.
 */
package com.selverel.hairtracker;

class ExampleClass {
    public ExampleClass() {
    }

    public static String getProductFlavor() {
        return BuildConfig.FLAVOR;
    }
}
