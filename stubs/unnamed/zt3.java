// Stand-in for the ads SDK's (obfuscated) metadata of a resource.
package unnamed;

public interface zt3 {
}
