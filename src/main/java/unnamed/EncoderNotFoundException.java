package unnamed;

import com.bumptech.glide.Registry;

public final class EncoderNotFoundException extends Registry.MissingComponentException {

    /**
     * @param type 3 for a missing source encoder, any other value for a missing result encoder.
     * @param resourceClass The class that no encoder could be found for.
     */
    public EncoderNotFoundException(int type, Class resourceClass) {
        // The result-encoder message suggests registering an encoder or a cache strategy that
        // skips transformed data. The source message only names the class.
        super(type != 3
                ? "Failed to find result encoder for resource class: "
                + resourceClass
                + ", you may need to consider registering a new Encoder"
                + " for the requested type or DiskCacheStrategy.DATA/DiskCacheStrategy.NONE"
                + " if caching your transformed resource is unnecessary."
                : "Failed to find source encoder for data class: " + resourceClass);
    }

    public EncoderNotFoundException(String message) {
        super(message);
    }

}
