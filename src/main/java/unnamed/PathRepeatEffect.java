/*
 * Transition path motion that stretches a fixed pattern between a transition's start and end
 * points. The constructor normalises the pattern so it starts at (0, 0) and ends at (1, 0);
 * getPath then scales it by the distance, rotates it by the direction and moves it to the start
 * point.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathRepeatEffect extends androidx.transition.PathMotion {

    public final Path path = new Path();
    public final Matrix matrix = new Matrix();

    public PathRepeatEffect(Path path) {
        float[] posXY = new float[2];

        PathMeasure measure = new PathMeasure(path, false);
        measure.getPosTan(measure.getLength(), posXY, null);
        float x2 = posXY[0];
        float y2 = posXY[1];

        measure.getPosTan(0, posXY, null);
        float x1 = posXY[0];
        float y1 = posXY[1];

        if ((x1 == x2) && (y1 == y2))
            throw new IllegalArgumentException("pattern must not end at the starting point");

        matrix.setTranslate(-x1, -y1);

        float dx = x2-x1;
        float dy = y2-y1;
        // Example: a pattern from (0, 0) to (0, 2) is scaled by 0.5 and rotated by -90 degrees, so
        // its end lands on (1, 0).
        float dd = 1f / (float) Math.sqrt(dx*dx + dy*dy);
        matrix.postScale(dd, dd);

        double rot = -Math.atan2(dy, dx);
        matrix.postRotate((float) Math.toDegrees(rot));

        path.transform(matrix, this.path);
    }

    /**
     * Example: from (10, 10) to (10, 30) the scale is 20 and the rotation 90 degrees, so (1, 0)
     * maps to (10, 30); equal points give scale 0 and collapse the path to one point.
     */
    @Override
    public final Path getPath(float x1, float y1, float x2, float y2) {
        float dx = x2-x1;
        float dy = y2-y1;
        float dd = (float) Math.sqrt(dx*dx + dy*dy);

        double rot = Math.atan2(dy, dx);

        Matrix matrix = this.matrix;
        matrix.setScale(dd, dd);
        matrix.postRotate((float) Math.toDegrees(rot));
        matrix.postTranslate(x1, y1);

        Path p = new Path();
        this.path.transform(matrix, p);

        return p;
    }

}
