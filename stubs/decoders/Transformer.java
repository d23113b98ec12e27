// Stand-in for Glide's ResourceTranscoder (renamed).
package decoders;

import encoders.DecodeResult;
import resources.LoadedResource;

public interface Transformer {
    LoadedResource transform(LoadedResource resource, DecodeResult options);
}
