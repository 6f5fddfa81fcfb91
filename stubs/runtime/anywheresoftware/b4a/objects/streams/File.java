// Stand-in for the B4A runtime's File keyword: files of the app's folders and its assets.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Only part of the library's File is here; ReadString, WriteString, ReadList, WriteList,
 * OpenInput, MakeDir and Size, for example, are absent in this stub.
 */
public class File {
    /** The folder name that stands for the app's assets (read through the AssetManager). */
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (dir.equals(ASSETS)) {
            try {
                openStream(dir, fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    /** Opens a file for reading; DirAssets files come from the app's assets. */
    public static InputStream openStream(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS)) {
            return BA.applicationContext.getAssets().open(fileName);
        }
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static long LastModified(String dir, String fileName) {
        return new java.io.File(dir, fileName).lastModified();
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = openStream(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    /**
     * Lists the folder's file names; raises "complete" (success, list) on the main Looper to the
     * resumable sub that waits for the returned object.
     */
    public static Object ListFilesAsync(final BA ba, String dir) {
        final Object sender = new Object();
        String[] names = new java.io.File(dir).list();
        final boolean success = names != null;
        final List list = new List();
        list.setObject(new ArrayList<Object>());
        if (names != null) {
            for (String n : names) {
                list.Add(n);
            }
        }
        BA.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                BA.resumeWaiting(ba, sender, "complete", new Object[] {success, list});
            }
        });
        return sender;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper o = new OutputStreamWrapper();
        o.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return o;
    }

    /** Reads a properties file ("key=value" lines) into a new Map, in file order. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Map m = new Map();
        m.Initialize();
        return ReadMap2(dir, fileName, m);
    }

    /** Like ReadMap, adding the entries to the given map, which it returns. */
    public static Map ReadMap2(String dir, String fileName, final Map map) throws IOException {
        Properties p = new Properties() {
            @Override
            public synchronized Object put(Object key, Object value) {
                map.Put(key, value);
                return super.put(key, value);
            }
        };
        try (InputStream in = openStream(dir, fileName)) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties p = new Properties();
        for (Object o : map.getObject().entrySet()) {
            java.util.Map.Entry<?, ?> e = (java.util.Map.Entry<?, ?>) o;
            p.setProperty(BA.ObjectToString(e.getKey()), BA.ObjectToString(e.getValue()));
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
            p.store(w, null);
        }
    }

    /**
     * An empty wrapper in this stub, unlike the library's OutputStream, which has methods such as
     * WriteBytes, Flush and Close.
     */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    /**
     * Write, which adds no line break, and Initialize2, which takes an encoding, are absent in
     * this stub, unlike in the library.
     */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text);
            getObject().write('\n');
        }

        public void Flush() throws IOException {
            getObject().flush();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
