// Stand-in for the B4A runtime's ActivityWrapper: the activity that hosts the pages.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ActivityWrapper extends AbsObjectWrapper<Activity> {
    public IntentWrapper GetStartingIntent() {
        IntentWrapper intent = new IntentWrapper();
        intent.setObject(getObject().getIntent());
        return intent;
    }
}
