/*
 * Routes RecyclerView's view-holder creation to a subclass's one-argument factory, ignoring
 * viewType.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose rows are ItemViewHolders, made by onCreateViewHolder(RecyclerView). */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public abstract ItemViewHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, so any other ViewGroup throws ClassCastException.
        return onCreateViewHolder((RecyclerView) parent);
    }
}
