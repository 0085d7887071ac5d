/*
 * Value object for one rollout assignment: rollout and variant ids, a parameter key and value, and
 * a template version. Equality compares all five fields. The hash mixes the same fields in the
 * same order by repeatedly multiplying by 1000003 and XOR-ing in the next field.
 */
package rollouts;

public final class RolloutAssignment extends RolloutBase {
    public final long templateVersion;
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long version) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (!(o instanceof RolloutBase)) {
                return false;
            }
            RolloutAssignment other = (RolloutAssignment) o;
            String otherId = other.rolloutId;
            // Every string field is dereferenced, so both objects need non-null strings; the
            // version compares by value.
            if (!this.rolloutId.equals(otherId) || !variantId.equals(other.variantId) || !parameterKey.equals(other.parameterKey) || !parameterValue.equals(other.parameterValue) || templateVersion != other.templateVersion) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from rolloutId's hash XOR 1000003, then for each later field multiplies by
        // 1000003 and XORs in that field's hash. Int overflow wraps silently.
        int iHashCode = ((((((rolloutId.hashCode() ^ 1000003) * 1000003) ^ variantId.hashCode()) * 1000003) ^ parameterKey.hashCode()) * 1000003) ^ parameterValue.hashCode();
        long version = templateVersion;
        // Folds the 64-bit version into 32 bits by XOR-ing its halves. For example, version 1
        // gives 1, and version 2^32 also gives 1, because the high half is 1 and the low half is
        // 0.
        return (iHashCode * 1000003) ^ ((int) (version ^ (version >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RolloutAssignment{rolloutId=");
        sb.append(rolloutId);
        sb.append(", variantId=");
        sb.append(variantId);
        sb.append(", parameterKey=");
        sb.append(parameterKey);
        sb.append(", parameterValue=");
        sb.append(parameterValue);
        sb.append(", templateVersion=");
        return android.support.v4.media.a.o(sb, this.templateVersion, "}");
    }
}
