package glidesetup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;

import java.util.List;

public final class RegistryInitializer {

    /**
     * Builds a new Registry and lets each module, then the app's module when there is one, register its components into it.
     */
    public static Registry initialize(Glide glide, List modules, AppGlideModule appModule) {
        Registry registry = new Registry();
        for (Object module : modules) {
            ((GlideModule) module).registerComponents(glide.getContext(), glide, registry);
        }
        if (appModule != null) {
            appModule.registerComponents(glide.getContext(), glide, registry);
        }
        return registry;
    }
}
