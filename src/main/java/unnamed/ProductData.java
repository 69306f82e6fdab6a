/*
 * Holds a nullable product id and compares by that id alone, so instances work as value keys.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ProductData extends ProductInfo {
    public final Integer productId;

    public ProductData(@Nullable Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ProductInfo) {
            ProductInfo other = (ProductInfo)o;
            Integer ownId = this.productId;
            Integer otherId = other.getProductId();
            boolean same;
            // Null ids match only each other, avoiding a call on null.
            if (ownId == null) {
                if (otherId == null) {
                    same = true;
                } else {
                    same = false;
                }
            } else {
                same = ownId.equals(otherId);
            }

            return same;
        }

        return false;
    }

    @Override
    @Nullable
    public Integer getProductId() {
        return this.productId;
    }

    @Override
    public int hashCode() {
        Integer ownId = this.productId;
        // A null id yields 1000003; id 5 gives 5 ^ 1000003 = 1000006.
        return (ownId == null ? 0 : ownId.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
