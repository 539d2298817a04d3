/*
 * Defines the contract for writing an option's key bytes and value into a MessageDigest.
 */
package app.options;

import java.security.MessageDigest;

public interface ByteUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
