// Stand-in for the B4A StringUtils library object (URL encoding).
package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * B4A's StringUtils also has Base64 and CSV methods.
 */
public class StringUtils {
    public String EncodeUrl(String Url, String CharSet) throws UnsupportedEncodingException {
        return URLEncoder.encode(Url, CharSet);
    }

    public String DecodeUrl(String Url, String CharSet) throws UnsupportedEncodingException {
        return URLDecoder.decode(Url, CharSet);
    }
}
