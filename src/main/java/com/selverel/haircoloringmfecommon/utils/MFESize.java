/*
 * A mutable float width and height pair, with equality based on both values.
 */
package com.selverel.haircoloringmfecommon.utils;

public class MFESize {

    public float width;
    public float height;

    public MFESize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public MFESize() {
        this(0, 0);
    }

    public boolean equals(float width, float height) {
        // Exact float comparison: 0.0 equals -0.0, but NaN never matches, so a size holding NaN
        // equals only itself through the identity check.
        return this.width == width && this.height == height;
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o))
            return true;
        else if (o == null || !(o instanceof MFESize))
            return false;
        else {
            MFESize size = (MFESize) o;
            return equals(size.width, size.height);
        }
    }

}
