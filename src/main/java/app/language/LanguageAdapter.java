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

import app.invalidation.EmptyTransform;
import app.options.Key;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zentetec.currency.converter.R;

import app.viewbinding.ViewBindings;

import app.bitmap.CenterCrop;
import app.bitmap.CenterInside;
import app.bitmap.DownsampleStrategy;
import app.bitmap.FitCenter;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.request.BaseRequestOptions;
import app.target.ImageTranscoder;
import app.signature.PackageSignatures;
import app.signature.PackageVersionKey;
import app.signature.UiModeKey;

import app.functions.Transform;
import app.util.Util;
import app.databinding.ItemLanguageBinding;
import app.collections.Collections2;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerViewHolder;

/**
 * Language list. languages starts empty, so the list shows nothing until a list is assigned.
 */
public final class LanguageAdapter extends RecyclerAdapter {
    public final Context context;
    public boolean selectionConfirmed;
    public final boolean showFocusGif;
    public List<LanguageModel> languages = Collections2.EMPTY_LIST;
    public Transform languageListener = new EmptyTransform(8);

    public LanguageAdapter(Context context, boolean showFocusGif) {
        this.context = context;
        this.showFocusGif = showFocusGif;
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder languageViewHolder, int i) {
        LanguageViewHolder languageViewHolder2 = (LanguageViewHolder) languageViewHolder;
        LanguageModel languageModel = this.languages.get(i);
        ItemLanguageBinding binding = languageViewHolder2.binding;
        binding.txtName.setText(languageModel.name);
        if (languageModel.active) {
            // The active row gets one tint and a checked radio, the others another tint and
            // unchecked. Rebinding must set both states, because views are reused.
            binding.btnSelected.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#3C5489")));
            binding.btnSelected.setChecked(true);
        } else {
            binding.btnSelected.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#8D9DA5")));
            binding.btnSelected.setChecked(false);
        }
        LanguageAdapter adapter = languageViewHolder2.adapter;
        ImageView icFocus = binding.icFocus;
        // The GIF shows only when enabled and before any selection has been confirmed.
        if (!adapter.showFocusGif || adapter.selectionConfirmed) {
            icFocus.setVisibility(8);
        } else {
            // Loads the focus GIF, signed with the app version and the night-mode bits of the UI mode
            RequestManager requestManager = Glide.with(adapter.context);
            Integer gifResource = R.drawable.gif_focus;
            RequestBuilder requestBuilder = new RequestBuilder(requestManager.a, requestManager, Drawable.class, requestManager.b);
            BaseRequestOptions loaded = requestBuilder.x(gifResource);
            Context builderContext = requestBuilder.V;
            BaseRequestOptions themed = (RequestBuilder) loaded.theme(builderContext.getTheme());
            String packageName = builderContext.getPackageName();
            ConcurrentHashMap keys = PackageSignatures.keys;
            Key key = (Key) keys.get(packageName);
            // The version key is cached per package name. putIfAbsent makes racing threads all use
            // the first key stored.
            if (key == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                    packageInfo = null;
                }
                // If the package info cannot be read, a random UUID stands in. The key then
                // differs on each process start.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                PackageVersionKey versionKey = new PackageVersionKey(version);
                key = (Key) keys.putIfAbsent(packageName, versionKey);
                if (key == null) {
                    key = versionKey;
                }
            }
            // Keeps only the night-mode bits. For example, night yes gives 0x20 and night no gives
            // 0x10, so day and night results are cached apart.
            int uiMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
            RequestBuilder signed = (RequestBuilder) themed.signature(new UiModeKey(uiMode, key));
            // The load into an ImageView must start on the main thread.
            Util.assertMainThread();
            com.bumptech.glide.d_2.g(icFocus);
            // Picks a transformation matching the view's scale type unless one is already set
            BaseRequestOptions transformed;
            if (!BaseRequestOptions.isSet(signed.fields, 2048) && signed.isTransformationAllowed && icFocus.getScaleType() != null) {
                switch (icFocus.getScaleType()) {
                    case CENTER_CROP:
                        // Works on a clone, so the signed builder's own options stay unchanged.
                        transformed = signed.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                        break;
                    case CENTER_INSIDE:
                    case FIT_XY:
                        transformed = signed.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                        transformed.isScaleOnlyOrNoTransform = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        transformed = signed.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                        transformed.isScaleOnlyOrNoTransform = true;
                        break;
                    default:
                        transformed = signed;
                        break;
                }
            } else {
                transformed = signed;
            }
            // This builder was made with Drawable.class, so target kind 1 is chosen. Any
            // non-Bitmap, non-Drawable class throws.
            Class transcodeClass = signed.X;
            ImageTranscoder target;
            if (Bitmap.class.equals(transcodeClass)) {
                target = new ImageTranscoder(icFocus, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new ImageTranscoder(icFocus, 1);
            }
            signed.w(target, transformed);
            // Even after the load, the GIF is visible only for item view type 3.
            if (languageViewHolder2.getItemViewType() == 3) {
                icFocus.setVisibility(0);
            } else {
                icFocus.setVisibility(8);
            }
        }
        binding.icLang.setImageResource(languageModel.drawable);
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(RecyclerView viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
        // i tracks the ID being looked up, so the exception names the first missing view.
        int i = R.id.btnSelected;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.btnSelected);
        if (radioButton != null) {
            i = R.id.icFocus;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icFocus);
            if (imageView != null) {
                i = R.id.icLang;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icLang);
                if (imageView2 != null) {
                    // The layout root must be a RelativeLayout, or this cast throws.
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
