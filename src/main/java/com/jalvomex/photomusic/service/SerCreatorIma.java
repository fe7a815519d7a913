package com.jalvomex.photomusic.service;

/**
 * The older version's image preparation service, which SerVideoCre waits for. The first commit
 * does not hold it; only the flag SerVideoCre polls exists (set once the frames are written).
 */
public final class SerCreatorIma {
    public static volatile boolean creationDone = false;

    private SerCreatorIma() {
    }
}
