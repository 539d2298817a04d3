package components;

/** Makes a component from the container's other components. */
public interface ComponentFactory {
    Object createComponent(ComponentContainer container);
}
