package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for GPUImage's filter group (GPUImage is not served here), under the name the
 * callers use: the filters applied one after the other.
 */
public final class FilterChain {
    public final List<Filter> filters = new ArrayList<>();

    public final void add(Filter filter) {
        filters.add(filter);
    }
}
