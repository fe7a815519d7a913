/*
 * Runs one of three deferred actions chosen by kind. Two of them forward arg1 and arg2 to a
 * RenderListener on a texture view or a surface view; the third sets an int uniform on a shader
 * program.
 */
package unnamed;

import android.opengl.GLES20;

public final class DispatchRunnable6 implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final int arg1;
    public final int arg2;
    public final Object target;

    /**
     * Parameter order differs from field order: target comes first and kind last.
     */
    public DispatchRunnable6(Object target, int arg1, int arg2, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int arg2 = this.arg2;
        int arg1 = this.arg1;
        Object target = this.target;
        switch (kind) {
            // Kinds 0 and 1 do nothing when the view has no surface listener, and a listener that
            // is not a RenderListener fails the cast.
            case 0:
                RenderTextureView textureView = (RenderTextureView) target;
                SurfaceListener listener = textureView.surfaceListener;
                if (listener != null) {
                    ((RenderListener) listener).onSurfaceChanged(arg1, arg2);
                    return;
                }
                return;
            case 1:
                RenderSurfaceView surfaceView = (RenderSurfaceView) target;
                SurfaceListener surfaceListener = surfaceView.surfaceListener;
                if (surfaceListener != null) {
                    ((RenderListener) surfaceListener).onSurfaceChanged(arg1, arg2);
                    return;
                }
                return;
            // Every kind other than 0 or 1 lands here. The program is made current first because
            // glUniform1i writes the value arg2 to location arg1 of the current program.
            default:
                ((ShaderProgram) target).use();
                GLES20.glUniform1i(arg1, arg2);
                return;
        }
    }
}
