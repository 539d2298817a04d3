package components;

import androidx.appcompat.widget.h3_2;

/** Makes a component from the container's other components. */
public interface ComponentFactory {
    Object createComponent(h3_2 container);
}
