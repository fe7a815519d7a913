/*
 * Turns web view page events into a ResultCallback outcome, and a finished page always reports
 * success. For kind 1, an error on the main frame reports onError with code 1 and the error
 * details, while errors outside the main frame still report success. Every other kind treats any
 * error as success.
 */
package unnamed;

public final class ImageWebViewCallback implements PageFinishListener, WebErrorListener {
    public final int kind;
    public final ResultCallback callback;

    public ImageWebViewCallback(ResultCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // unnamed.PageFinishListener
    public final void onPageFinished() {
        this.callback.onSuccess();
    }

    @Override // unnamed.WebErrorListener
    public final void onReceivedError(String description, int errorCode, String failingUrl, boolean isMainFrameError) {
        int i = this.kind;
        ResultCallback resultCallback = this.callback;
        switch (i) {
            case 1:
                if (!isMainFrameError) {
                    resultCallback.onSuccess();
                    break;
                } else {
                    resultCallback.onError(new WebResourceError(1, "Image Web View failed to load. Error code: " + errorCode + ", Description: " + description + ", Failing URL: " + failingUrl));
                    break;
                }
            default:
                resultCallback.onSuccess();
                break;
        }
    }
}
