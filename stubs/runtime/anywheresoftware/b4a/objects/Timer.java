// Stand-in for the B4A runtime's Timer: raises <EventName>_Tick on the main Looper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Unlike B4A's Timer, there is no Interval property: only Initialize sets the interval.
 */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            BA.getMainHandler().postDelayed(this, interval);
            ba.raiseEvent2(Timer.this, false, eventName + "_tick", false);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        BA.getMainHandler().removeCallbacks(tick);
        if (enabled) {
            BA.getMainHandler().postDelayed(tick, interval);
        }
    }

    public boolean getEnabled() {
        return enabled;
    }
}
