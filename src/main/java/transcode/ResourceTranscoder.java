package transcode;

import app.options.Options;
import com.bumptech.glide.load.engine.Resource;

/** Turns a decoded resource into the one a request asked for. */
public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
