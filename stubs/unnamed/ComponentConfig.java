// Stand-in for a Play services component configuration, handed to EmptyComponent and not read.
package unnamed;

public class ComponentConfig {
}
