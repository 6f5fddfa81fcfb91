// Stand-in for the B4X class HttpJob (OkHttpUtils2): one HTTP request on a background thread, JobDone on the main Looper.
package com.valrobex.quisila;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public OkHttpClientWrapper.OkHttpResponse _response = null;
private byte[] _data = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_response = null;
_data = null;
return "";
}
/** Name is the job's name; JobDone(job) is raised to Target. */
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_jobname = _name;
this._target = _target;
return "";
}
/** Sends a POST request with the given text as body. */
public String  _poststring(String _link,String _text) throws Exception{
submit(_link, _text.getBytes(StandardCharsets.UTF_8));
return "";
}
/** Sends a GET request. */
public String  _download(String _link) throws Exception{
submit(_link, null);
return "";
}
/** The response body as UTF-8 text ("" when none or released). */
public String  _getstring() throws Exception{
// The body is kept in memory here, so after Release this gives ""; the B4X class reads the
// response from a temporary file that Release deletes.
return _data == null ? "" : new String(_data, StandardCharsets.UTF_8);
}
/** Drops the response body. */
public String  _release() throws Exception{
_data = null;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Runs the request on its own thread; the outcome is stored and JobDone raised on the main Looper.
private void submit(final String link, final byte[] body) {
    final Handler main = new Handler(Looper.getMainLooper());
    final Object app = BA.applicationContext;
    // The request runs on a plain thread over HttpURLConnection, not through OkHttp and the
    // HttpUtils2Service module as in OkHttpUtils2.
    new Thread(new Runnable() {
        @Override
        public void run() {
            int code = 0;
            byte[] data = null;
            String error = "";
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
                c.setConnectTimeout(30000);
                c.setReadTimeout(30000);
                if (body != null) {
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body);
                    }
                }
                code = c.getResponseCode();
                InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                data = in == null ? new byte[0] : in.readAllBytes();
                if (in != null) in.close();
                if (code / 100 != 2) error = new String(data, StandardCharsets.UTF_8);
            } catch (Exception e) {
                error = e.toString();
            }
            final int fcode = code;
            final byte[] fdata = data;
            final String ferror = error;
            main.post(new Runnable() {
                @Override
                public void run() {
                    // A process that has ended (a finished test's app) gets no answer.
                    if (app != BA.applicationContext) return;
                    complete(fcode, fdata, ferror);
                }
            });
        }
    }, "httpjob " + _jobname).start();
}
private void complete(int code, byte[] data, String error) {
    _response = new OkHttpClientWrapper.OkHttpResponse(code);
    _data = data;
    _success = code / 100 == 2;
    _errormessage = error;
    BA target = _target instanceof B4AClass.ImplB4AClass && ((B4AClass.ImplB4AClass) _target).ba != null
            ? ((B4AClass.ImplB4AClass) _target).ba : ba;
    target.raiseEvent2(this, true, "jobdone", false, this);
}
}
