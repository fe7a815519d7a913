/*
 * Static one-line wrappers that pass their arguments straight to Android platform calls:
 * requesting permissions, choosing an audio output, getting services and output devices, and
 * reading the cleartext policy.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.security.NetworkSecurityPolicy;

/**
 * Single-call wrappers around Android platform APIs.
 */
public abstract class PlatformServices {

  /** Intentionally empty. */
  public static void noOp() {
  }

  public static void requestAudioPermissions(Activity activity, String[] permissions) {
    // 12345 is the request code handed back to the activity's onRequestPermissionsResult.
    activity.requestPermissions(permissions, 12345);
  }

  public static void setPreferredOutputDevice(AudioTrack track, AudioDeviceInfo device) {
    track.setPreferredDevice(device);
  }

  public static Object getNotificationService(Context context) {
    return context.getSystemService(NotificationManager.class);
  }

  public static void checkCleartextPermitted(NetworkSecurityPolicy policy) {
    policy.isCleartextTrafficPermitted();
  }

  public static AudioDeviceInfo[] getAudioDevices(AudioManager audioManager) {
    // Only output devices are requested.
    return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
  }
}
