/*
 * Holds one BinaryEncoder, created at class load, in a static field.
 */
package model;

import encoding.BinaryEncoder;

public final class PayloadEncoding {
    public static final BinaryEncoder encoder = new BinaryEncoder();
}
