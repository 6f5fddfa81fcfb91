// Stand-in for the B4A RuntimePermissions library object: check / request dangerous permissions, safe external folder.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

import java.io.File;

public class RuntimePermissions {
    public boolean Check(String Permission) {
        return BA.applicationContext.checkSelfPermission(Permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A granted permission raises B4XPage_PermissionResult(Permission, True) on the asking module at
     * once (through the message queue, after its Wait For); otherwise the activity asks the user and
     * its onRequestPermissionsResult hands the answer to the pages.
     */
    public void CheckAndRequest(final BA ba, final String Permission) {
        if (Check(Permission)) {
            BA.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ba.raiseEvent(null, "b4xpage_permissionresult", Permission, true);
                }
            });
            return;
        }
        ba.activity.requestPermissions(new String[] {Permission}, 1);
    }

    /** The app's folder on the external storage (no permission needed), with SubFolder created. */
    public String GetSafeDirDefaultExternal(String SubFolder) {
        File dir = BA.applicationContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = BA.applicationContext.getFilesDir();
        }
        File f = new File(dir, SubFolder);
        f.mkdirs();
        return f.getAbsolutePath();
    }
}
