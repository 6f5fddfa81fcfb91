// Stand-in for the B4X class FileProvider (a shared folder whose files can be handed to other apps by URI), compiled into the app package.
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.fileprovider.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    // SharedFolder: the folder whose files are shared
    public String fileFolder = "";

    public String _class_globals() throws Exception {
        fileFolder = "";
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        java.io.File shared = new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), "shared");
        shared.mkdirs();
        fileFolder = shared.getAbsolutePath();
        return "";
    }

    // The URI of a file in the shared folder.
    public Object _getfileuri(String _filename) throws Exception {
        return android.net.Uri.fromFile(new java.io.File(fileFolder, _filename));
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
