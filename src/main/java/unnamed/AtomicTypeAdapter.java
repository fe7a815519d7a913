/*
 * Wraps a Gson TypeAdapter so that JSON can be read into and written from atomic holders or plain
 * nullable values. The kind, fixed at construction, selects the behaviour of both read and write.
 * The delegate does the element-level conversion. For kinds 0 and 1 it must read a Number and
 * accept a Long on write. For any other kind it handles arbitrary values.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicTypeAdapter extends TypeAdapter {
    public final int kind;
    public final TypeAdapter delegate;

    public AtomicTypeAdapter(TypeAdapter delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // Kind 0 reads an AtomicLong, kind 1 an AtomicLongArray, any other kind a nullable value.
    @Override
    public final Object read(JsonReader reader) throws IOException {
        int index = 0;
        switch (this.kind) {
            case 0:
                // The delegate's result is cast to Number, so a JSON number such as 7 gives
                // AtomicLong(7). A non-numeric result fails with ClassCastException.
                return new AtomicLong(((Number) this.delegate.read(reader)).longValue());
            case 1:
                // Elements are buffered in a list first because the array length is unknown until
                // endArray. For [1,2,3] the list holds three Longs and the AtomicLongArray is
                // sized 3.
                ArrayList arrayList = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    arrayList.add(Long.valueOf(((Number) this.delegate.read(reader)).longValue()));
                }
                reader.endArray();
                int size = arrayList.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(size);
                while (index < size) {
                    atomicLongArray.set(index, ((Long) arrayList.get(index)).longValue());
                    index++;
                }
                return atomicLongArray;
            default:
                Object result;
                // A null token is consumed with nextNull and yields null without calling the
                // delegate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    result = null;
                } else {
                    result = this.delegate.read(reader);
                }
                return result;
        }
    }

    // Writes what read reads back: kind 0 an AtomicLong, kind 1 an AtomicLongArray, any other kind
    // a nullable value.
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                this.delegate.write(writer, Long.valueOf(((AtomicLong) value).get()));
                return;
            case 1:
                AtomicLongArray array = (AtomicLongArray) value;
                writer.beginArray();
                for (int i = 0; i < array.length(); i++) {
                    this.delegate.write(writer, Long.valueOf(array.get(i)));
                }
                writer.endArray();
                return;
            default:
                // Null is written as JSON null here rather than handed to the delegate, which
                // matches the null handling in read.
                if (value == null) {
                    writer.nullValue();
                } else {
                    this.delegate.write(writer, value);
                }
        }
    }
}
