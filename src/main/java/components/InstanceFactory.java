package components;

/**
 * Makes a component's instance from the other components in the container.
 */
public interface InstanceFactory {
    Object create(ComponentContainer container);
}
