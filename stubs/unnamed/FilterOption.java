// Stand-in for a filter choice of a GPU image library (DispatchRunnable kind 27).
package unnamed;

public interface FilterOption {
    FilterType getFilterType();
}
