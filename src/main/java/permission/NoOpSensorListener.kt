/*
 * Sensor listener that ignores every reading and accuracy change; both callbacks just return Unit.
 */
package permission

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

internal class NoOpSensorListener : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) = Unit
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
}
