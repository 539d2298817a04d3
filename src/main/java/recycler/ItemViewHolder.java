package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of an ItemAdapter. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
