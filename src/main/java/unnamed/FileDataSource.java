/*
 * Serves bytes from a local file through the BaseDataSource lifecycle. open seeks a read-only
 * RandomAccessFile to the spec's position and works out how many bytes may be read, read hands out
 * at most that many and counts them down, and close releases the file. The transfer callbacks fire
 * as initializing, started, transferred once per successful read, and ended, with ended fired only
 * if open got as far as starting.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class FileDataSource extends BaseDataSource {
    public boolean opened;
    public RandomAccessFile file;
    public Uri uri;
    public long bytesRemaining;

    /**
     * A null path throws NullPointerException, which is not wrapped. When the file is missing and
     * the URI has a query or fragment, the error says so, because getPath leaves those parts out.
     */
    public static RandomAccessFile openFile(Uri uri) throws SourceReadException {
        try {
            return new RandomAccessFile((String) Objects.requireNonNull(uri.getPath()), "r");
        } catch (FileNotFoundException e) {
            if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
                throw new SourceReadException(String.format("uri has query and/or fragment, which are not supported. Did you call Uri.parse() on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s", uri.getPath(), uri.getQuery(), uri.getFragment()), e);
            }
            throw new SourceReadException(e);
        }
    }

    @Override
    public final void close() throws SourceReadException {
        // The finally block clears the file and reports the transfer's end even if closing throws,
        // so a later open starts from a clean state.
        this.uri = null;
        try {
            RandomAccessFile randomAccessFile = this.file;
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        } catch (IOException e) {
            throw new SourceReadException(e);
        } finally {
            this.file = null;
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws SourceReadException {
        try {
            Uri uri = dataSpec.uri;
            long position = dataSpec.position;
            this.uri = uri;
            transferInitializing(dataSpec);
            RandomAccessFile openFile = openFile(uri);
            this.file = openFile;
            openFile.seek(position);
            long length = dataSpec.length;
            // -1 means the length is unset, so the rest of the file from position is used; for
            // example, a 1000-byte file opened at 200 gives 800.
            if (length == -1) {
                length = this.file.length() - position;
            }
            this.bytesRemaining = length;
            // A negative length, such as position 1200 in a 1000-byte file, yields -200 and is
            // rejected without starting the transfer.
            if (length >= 0) {
                this.opened = true;
                transferStarted(dataSpec);
                return this.bytesRemaining;
            }
            throw new SourceReadException();
        } catch (IOException e) {
            throw new SourceReadException(e);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SourceReadException {
        // A zero-length request returns 0 even after the data is used up; -1 is returned only for
        // a nonzero request once bytesRemaining is zero.
        if (length == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1;
        }
        int read;
        try {
            RandomAccessFile randomAccessFile = this.file;
            int sdkVersion = PlatformInfo.apiLevel;
            // min(remaining, length) is no larger than length, so it fits in an int; for example,
            // 5 remaining with length 4096 reads at most 5.
            read = randomAccessFile.read(buffer, offset, (int) Math.min(remaining, length));
        } catch (IOException e) {
            throw new SourceReadException(e);
        }
        // The -1 that RandomAccessFile returns at end of file is passed through without changing
        // the count.
        if (read > 0) {
            this.bytesRemaining -= read;
            bytesTransferred(read);
        }
        return read;
    }

    public FileDataSource(boolean isNetwork) {
        super(isNetwork);
    }
}
