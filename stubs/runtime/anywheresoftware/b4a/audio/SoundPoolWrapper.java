// Stand-in for the B4A runtime's SoundPool wrapper: short sounds played through android.media.SoundPool.
package anywheresoftware.b4a.audio;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
    /** A pool that plays at most maxStreams sounds at once. */
    public void Initialize(int maxStreams) {
        setObject(new SoundPool.Builder().setMaxStreams(maxStreams).build());
    }

    /** Loads a sound file (DirAssets files through their asset descriptor); returns its sound id. */
    public int Load(String dir, String fileName) throws IOException {
        if (dir.equals(File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                return getObject().load(fd, 1);
            }
        }
        return getObject().load(File.Combine(dir, fileName), 1);
    }

    /** Plays a loaded sound; returns the stream id (0 if it could not play). */
    public int Play(int loadId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        return getObject().play(loadId, leftVolume, rightVolume, priority, loop, rate);
    }
}
