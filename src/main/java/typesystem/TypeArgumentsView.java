package typesystem;

import java.util.Collection;

import typemodel.ArgumentList;

/** The arguments of a type, as a list of their own. */
public class TypeArgumentsView extends ArgumentList {
    public TypeArgumentsView(Collection arguments) {
        super(arguments);
    }
}
