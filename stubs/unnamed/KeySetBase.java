// Stand-in for Guava's base of a map's key-set view.
package unnamed;

import java.util.AbstractSet;

public abstract class KeySetBase extends AbstractSet {
    public final int kind;

    public KeySetBase(int kind) {
        this.kind = kind;
    }
}
