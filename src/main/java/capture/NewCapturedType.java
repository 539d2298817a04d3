/*
 * Models a captured type as a simple type with no type arguments, built on a
 * NewCapturedTypeConstructor and carrying its capture status and an optional lower bound.
 */
package capture;

import java.util.Collections;

import typemodel.CapturedTypeMarker;
import types.SimpleType;
import types.TypeAttributes;
import types.UnwrappedType;
import typesystem.CapturedStatus;

/** A type captured from a projection; lowerType is its lower bound, if any. */
public class NewCapturedType extends SimpleType implements CapturedTypeMarker {
    public final CapturedStatus captureStatus;
    public final UnwrappedType lowerType;

    public NewCapturedType(CapturedStatus captureStatus, NewCapturedTypeConstructor constructor, UnwrappedType lowerType,
                           TypeAttributes attributes, boolean nullable) {
        // Captured types take no type arguments, so the list passed up is always empty.
        super(attributes, constructor, Collections.emptyList(), nullable);
        this.captureStatus = captureStatus;
        this.lowerType = lowerType;
    }
}
