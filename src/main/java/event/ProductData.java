/*
 * Value object for an optional Integer productId. Two instances are equal when both ids are null
 * or both are equal, and the hash follows the same rule.
 */
package event;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            Integer ownProductId = this.productId;
            Integer otherProductId = ((ProductData) obj).productId;
            // Null ids match only each other; comparing a null id with 5 returns false.
            if (ownProductId == null) {
                if (otherProductId == null) {
                    return true;
                }
            } else if (ownProductId.equals(otherProductId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer ownProductId = this.productId;
        // Example: id 5 gives 5 ^ 1000003 = 1000006; a null id gives 0 ^ 1000003 = 1000003.
        return (ownProductId == null ? 0 : ownProductId.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
