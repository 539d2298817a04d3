/*
 * Holds one language row's binding and its adapter, and its constructor attaches separate click
 * handling to the whole row and to the radio button. Each is a LanguageSelectHandler wrapped in
 * TransformClickListener, with action 0 for the row and 1 for the button, so both paths select
 * this row's language.
 */
package app.language;

import android.view.View;

import app.databinding.ItemLanguageBinding;
import app.listeners.TransformClickListener;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final ItemLanguageBinding binding;

    public LanguageViewHolder(LanguageAdapter languageAdapter, ItemLanguageBinding binding) {
        super(binding.root);
        this.adapter = languageAdapter;
        this.binding = binding;
        View root = binding.root;
        // The handlers are bound to this holder rather than to a fixed position, so the position
        // is read at click time and stays current after rows are rebound.
        root.setOnClickListener(new TransformClickListener(new LanguageSelectHandler(languageAdapter, this, 0)));
        View btnSelected = binding.btnSelected;
        btnSelected.setOnClickListener(new TransformClickListener(new LanguageSelectHandler(languageAdapter, this, 1)));
    }
}
