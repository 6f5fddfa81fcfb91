// Stand-in for the B4A Phone library: SDK version, browser intent, line number, e-mail intent, logcat reader.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String Uri) {
            return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(Uri));
        }
    }

    public static class PhoneId {
        public static String GetLine1Number() {
            TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getLine1Number();
        }
    }

    /** An ACTION_SEND(_MULTIPLE) intent; attachments are file paths or content Uris. */
    public static class Email {
        /**
         * This stub has only Subject and Attachments, while the B4A library's Email also has To,
         * CC, BCC and Body, none of which this intent carries.
         */
        public String Subject = "";
        public List Attachments = new List();

        public Email() {
            Attachments.Initialize();
        }

        public Intent GetIntent() {
            Intent i = new Intent(Attachments.getSize() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            ArrayList<Uri> uris = new ArrayList<>();
            for (int n = 0; n < Attachments.getSize(); n++) {
                Object a = Attachments.Get(n);
                uris.add(a instanceof Uri ? (Uri) a : Uri.fromFile(new File(String.valueOf(a))));
            }
            if (uris.size() == 1) {
                i.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            } else if (uris.size() > 1) {
                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            return i;
        }
    }

    /** Reads `logcat` output on a thread and raises <EventName>_LogCatData(Buffer, Length) on the main thread. */
    public static class LogCat {
        private Process process;

        public void LogCatStart(final BA ba, String[] Args, String EventName) {
            final String event = (EventName + "_logcatdata").toLowerCase(java.util.Locale.ROOT);
            java.util.List<String> cmd = new ArrayList<>();
            cmd.add("logcat");
            for (String a : Args) {
                cmd.add(a);
            }
            try {
                process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            } catch (Exception e) {
                BA.LogInfo("LogCat not available: " + e);
                return;
            }
            final InputStream in = process.getInputStream();
            final Handler main = new Handler(Looper.getMainLooper());
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] buffer = new byte[4096];
                    try {
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            final byte[] data = java.util.Arrays.copyOf(buffer, n);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    ba.raiseEvent(null, event, data, data.length);
                                }
                            });
                        }
                    } catch (Exception e) {
                        BA.LogInfo("LogCat stopped: " + e);
                    }
                }
            });
            t.setDaemon(true);
            t.start();
        }

        public void LogCatStop() {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
