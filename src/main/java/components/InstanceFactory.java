package components;

import androidx.appcompat.widget.h3_2;

/**
 * Makes a component's instance from the other components in the container.
 */
public interface InstanceFactory {
    Object create(h3_2 container);
}
