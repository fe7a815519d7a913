// Replacement for the MultiDex support library (not served): the VM check is real; on a VM
// with multidex support (every ART VM, and the host JVM) install is never needed.
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashSet;

public final class MultiDexSupport {
    public static final HashSet<File> installedApks = new HashSet<>();
    public static final boolean vmHasMultidex = isVmMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVmMultidexCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        try {
            String[] parts = versionString.split("\\.");
            int major = Integer.parseInt(parts[0].replaceAll("[^0-9].*", ""));
            return major >= 2;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Records the apk; loading secondary dex files is not possible without the library. */
    public static void install(Context context, File sourceApk, File dataDir) {
        synchronized (installedApks) {
            if (installedApks.add(sourceApk)) {
                Log.i("MultiDex", "No secondary dex loading here for " + sourceApk + " (data " + dataDir + ")");
            }
        }
    }
}
