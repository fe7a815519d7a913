/*
 * Each call to i() reads the current key set from the source and wraps it in a new pv3.
 */
package unnamed;

import java.util.Set;

public final class KeySetProvider implements pf5
{
    public final wf5 keySource;

    public KeySetProvider(final uf5 keySource) {
        this.keySource = keySource;
    }

    @Override
    public final Object i() {
        final Set keys = ((uf5)this.keySource).i();
        return new pv3(keys);
    }
}
