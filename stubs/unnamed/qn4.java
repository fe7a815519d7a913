// Stand-in for the ads SDK's (obfuscated) audio source of a resource.
package unnamed;

public interface qn4 {
}
