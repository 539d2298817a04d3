/*
 * Shows CurrencyEntity rows in a RecyclerView, leaving diffing to ItemDiffCallback.
 * onCreateViewHolder inflates one row layout, checks that all six child views exist and wraps them
 * in a binding held by a CurrencyViewHolder. onBindViewHolder fills the code, name and flag from
 * the row's entity. It also gives the edit and delete buttons a CurrencyClickListener that passes
 * that entity to the shared CurrencyItemListener.
 */
package evrarel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.currency.converter.R;

import app.currency.data.CurrencyEntity;
import app.databinding.ItemCurrencyWelcomeBinding;
import app.dialog.ItemDiffCallback;
import app.listener.CurrencyItemListener;

/**
 * Adapter for the currency list on the start screen.
 */
public final class CurrencyAdapter extends ListAdapter<CurrencyEntity, RecyclerView.ViewHolder> {

    /**
     * Every row shares this one listener; rows differ only in the entity and kind they pass to it.
     */
    public final CurrencyItemListener clickListener;

    public CurrencyAdapter(CurrencyItemListener clickListener) {
        super(new ItemDiffCallback(2));
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns no other holder type.
        CurrencyViewHolder holder = (CurrencyViewHolder) viewHolder;

        CurrencyEntity data = getCurrentList().get(position);
        CurrencyItemListener clickListener = this.clickListener;

        ItemCurrencyWelcomeBinding binding = holder.binding;
        binding.tvCurrencyCode.setText(data.currencyCode);
        binding.tvCurrencyName.setText(data.currencyName);
        binding.tvCurrencyName.setSelected(true);
        ShapeableImageView imgFlag = (ShapeableImageView) binding.imgFlag;
        Context context = binding.rootView.getContext();
        String flag = data.flag;
        // An empty flag name falls back to flag_unknown; otherwise the drawable is found by name,
        // and getIdentifier gives 0 when no drawable has that name.
        imgFlag.setImageResource(!"".equals(flag)
                ? context.getResources().getIdentifier(flag, "drawable", context.getPackageName())
                : R.drawable.flag_unknown);
        ((ImageView) binding.btnEdit).setOnClickListener(new CurrencyClickListener(clickListener, data, 0));
        ((ImageView) binding.btnDelete).setOnClickListener(new CurrencyClickListener(clickListener, data, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_welcome, parent, false);
        // id always holds the view being looked up, so a failed lookup makes the exception name
        // the first missing view, checked in this order.
        int id = R.id.btnDelete;
        ImageView btnDelete = ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (btnDelete != null) {
            id = R.id.btnEdit;
            ImageView btnEdit = ViewBindings.findChildViewById(view, R.id.btnEdit);
            if (btnEdit != null) {
                id = R.id.img_flag;
                ShapeableImageView imgFlag = ViewBindings.findChildViewById(view, R.id.img_flag);
                if (imgFlag != null) {
                    id = R.id.select_currency_base;
                    LinearLayout selectCurrencyBase = ViewBindings.findChildViewById(view, R.id.select_currency_base);
                    if (selectCurrencyBase != null) {
                        id = R.id.tvCurrencyCode;
                        TextView tvCurrencyCode = ViewBindings.findChildViewById(view, R.id.tvCurrencyCode);
                        if (tvCurrencyCode != null) {
                            id = R.id.tvCurrencyName;
                            TextView tvCurrencyName = ViewBindings.findChildViewById(view, R.id.tvCurrencyName);
                            if (tvCurrencyName != null) {
                                // Requires the layout's root to be a RelativeLayout.
                                ItemCurrencyWelcomeBinding binding = new ItemCurrencyWelcomeBinding((RelativeLayout) view,
                                        btnDelete, btnEdit, imgFlag, selectCurrencyBase, tvCurrencyCode, tvCurrencyName);

                                return new CurrencyViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
