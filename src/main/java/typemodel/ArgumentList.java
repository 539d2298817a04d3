package typemodel;

import java.util.ArrayList;
import java.util.Collection;

/** Type arguments gathered into a list of their own. */
public class ArgumentList extends ArrayList implements TypeArgumentListMarker {
    public ArgumentList(Collection arguments) {
        super(arguments);
    }
}
