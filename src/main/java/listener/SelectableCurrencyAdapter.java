package listener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A currency list whose rows toggle their checked flag (ItemClickListener's default kind). */
public abstract class SelectableCurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List currencies;
    public CurrencyListener listener;
}
