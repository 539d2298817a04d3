package recycler;

import android.view.View;

import x1.q1_2;

/** A row of an ItemAdapter. */
public class ItemViewHolder extends q1_2 {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
