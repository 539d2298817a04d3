/*
 * Marks a flexible type, built from lower and upper bounds, as raw.
 */
package raw;

import types.FlexibleType;
import types.RawType;
import types.SimpleType;

public final class RawTypeImpl extends FlexibleType implements RawType {
    public RawTypeImpl(SimpleType lowerBound, SimpleType upperBound) {
        super(lowerBound, upperBound);
    }
}
