package types;

import annotations.Annotations;

/**
 * What a type carries besides its constructor and arguments: here, its annotations.
 */
public final class TypeAttributes {
    public final Annotations annotations;

    public TypeAttributes(Annotations annotations) {
        this.annotations = annotations;
    }
}
