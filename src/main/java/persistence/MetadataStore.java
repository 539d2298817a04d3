package persistence;

/**
 * Where session metadata (keys, user id) is kept.
 */
public class MetadataStore {
}
