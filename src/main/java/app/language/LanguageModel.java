/*
 * Holds one selectable language: a display name, the code handed to LocaleHelper on confirm, an
 * icon resource and a mutable active flag. Equality and the hash cover all four fields, including
 * active.
 */
package app.language;

import com.google.android.material.datepicker.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    /**
     * The only field that changes after construction; LanguageSelectHandler flips it so that one
     * row counts as chosen.
     */
    public boolean active = false;
    public final int drawable;
    public final String code;
    public final String name;

    /**
     * Arguments come in the order name, code, icon resource, which differs from the order in which
     * the fields are declared.
     */
    public LanguageModel(String str, String str2, int i) {
        this.name = str;
        this.code = str2;
        this.drawable = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageModel)) {
            return false;
        }
        LanguageModel languageModel = (LanguageModel) obj;
        return Intrinsics.areEqual(this.name, languageModel.name) && Intrinsics.areEqual(this.code, languageModel.code) && this.drawable == languageModel.drawable && this.active == languageModel.active;
    }

    @Override
    public final int hashCode() {
        // The name's hash times 31 is passed with the code to the helper. The drawable and then
        // the active flag are folded in with further multiplications by 31, so toggling active
        // changes the hash.
        int combined = f_2.f(this.code, this.name.hashCode() * 31, 31);
        return Boolean.hashCode(this.active) + ((Integer.hashCode(this.drawable) + combined) * 31);
    }

    @Override
    public final String toString() {
        return "LanguageModel(name=" + this.name + ", code=" + this.code + ", drawable=" + this.drawable
                + ", active=" + this.active + ")";
    }
}
