/*
 * Immutable event holding a required payload, a required priority and an optional ProductData.
 * Equality and hashing cover all three fields, and a null productData is treated as a value of its
 * own.
 */
package event;

public final class PayloadEvent {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public PayloadEvent(Object payload, Priority priority, ProductData productData) {
        // Payload is checked before priority, so if both are null the message is "Null payload";
        // productData may stay null.
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                this.productData = productData;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PayloadEvent) {
            PayloadEvent payloadEvent = (PayloadEvent) obj;
            Object otherPayload = payloadEvent.payload;
            ProductData otherProductData = payloadEvent.productData;
            if (this.payload.equals(otherPayload) && this.priority.equals(payloadEvent.priority)) {
                ProductData ownProductData = this.productData;
                // Two null productData fields count as equal; a null on one side only makes the
                // events unequal.
                if (ownProductData == null) {
                    if (otherProductData == null) {
                        return true;
                    }
                } else if (ownProductData.equals(otherProductData)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 in int arithmetic, so overflow wraps silently; equal
        // events still get equal hashes because the same steps run on equal fields.
        int hashCode = ((((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData ownProductData = this.productData;
        // A null productData contributes 0 before the final multiplication.
        return (hashCode ^ (ownProductData == null ? 0 : ownProductData.hashCode())) * 1000003;
    }

    @Override
    public final String toString() {
        // The code and eventContext entries always print as null, since this class holds no such
        // fields.
        return "Event{code=" + ((Object) ((Void) null)) + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + ((Object) ((Void) null)) + "}";
    }
}
