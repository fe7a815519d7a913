/*
 * Value key pairing an int with a boolean, equal only when both fields match.
 */
package unnamed;

public final class PageKey {
    public final int value;
    public final boolean flag;

    public PageKey(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PageKey key = (PageKey) o;
        return this.value == key.value && this.flag == key.flag;
    }

    @Override
    public final int hashCode() {
        // 31 times value plus 1 for true, so (3, true) hashes to 94 and (3, false) to 93.
        return 31 * this.value + (flag ? 1 : 0);
    }
}
