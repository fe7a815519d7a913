// Stand-in for the ads SDK's (obfuscated) AdRequest.Builder.
package unnamed;

public final class i4 extends m62 {
}
