package unnamed;

/**
 * The render path of AdjustState: the parameters its renderer draws with.
 */
public final class AdjustPipeline {
    public final RenderParams renderer = new RenderParams();
}
