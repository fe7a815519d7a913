// Stand-in for the ads SDK's (obfuscated) request parcel handed to a native ad loader.
package unnamed;

public final class ld4 {
    public final yc4 data;

    public ld4(yc4 data) {
        this.data = data;
    }
}
