/*
 * Holds a message's extension values keyed by field descriptor, and writes single values in
 * protobuf wire format through ProtoOutput. Fields keeps its entries sorted by field number.
 * computeElementSize measures a value by writing it, untagged, into a scratch output.
 */
package proto;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import collections.EntrySet;

/**
 * The extension values set on a message, in field-number order, and how each value is written.
 */
public final class ExtensionFieldSet {
    public static final ExtensionFieldSet EMPTY = new ExtensionFieldSet();

    public final Fields fields = new Fields();
    public boolean hasLazyField;

    /**
     * ExtensionField compares by number only, so two descriptors with the same number share a key
     * and the later put replaces the earlier.
     */
    public static final class Fields extends TreeMap<ExtensionField, Object> {
        public Set<Map.Entry<ExtensionField, Object>> entries() {
            return new EntrySet(this);
        }
    }

    public static int computeElementSize(FieldKind kind, Object value) {
        // For INT32 300 the varint is AC 02, so the size is 2. For STRING "hi" it is 1 length byte
        // plus 2, giving 3.
        ProtoOutput output = new ProtoOutput();
        writeElementNoTag(output, kind, value);
        return output.bytes.size();
    }

    public static void writeElement(ProtoOutput output, FieldKind kind, int number, Object value) {
        output.writeTag(number, kind.wireType);
        writeElementNoTag(output, kind, value);
    }

    public static void writeElementNoTag(ProtoOutput output, FieldKind kind, Object value) {
        // The value must match the kind's Java type, or its cast throws ClassCastException.
        switch (kind) {
            case INT32:
                // Sign-extended, so a negative int takes ten bytes.
                output.writeVarint64(((Integer) value).longValue());
                return;
            case INT64:
                output.writeVarint64((Long) value);
                return;
            case BOOL:
                output.writeVarint64(((Boolean) value) ? 1 : 0);
                return;
            case STRING:
                output.writeBytes(((String) value).getBytes(StandardCharsets.UTF_8));
                return;
            // Only MESSAGE reaches here, and it is written as a length-prefixed nested message.
            default:
                output.writeMessageNoTag((ProtoMessage) value);
        }
    }
}
