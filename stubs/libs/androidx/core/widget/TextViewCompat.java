// Stand-in for androidx.core's TextViewCompat (not served here): the member the app calls, on the platform's TextView.
package androidx.core.widget;

import android.widget.TextView;

public final class TextViewCompat {
    public static void setAutoSizeTextTypeWithDefaults(TextView textView, int autoSizeTextType) {
        // Calls the platform method, which exists from API 26; androidx also covers older
        // versions.
        textView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }
}
