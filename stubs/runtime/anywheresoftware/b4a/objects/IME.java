// Stand-in for the B4A runtime's IME: soft keyboard and input filters.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
    /**
     * The event name is ignored in this stub, so no IME events are ever raised; in B4A it is the
     * prefix of the IME events.
     */
    public void Initialize(String eventName) {
    }

    public void HideKeyboard(BA ba) {
        Context context = ViewWrapper.context(ba);
        if (!(context instanceof Activity)) return;
        View view = ((Activity) context).getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Lets only the given characters into the EditText, with the given input type. */
    public void SetCustomFilter(EditText editText, final int inputType, String acceptedChars) {
        final char[] accepted = acceptedChars.toCharArray();
        NumberKeyListener listener = new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() { return accepted; }

            @Override
            public int getInputType() { return inputType; }
        };
        editText.setKeyListener(listener);
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = java.util.Arrays.copyOf(old, old.length + 1);
        filters[old.length] = listener;
        editText.setFilters(filters);
    }
}
