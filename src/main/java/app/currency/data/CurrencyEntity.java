/*
 * Holds one Currency row in memory, with equality, hash and text form computed over all six
 * fields. Of the fields, only checkedDate may be null; the other four strings are rejected at
 * construction. checked is the only mutable field, so changing it changes equals and hashCode.
 */
package app.currency.data;

import app.text.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyEntity {
    public final String currencyCode;
    public boolean checked;
    public final String checkedDate;
    public final String currencyName;
    public final String flag;
    public final String region;

    public CurrencyEntity(String currencyCode, String currencyName, String region, String flag, boolean checked, String checkedDate) {
        // Each check throws before any field is assigned, so a half-built entity never exists.
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(currencyName, "currencyName");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(flag, "flag");
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
        this.region = region;
        this.flag = flag;
        this.checked = checked;
        this.checkedDate = checkedDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrencyEntity)) {
            return false;
        }
        CurrencyEntity currencyEntity = (CurrencyEntity) other;
        // Codes are compared first, and a mismatch returns false without checking the rest.
        if (!Intrinsics.areEqual(this.currencyCode, currencyEntity.currencyCode)) {
            return false;
        }

        // Two entities that differ only in checked, or only in a null versus a set checkedDate,
        // are unequal.
        return Intrinsics.areEqual(this.currencyName, currencyEntity.currencyName) && Intrinsics.areEqual(this.region, currencyEntity.region) && Intrinsics.areEqual(this.flag, currencyEntity.flag) && this.checked == currencyEntity.checked && Intrinsics.areEqual(this.checkedDate, currencyEntity.checkedDate);
    }

    @Override
    public final int hashCode() {
        // The hash is built by running each field into a value that is multiplied by 31 between
        // steps, starting from the code's hash.
        int i = this.currencyCode.hashCode() * 31;
        int f = com.google.android.material.datepicker.f_2.f(this.currencyName, i, 31);
        int f1 = com.google.android.material.datepicker.f_2.f(this.region, f, 31);
        int f2 = com.google.android.material.datepicker.f_2.f(this.flag, f1, 31);
        // Boolean.hashCode is 1231 for true and 1237 for false, so flipping checked changes the
        // result.
        int iHashCode = (Boolean.hashCode(this.checked) + f2) * 31;
        String str = this.checkedDate;
        // A null checkedDate adds 0, which matches equals treating two null dates as equal.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Produces text such as CurrencyEntity(currencyCode=..., currencyName=..., region=...,
        // flag=..., checked=true, checkedDate=...), with checkedDate and the closing parenthesis
        // added last.
        return StringBuilderUtils.appendAndBuild(new StringBuilder("CurrencyEntity(currencyCode=").append(this.currencyCode).append(", currencyName=").append(this.currencyName)
                .append(", region=").append(this.region).append(", flag=").append(this.flag).append(", checked=").append(this.checked)
                .append(", checkedDate="), this.checkedDate, ")");
    }
}
