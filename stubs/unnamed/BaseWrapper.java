// Stand-in for a library base that holds one wrapped value (unidentified).
package unnamed;

public class BaseWrapper {
    public final WrappedValue value;

    public BaseWrapper(WrappedValue value) {
        this.value = value;
    }
}
