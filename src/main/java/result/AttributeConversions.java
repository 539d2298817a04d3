/*
 * Converts annotations into type attributes by wrapping them in a new TypeAttributes.
 */
package result;

import annotations.Annotations;
import types.TypeAttributes;

public final class AttributeConversions {
    private AttributeConversions() {
    }

    public static TypeAttributes toAttributes(Annotations annotations) {
        return new TypeAttributes(annotations);
    }
}
