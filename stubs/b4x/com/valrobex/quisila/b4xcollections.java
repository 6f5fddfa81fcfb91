// Stand-in for the B4X library code module B4XCollections (only its process globals are used).
package com.valrobex.quisila;

public class b4xcollections {
public static String  _process_globals() throws Exception{
return "";
}
}
