// Stand-in for androidx.core's ViewCompat (not served here): the member the app calls, on the platform's View.
package androidx.core.view;

import android.content.res.ColorStateList;
import android.view.View;

public final class ViewCompat {
    public static void setBackgroundTintList(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
