// Stand-in for GPUImage's filter base (the GPU image library is not served): here a filter is a colour
// matrix drawn onto a copy of the bitmap on the CPU.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GpuImageFilter {
    public final ColorMatrix matrix;

    public GpuImageFilter(ColorMatrix matrix) {
        this.matrix = matrix;
    }

    /** A filtered ARGB_8888 copy of source; source is left as it is. */
    public Bitmap apply(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
