/*
 * Immutable record of one rollout assignment: rollout and variant ids, a parameter key and value,
 * and a template version. equals compares all five fields, and hashCode folds them in the same
 * order, so assignments with equal fields hash alike.
 */
package app.rollout;

public final class RolloutAssignment extends RolloutAssignmentBase {
    public final String rolloutId;

    public final String variantId;

    public final String parameterKey;

    public final String parameterValue;

    public final long templateVersion;

    public RolloutAssignment(
            String rolloutId,
            String variantId,
            String parameterKey,
            String parameterValue,
            long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutAssignmentBase) {
            RolloutAssignmentBase that = (RolloutAssignmentBase) o;
            // The strings are compared by content and the long version by value, and all five must
            // match.
            return this.rolloutId.equals(((RolloutAssignment) that).rolloutId)
                    && this.variantId.equals(((RolloutAssignment) that).variantId)
                    && this.parameterKey.equals(((RolloutAssignment) that).parameterKey)
                    && this.parameterValue.equals(((RolloutAssignment) that).parameterValue)
                    && this.templateVersion == ((RolloutAssignment) that).templateVersion;
        }
        return false;
    }

    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash. The
        // long version is folded to 32 bits by XORing its high half into its low half: for
        // 0x100000002, 1 ^ 0x100000002 = 0x100000003, whose int part is 3.
        return (((((((rolloutId.hashCode() ^ 1000003) * 1000003) ^ variantId.hashCode()) * 1000003)
                ^ parameterKey.hashCode())
                * 1000003)
                ^ parameterValue.hashCode())
                * 1000003
                ^ ((int) (templateVersion >>> 32 ^ templateVersion));
    }

    public String toString() {
        return "RolloutAssignment{"
                + "rolloutId="
                + rolloutId
                + ", variantId="
                + variantId
                + ", parameterKey="
                + parameterKey
                + ", parameterValue="
                + parameterValue
                + ", templateVersion="
                + templateVersion
                + "}";
    }
}
