/*
 * Signals a dependency cycle. The message shows the list's entries in Arrays.toString form, and
 * the list itself is kept in causes.
 */
package app.di;

import androidx.fragment.app.f0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DependencyCycleException extends f0_2 {
    public final List causes;

    public DependencyCycleException(ArrayList arrayList) {
        super("Dependency cycle detected: " + Arrays.toString(arrayList.toArray()));
        this.causes = arrayList;
    }
}
