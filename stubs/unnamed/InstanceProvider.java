// Stand-in for the ads SDK's injection provider: hands out an instance.
package unnamed;

public interface InstanceProvider {
    Object get();
}
