// Stands in for the B4A BCrypt library wrapper (de.donmanfred): hands on to org.mindrot.jbcrypt.
package de.donmanfred;

import anywheresoftware.b4a.BA;
import org.mindrot.jbcrypt.BCrypt;

public class BCryptwrapper {
    public void Initialize(BA ba, String eventName) {
    }

    public String gensalt() {
        return BCrypt.gensalt();
    }

    public String hashpw(String password, String salt) {
        return BCrypt.hashpw(password, salt);
    }
}
