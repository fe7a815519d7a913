/*
 * Interface of three getters, each returning a different component type.
 */
package unnamed;

public interface ResourceSource
{
    DelegateTarget getVideoSource();

    qn4 getAudioSource();

    zt3 getMetadata();
}
