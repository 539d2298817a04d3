/*
 * Binds a list of LanguageModel rows into item_language views, showing each model's name, icon and
 * a radio button that is checked and tinted by the model's active flag. View holders route clicks
 * to LanguageSelectHandler, which rewrites the active flags, calls languageListener, sets
 * selectionConfirmed and triggers a full rebind. While showFocusGif is on and no selection has
 * been made, a focus GIF is drawn on one row.
 */
package app.language;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zentetec.currency.converter.R;

import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.databinding.ItemLanguageBinding;
import java.util.Collections;
import android.view.ViewGroup;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    public final Context context;
    /**
     * Starts false and is set true by LanguageSelectHandler on the first tap. Nothing shown here
     * resets it, so once set, the focus GIF stays hidden on every row.
     */
    public boolean selectionConfirmed;
    public final boolean showFocusGif;
    /**
     * Stays empty until the activity assigns a list, so getItemCount returns 0 and no rows bind
     * before then.
     */
    public List<LanguageModel> languages = Collections.emptyList();
    /**
     * The default does nothing and returns Unit, so LanguageSelectHandler can invoke it without a
     * null check even if no listener was set.
     */
    public Function1 languageListener = model -> Unit.INSTANCE;

    public LanguageAdapter(Context context, boolean showFocusGif) {
        this.context = context;
        this.showFocusGif = showFocusGif;
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder languageViewHolder, int i) {
        LanguageViewHolder languageViewHolder2 = (LanguageViewHolder) languageViewHolder;
        LanguageModel languageModel = this.languages.get(i);
        ItemLanguageBinding binding = languageViewHolder2.binding;
        binding.txtName.setText(languageModel.name);
        // The check state and tint follow only the active flag, so a rebind after a selection
        // moves the check to the newly active row.
        if (languageModel.active) {
            binding.btnSelected.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#3C5489")));
            binding.btnSelected.setChecked(true);
        } else {
            binding.btnSelected.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#8D9DA5")));
            binding.btnSelected.setChecked(false);
        }
        LanguageAdapter adapter = languageViewHolder2.adapter;
        ImageView icFocus = binding.icFocus;
        // 8 is View.GONE and 0 is View.VISIBLE. The GIF is hidden on every row when the feature is
        // off or a language has already been picked.
        if (!adapter.showFocusGif || adapter.selectionConfirmed) {
            icFocus.setVisibility(8);
        } else {
            Glide.with(adapter.context).load(R.drawable.gif_focus).into(icFocus);
            // Even after the load, the GIF is visible only on the fourth row, the current language's.
            if (i == 3) {
                icFocus.setVisibility(0);
            } else {
                icFocus.setVisibility(8);
            }
        }
        binding.icLang.setImageResource(languageModel.drawable);
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Views are looked up one at a time, and i always holds the ID being searched. If icLang
        // is missing, for example, the exception below names R.id.icLang rather than an earlier
        // view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
        int i = R.id.btnSelected;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.btnSelected);
        if (radioButton != null) {
            i = R.id.icFocus;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icFocus);
            if (imageView != null) {
                i = R.id.icLang;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icLang);
                if (imageView2 != null) {
                    // The inflated root is cast to RelativeLayout, so the top element of
                    // item_language must be one.
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    i = R.id.txtName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtName);
                    if (textView != null) {
                        return new LanguageViewHolder(this, new ItemLanguageBinding(relativeLayout, radioButton, imageView, imageView2, textView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
