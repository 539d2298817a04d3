package androidx.appcompat.widget;

/**
 * One enhanced simple type: c the new type or null, b the positions its subtree took, a whether
 * the change is only for warnings.
 */
public final class a_2 {
    public final Object c;
    public final int b;
    public final boolean a;

    public a_2(Object c, int b, boolean a) {
        this.c = c;
        this.b = b;
        this.a = a;
    }
}
