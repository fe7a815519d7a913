/*
 * SensorEventListener base that ignores accuracy changes and forwards each sensor change to the
 * abstract onSensorEvent.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorListenerBase implements SensorEventListener {
    public abstract void onSensorEvent(SensorEvent sensorEvent);

    /**
     * Final and empty, so subclasses cannot react to accuracy changes.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        onSensorEvent(sensorEvent);
    }
}
