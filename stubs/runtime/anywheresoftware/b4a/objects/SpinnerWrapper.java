// Stand-in for the B4A runtime's SpinnerWrapper: a Spinner of strings (ItemClick raised by LayoutBuilder).
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.collections.List;

import java.util.Map;
import java.util.WeakHashMap;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    /** The index each spinner last reported or was set to, so that only a new choice raises ItemClick. */
    private static final Map<Spinner, Integer> lastIndex = new WeakHashMap<>();

    /** The index last chosen or set (0 at first: the item a spinner selects by itself). */
    public int lastIndex() {
        Integer i = lastIndex.get(getObject());
        return i == null ? 0 : i;
    }

    public void setLastIndex(int index) { lastIndex.put(getObject(), index); }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        Spinner s = getObject();
        if (!(s.getAdapter() instanceof ArrayAdapter)) {
            ArrayAdapter<String> a = new ArrayAdapter<>(s.getContext(), android.R.layout.simple_spinner_item);
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            s.setAdapter(a);
        }
        return (ArrayAdapter<String>) s.getAdapter();
    }

    public void Add(String item) { adapter().add(item); }

    public void AddAll(List items) {
        for (int i = 0; i < items.getSize(); i++) adapter().add(String.valueOf(items.Get(i)));
    }

    public int getSelectedIndex() { return getObject().getSelectedItemPosition(); }

    public void setSelectedIndex(int index) {
        setLastIndex(index);
        getObject().setSelection(index);
    }

    public String getSelectedItem() {
        Object item = getObject().getSelectedItem();
        return item == null ? "" : item.toString();
    }
}
