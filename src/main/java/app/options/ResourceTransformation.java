package app.options;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation extends CacheKey {
    /**
     * Must also contribute to cache keys, since it extends CacheKey.
     */
    Resource transform(GlideContext context, Resource resource, int width, int height);
}
