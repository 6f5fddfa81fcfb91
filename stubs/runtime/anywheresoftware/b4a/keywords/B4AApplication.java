// Stand-in for the B4A runtime's Application keyword: the app's package data.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/**
 * Reads the package name, version name and label from the application context.
 */
public class B4AApplication {
    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public static String getVersionName() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getLabelName() {
        PackageManager pm = BA.applicationContext.getPackageManager();
        return BA.applicationContext.getApplicationInfo().loadLabel(pm).toString();
    }
}
