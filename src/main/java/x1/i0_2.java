package x1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * ListAdapter under the names the start screen's adapter uses: c.f is the list shown, d() binds a
 * row, e() makes one for the RecyclerView.
 */
public abstract class i0_2 extends ListAdapter<Object, q1_2> {
    public final Current c = new Current();

    protected i0_2(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    public abstract void d(q1_2 holder, int position);

    public abstract q1_2 e(RecyclerView parent);

    @Override
    public final void onBindViewHolder(q1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final q1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent);
    }

    @Override
    public void onCurrentListChanged(List<Object> previousList, List<Object> currentList) {
        c.f = currentList;
    }

    public static final class Current {
        public List<Object> f = Collections.emptyList();
    }
}
