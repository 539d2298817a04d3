package holders;

import java.util.List;

/** The annotation names in list; kind tells where the list came from. */
public final class ListBackedHolder implements ListHolder {
    public final List list;
    public final int kind;

    public ListBackedHolder(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean hasAnnotation(String name) {
        return list.contains(name);
    }
}
