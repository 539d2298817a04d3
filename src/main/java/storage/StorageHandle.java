/*
 * Declares no members, so implementers only take on this type.
 */
package storage;

public interface StorageHandle {
}
