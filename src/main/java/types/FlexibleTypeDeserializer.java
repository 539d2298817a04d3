package types;

import metadata.TypeProto;

/** Rebuilds a flexible type read from class metadata. */
public interface FlexibleTypeDeserializer {
    KotlinType deserialize(TypeProto proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound);
}
