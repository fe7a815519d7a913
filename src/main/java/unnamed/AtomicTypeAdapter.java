package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicTypeAdapter extends ValueAdapter {
    public final int kind;
    public final ValueAdapter delegate;

    public AtomicTypeAdapter(ValueAdapter delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // Kind 0 reads an AtomicLong, kind 1 an AtomicLongArray, any other kind a nullable value.
    @Override
    public final Object read(TokenReader reader) {
        int index = 0;
        switch (this.kind) {
            case 0:
                return new AtomicLong(((Number) this.delegate.read(reader)).longValue());
            case 1:
                // The array length is not known until endArray, so elements are collected in a
                // list first.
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
                // A peek of 9 is consumed with nextNull and yields null without calling the
                // delegate.
                if (reader.peek() == 9) {
                    reader.nextNull();
                    result = null;
                } else {
                    result = this.delegate.read(reader);
                }
                return result;
        }
    }
}
