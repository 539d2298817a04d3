package androidx.fragment.app;

/** An unchecked failure: with a message, without one, or of a numbered kind. */
public class f0_2 extends RuntimeException {
    public final int kind;

    public f0_2() {
        this.kind = 0;
    }

    public f0_2(String message) {
        super(message);
        this.kind = 0;
    }

    public f0_2(int kind) {
        this.kind = kind;
    }
}
