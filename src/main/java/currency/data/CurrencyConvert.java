/*
 * Holds one currency conversion: the base and target codes, their flags, the target's name, the
 * rate and the converted result, all fixed at construction. The constructor refuses null strings.
 * equals compares every field, hashCode combines the same fields in the same order, and toString
 * lists them in declaration order. Two instances built from the same values are therefore
 * interchangeable as map keys or list items.
 */
package currency.data;

import kotlin.jvm.internal.Intrinsics;

// ============================================
// Data class
// ============================================

public final class CurrencyConvert {
    public final String baseCode;
    public final String convertCode;
    public final String baseFlag;
    public final String convertFlag;
    public final String convertName;
    public final double convertRate;
    public final double convertResult;

    public CurrencyConvert(String baseCode, String convertCode, String baseFlag, String convertFlag,
            String convertName, double convertRate, double convertResult) {
        // Each of the five strings is checked before any field is assigned, so a null argument
        // throws and no partly built object escapes; the two doubles need no check.
        Intrinsics.checkNotNullParameter(baseCode, "baseCode");
        Intrinsics.checkNotNullParameter(convertCode, "convertCode");
        Intrinsics.checkNotNullParameter(baseFlag, "baseFlag");
        Intrinsics.checkNotNullParameter(convertFlag, "convertFlag");
        Intrinsics.checkNotNullParameter(convertName, "convertName");
        this.baseCode = baseCode;
        this.convertCode = convertCode;
        this.baseFlag = baseFlag;
        this.convertFlag = convertFlag;
        this.convertName = convertName;
        this.convertRate = convertRate;
        this.convertResult = convertResult;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurrencyConvert)) {
            return false;
        }
        CurrencyConvert other = (CurrencyConvert) o;
        String otherBaseCode = other.baseCode;
        if (!Intrinsics.areEqual(baseCode, otherBaseCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(convertCode, other.convertCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(baseFlag, other.baseFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(convertFlag, other.convertFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(convertName, other.convertName)) {
            return false;
        }
        // Double.compare is used rather than ==, so a NaN rate equals another NaN rate while 0.0
        // and -0.0 count as different; Double.hashCode below keeps the same distinctions, so equal
        // objects keep equal hashes.
        if (Double.compare(convertRate, other.convertRate) != 0) {
            return false;
        }
        return Double.compare(convertResult, other.convertResult) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields enter the hash in the same order that equals checks them, with 31 passed as the
        // multiplier at each step; the two doubles go through Double.hashCode.
        int result = baseCode.hashCode() * 31;
        int withConvertCode = com.google.android.material.datepicker.f_2.f(convertCode, result, 31);
        int withBaseFlag = com.google.android.material.datepicker.f_2.f(baseFlag, withConvertCode, 31);
        int withConvertFlag = com.google.android.material.datepicker.f_2.f(convertFlag, withBaseFlag, 31);
        int withConvertName = com.google.android.material.datepicker.f_2.f(convertName, withConvertFlag, 31);
        int withConvertRate = (Double.hashCode(convertRate) + withConvertName) * 31;
        return Double.hashCode(convertResult) + withConvertRate;
    }

    @Override
    public final String toString() {
        return "CurrencyConvert(baseCode=" + baseCode + ", convertCode=" + convertCode + ", baseFlag=" + baseFlag
                + ", convertFlag=" + convertFlag + ", convertName=" + convertName + ", convertRate=" + convertRate
                + ", convertResult=" + convertResult + ")";
    }
}
