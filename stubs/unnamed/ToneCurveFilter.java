// Stand-in for a GPU image tone-curve filter (the default branch of DispatchRunnable uploads its curves).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ToneCurveFilter {
    public final int[] curveTexture = new int[]{-1};
    public List redCurve = new ArrayList();
    public List greenCurve = new ArrayList();
    public List blueCurve = new ArrayList();
    public List rgbCurve = new ArrayList();
}
