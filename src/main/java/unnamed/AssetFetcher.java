/*
 * Opens an asset through the AssetManager in one of two forms chosen by kind: kind 0 gives a
 * ParcelFileDescriptor from openFd, and any other kind gives an InputStream from open.
 * getDataClass, loadResource and close each switch on the same field, so the declared class, the
 * opened object and the cast used when closing stay in step.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher extends AssetPathFetcher {
    /**
     * Fixed at construction; 0 selects the file-descriptor form and any other value selects the
     * stream form.
     */
    public final int kind;

    public AssetFetcher(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ParcelFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void close(Object data)
            throws IOException {
        // close casts according to kind, so it must receive what loadResource returned for the
        // same kind.
        switch (this.kind) {
            case 0:
                ((ParcelFileDescriptor) data).close();
                return;
            default:
                ((InputStream) data).close();
        }
    }

    @Override
    public final Closeable loadResource(AssetManager assetManager, String path)
            throws IOException {
        switch (this.kind) {
            case 0:
                return assetManager.openFd(path).getParcelFileDescriptor();
            default:
                return assetManager.open(path);
        }
    }
}
