/*
 * Pairs an integer format selector with a number held as text, as an immutable value whose
 * equality and hash cover both fields.
 */
package currency.data;

import kotlin.jvm.internal.Intrinsics;

// ============================================
// Data class
// ============================================

public final class FormatNumberData {
    /**
     * Value type compared on both fields. numberFormat is compared with != and number with
     * Intrinsics.areEqual.
     */
    public final int numberFormat;
    public final String number;

    public FormatNumberData(int numberFormat, String number) {
        this.numberFormat = numberFormat;
        this.number = number;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FormatNumberData)) {
            return false;
        }
        FormatNumberData other = (FormatNumberData) o;
        int otherNumberFormat = other.numberFormat;
        if (numberFormat != otherNumberFormat) {
            return false;
        }
        // Intrinsics.areEqual tolerates a null number on either side; the constructor does not
        // check it.
        if (!Intrinsics.areEqual(number, other.number)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The format is scaled by 31 and the string's hash is added: numberFormat 2 with number
        // "1" gives 2*31 + 49 = 111.
        int result = Integer.hashCode(numberFormat) * 31;
        return number.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FormatNumberData(numberFormat=" + numberFormat + ", number=" + number + ")";
    }
}
