package enhancement;

/**
 * NullabilityQualifier ordinal to case number: 1 for NULLABLE, 2 for NOT_NULL, 0 otherwise.
 */
public final class WhenMappings {
    public static final int[] $SwitchMap$enhancement$NullabilityQualifier = new int[NullabilityQualifier.values().length];

    static {
        $SwitchMap$enhancement$NullabilityQualifier[NullabilityQualifier.NULLABLE.ordinal()] = 1;
        $SwitchMap$enhancement$NullabilityQualifier[NullabilityQualifier.NOT_NULL.ordinal()] = 2;
    }

    private WhenMappings() {
    }
}
