/*
 * Construction makes an IntEventNotifier, keeps no reference to it and ignores both arguments.
 */
package unnamed;

public final class EmptyComponent implements Component {
    public EmptyComponent(ApiKeyInfo apiKeyInfo, ComponentConfig componentConfig) {
        new IntEventNotifier(0);
    }
}
