package app.options;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation extends Key {
    /**
     * Must also contribute to cache keys, since it extends Key.
     */
    Resource transform(GlideContext context, Resource resource, int width, int height);
}
