// Stand-in for the ads SDK's (obfuscated) AdRequest, built from an i4 builder.
package unnamed;

public final class j4 {
    public final yc4 data;

    public j4(i4 builder) {
        this.data = (yc4) builder.u;
    }
}
