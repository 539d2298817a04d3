package enhancement;

/**
 * NullabilityQualifier ordinal to case number: 1 for NULLABLE, 2 for NOT_NULL, 0 otherwise.
 */
public final class WhenMappings {
    public static final int[] $SwitchMap$nd$f_2 = new int[NullabilityQualifier.values().length];

    static {
        $SwitchMap$nd$f_2[NullabilityQualifier.NULLABLE.ordinal()] = 1;
        $SwitchMap$nd$f_2[NullabilityQualifier.NOT_NULL.ordinal()] = 2;
    }

    private WhenMappings() {
    }
}
