package recycler;

import androidx.recyclerview.widget.RecyclerView;

import x1.q1_2;
import x1.r0_2;

/** An adapter whose rows are ItemViewHolders, bound and made under their usual names. */
public abstract class ItemAdapter extends r0_2 {
    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    public abstract ItemViewHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public int a() {
        return getItemCount();
    }

    @Override
    public final void d(q1_2 holder, int position) {
        onBindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public final q1_2 e(RecyclerView parent) {
        return onCreateViewHolder(parent);
    }
}
