/*
 * Builds the two playback renderers from shared dependencies: a VideoRenderer and a
 * MediaTrackRenderer. Each gets its own FrameProviderFactory over the same context, and both post
 * to mainHandler. A fresh RendererBuilder is configured on each call and marked built after its
 * state check. It gets a default media source factory and load controller when none is set, then
 * is wrapped in the AudioOutput given to the VideoRenderer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class RendererFactory {

    public final RendererDependencies dependencies;

    public RendererFactory(RendererDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public final Renderer[] buildRenderers(Handler mainHandler, RendererListener videoListener,
                                           RendererListener audioListener) {
        RendererDependencies renderersCommon = this.dependencies;
        Context context = renderersCommon.context;
        RendererBuilder rendererBuilder = new RendererBuilder();
        rendererBuilder.context = context;
        rendererBuilder.clock = ClockProvider.SYSTEM_CLOCK;
        rendererBuilder.config = ConstantsHolder.DEFAULT;
        LocalBroadcaster.checkState(!rendererBuilder.built);
        rendererBuilder.built = true;
        if (rendererBuilder.mediaSourceFactory == null) {
            rendererBuilder.mediaSourceFactory = new AdLoaderAdapter(new ProcessingStage[0]);
        }
        if (rendererBuilder.loadControl == null) {
            Context builderContext = (Context) rendererBuilder.context;
            rendererBuilder.loadControl = new LoadController(builderContext);
        }
        AudioOutput renderersExo = new AudioOutput(rendererBuilder);
        VideoRenderer videoRenderer = new VideoRenderer(context, new FrameProviderFactory(context, 6),
                mainHandler, audioListener, renderersExo);
        // The array order is fixed: VideoRenderer at index 0 and MediaTrackRenderer at index 1.
        return new Renderer[] { videoRenderer, new MediaTrackRenderer(renderersCommon.context,
                new FrameProviderFactory(renderersCommon.context, 6), mainHandler, videoListener) };
    }
}
