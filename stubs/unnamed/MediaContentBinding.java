// Stand-in for the ads SDK's binding of media content to the ad view that shows it.
package unnamed;

public final class MediaContentBinding {
    public Object adView;
}
