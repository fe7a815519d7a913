// Stand-in for the ads SDK's extra request settings (publisher privacy treatment).
package unnamed;

public final class RequestExtras {
    public final int privacyTreatment;

    public RequestExtras(int privacyTreatment) {
        this.privacyTreatment = privacyTreatment;
    }
}
