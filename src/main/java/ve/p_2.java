package ve;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.contains under the name the search boxes call. */
public final class p_2 {
    private p_2() {
    }

    public static boolean H0(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
