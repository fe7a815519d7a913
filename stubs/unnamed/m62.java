// Stand-in for the ads SDK's (obfuscated) base of request builders: u holds the request data.
package unnamed;

public class m62 {
    public Object u = new yc4();
}
