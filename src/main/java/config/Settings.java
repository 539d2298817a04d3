package config;

/**
 * The Java type-resolution settings a type enhancer is built with.
 */
public interface Settings {
}
