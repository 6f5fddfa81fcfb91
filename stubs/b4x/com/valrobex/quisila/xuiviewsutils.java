// Stand-in for the B4X code module XUIViewsUtils (helpers of the XUI Views library), compiled into the app package.
package com.valrobex.quisila;

public class xuiviewsutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
