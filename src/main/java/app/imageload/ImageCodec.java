/*
 * Serves many Glide roles from one class: model-loader factory, encoder, fetcher, decoder,
 * transcoder, bitmap sink, object pool and data rewinder. The public kind field chooses the
 * behaviour wherever a method branches. setDataSource, encode and build switch on it, and
 * PriorityThread reads it to decide what happens to uncaught errors. transcode has a single path
 * that turns a GIF drawable into the bytes of its source data, and several interface methods are
 * empty.
 */
package app.imageload;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import handlers.ByteLoader;
import app.handlers.DispatchHandler;
import handlers.Fetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import handlers.StreamLoader;
import handlers.UrlLoader;
import handlers.WrapperLoader;
import ui.ResourceCallback;

import streams.ByteStreamLoader;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import bitmaps.BitmapSink;
import pools.CharResult;
import pools.ObjectPool;
import pools.PoolItem;
import recycling.RecycledObject;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ImageCodec implements CodecHolder, ModelLoaderFactory, Encoder, Fetcher, ResourceDecoder, ResourceTranscoder, ResourceEncoder, BitmapSink, ObjectPool, CharResult, DataRewinder {
    // Selects which of the combined implementations this instance provides
    public int kind;

    public ImageCodec() {
        // The no-argument form uses kind 17. With it, setDataSource reads AssetFileDescriptor
        // sections and build falls to the default UrlLoader.
        this(17);
    }

    public ImageCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transcode(Resource loadedResource, Options options) {
        byte[] byArray;
        // Reaches through the drawable's state and frame loader to the decoder's raw GIF data. It
        // works on a read-only view so that the decoder's own buffer position is left alone.
        ByteBuffer buffer = ((StandardGifDecoder)((GifDrawable)loadedResource.get()).state.frameLoader.gifDecoder).rawData.asReadOnlyBuffer();
        int flags = ByteBufferUtil.DEFAULT_FLAGS;
        ByteBufferUtil.SafeArray slice = null;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            slice = new ByteBufferUtil.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
        }
        if (slice != null && slice.offset == 0 && slice.length == slice.array.length) {
            byArray = buffer.array();
        } else {
            // The copy is read from position 0 up to the limit whatever the current position is,
            // e.g. a limit of 4096 gives a 4096-byte array. Because it is a separate view, moving
            // its position leaves buffer untouched.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            byArray = new byte[((Buffer)copy).limit()];
            ((Buffer)copy).position(0);
            copy.get(byArray);
        }
        return new BytesResource(byArray);
    }

    @Override
    public final void onStart(PoolItem poolItem) {
    }

    @Override
    public final void recycle(PoolItem poolItem) {
        // Returning an item to the pool just calls release on it; onStart does nothing.
        poolItem.release();
    }

    @Override
    public final void putBitmap(Bitmap bitmap, BitmapPool bitmapPool) {
    }

    @Override
    public final int getEncodeStrategy(Options options) {
        return 1;
    }

    @Override
    public final Object createObject() {
        // Makes a new RecycledObject on every call; no instances are kept here.
        return new RecycledObject();
    }

    @Override
    public final void reset() {
    }

    /**
     * Callers pass an AssetFileDescriptor for kind 17 and a ParcelFileDescriptor for any other
     * kind; the wrong type fails with ClassCastException.
     */
    public final void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object object) {
        switch (this.kind) {
            case 17: {
                object = (AssetFileDescriptor)object;
                // The offset and length limit reading to the asset's section of the underlying
                // file rather than the whole file.
                mediaMetadataRetriever.setDataSource(((AssetFileDescriptor)object).getFileDescriptor(), ((AssetFileDescriptor)object).getStartOffset(), ((AssetFileDescriptor)object).getLength());
                break;
            }
            default: {
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor)object).getFileDescriptor());
            }
        }
    }

    @Override
    public final boolean encode(Object object, File file, Options options) {
        // Stays false unless the write finishes without an IOException, so the caller learns of a
        // failure only through the return value.
        boolean success = false;
        // Kind 5 writes a raw ByteBuffer. Every other kind treats the object as a Resource
        // holding a GIF drawable.
        switch (this.kind) {
            default: {
                GifDrawable drawable = (GifDrawable)((Resource)object).get();
                try {
                    // Writes the whole GIF data from a read-only view; on failure, a warning is
                    // logged only when WARN is loggable for GifEncoder.
                    ByteBufferUtil.writeBuffer(((StandardGifDecoder)drawable.state.frameLoader.gifDecoder).rawData.asReadOnlyBuffer(), file);
                    success = true;
                }
                catch (IOException iOException) {
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", iOException);
                    }
                }
                break;
            }
            case 5: {
                ByteBuffer buffer = (ByteBuffer)object;
                try {
                    // Writes the given buffer to the file; on failure, a debug log appears only
                    // when DEBUG is enabled for ByteBufferEncoder.
                    ByteBufferUtil.writeBuffer(buffer, file);
                    success = true;
                }
                catch (IOException iOException) {
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", iOException);
                    }
                }
                break;
            }
        }
        return success;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory loaderRegistry) {
        // Any kind not listed falls to the default UrlLoader for GlideUrl to InputStream.
        switch (this.kind) {
            default: {
                return new UrlLoader(loaderRegistry.build(GlideUrl.class, InputStream.class), 1);
            }
            // Kinds 3 and 4 build wrapper loaders around a callback or a handler that holds this
            // codec.
            case 3: {
                return new WrapperLoader(0, new ResourceCallback(29, this));
            }
            case 4: {
                return new WrapperLoader(0, new DispatchHandler(0, this));
            }
            // Kinds 10, 11 and 12 each ask the registry for a Uri loader of a different data type
            // and wrap it with a second argument of 0, while the default passes 1.
            case 10: {
                return new UrlLoader(loaderRegistry.build(Uri.class, AssetFileDescriptor.class), 0);
            }
            case 11: {
                return new UrlLoader(loaderRegistry.build(Uri.class, ParcelFileDescriptor.class), 0);
            }
            case 12: {
                return new UrlLoader(loaderRegistry.build(Uri.class, InputStream.class), 0);
            }
            case 13: {
                return new StreamLoader(loaderRegistry.build(GlideUrl.class, InputStream.class));
            }
            case 14: {
                return new ByteStreamLoader(loaderRegistry.build(GlideUrl.class, InputStream.class));
            }
            // Kind 6 is the only kind that leaves the switch, so it alone reaches the ByteLoader
            // return.
            case 6: 
        }
        return new ByteLoader(0);
    }
}
