package unnamed;

import java.util.concurrent.Callable;

/**
 * Background work as a Callable; kind picks the job. Kind 6: the filter tab's loader, which builds
 * the FilterFragment's filter list and returns it.
 */
public final class IndexedCallable implements Callable {
    public final int kind;
    public final Object target;

    public IndexedCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 6: {
                FilterFragment fragment = (FilterFragment) target;
                fragment.buildFilters();
                return fragment.filters;
            }
            default:
                throw new IllegalStateException("IndexedCallable kind " + kind);
        }
    }
}
