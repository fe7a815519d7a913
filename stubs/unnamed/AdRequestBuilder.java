// Stand-in for the ads SDK's AdRequest.Builder of banner requests.
package unnamed;

import java.util.ArrayList;

public final class AdRequestBuilder {
    public final ArrayList<String> keywords = new ArrayList<>();
}
