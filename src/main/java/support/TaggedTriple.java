package support;

/** Two values under a tag that says what they are. */
public final class TaggedTriple {
    public final int tag;
    public final Object first;
    public final Object second;

    public TaggedTriple(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
