package metadata;

/** A type as class metadata records it. */
public class TypeProto {
}
