package app.options;

import engine.ResourceHolder;

public interface ResourceTransformation extends CacheKey {
    /**
     * Must also contribute to cache keys, since it extends CacheKey.
     */
    ResourceHolder transform(com.bumptech.glide.f_2 context, ResourceHolder resource, int width, int height);
}
