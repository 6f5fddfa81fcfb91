// Stand-in for the B4X service module HttpUtils2Service (OkHttpUtils2); the requests run in httpjob.
package com.valrobex.quisila;

public class httputils2service {
    public static String _process_globals() throws Exception {
        return "";
    }
}
