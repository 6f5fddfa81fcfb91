// Stand-in for the B4A runtime's JSONParser / JSONGenerator (on Android's org.json).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Only NextArray is here; the library's NextObject and NextValue are absent in this stub.
 */
public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    /** The text as a List of Maps, Lists, numbers, strings and booleans (JSON null gives null). */
    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject((java.util.List<?>) toJava(new JSONArray(text)));
        return l;
    }

    private static Object toJava(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            JSONObject jo = (JSONObject) o;
            LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
            Iterator<String> keys = jo.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                m.put(k, toJava(jo.get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            JSONArray ja = (JSONArray) o;
            ArrayList<Object> l = new ArrayList<Object>();
            for (int i = 0; i < ja.length(); i++) {
                l.add(toJava(ja.get(i)));
            }
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }

    /**
     * This generator takes only a Map; the library's Initialize2, which takes a List, is absent in
     * this stub.
     */
    public static class JSONGenerator {
        private JSONObject json;

        public void Initialize(Map map) throws JSONException {
            json = (JSONObject) toJson(map);
        }

        public String ToString() {
            return json.toString();
        }

        public String ToPrettyString(int indent) throws JSONException {
            return json.toString(indent);
        }

        private static Object toJson(Object o) throws JSONException {
            if (o instanceof AbsObjectWrapper) {
                o = ((AbsObjectWrapper<?>) o).getObject();
            }
            if (o instanceof java.util.Map) {
                JSONObject jo = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
                    jo.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                }
                return jo;
            }
            if (o instanceof java.util.Collection) {
                JSONArray ja = new JSONArray();
                for (Object item : (java.util.Collection<?>) o) {
                    ja.put(toJson(item));
                }
                return ja;
            }
            if (o instanceof Object[]) {
                JSONArray ja = new JSONArray();
                for (Object item : (Object[]) o) {
                    ja.put(toJson(item));
                }
                return ja;
            }
            return o == null ? JSONObject.NULL : o;
        }
    }
}
