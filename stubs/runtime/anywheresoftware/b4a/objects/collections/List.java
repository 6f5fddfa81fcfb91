// Stand-in for the B4A runtime's List (a java.util.List wrapper).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Only part of the library's List is here; Set, Initialize2, SortCaseInsensitive and SortType, for
 * example, are absent in this stub.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class List extends AbsObjectWrapper<java.util.List> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void AddAll(List list) {
        getObject().addAll(list.getObject());
    }

    public void InsertAt(int index, Object item) {
        getObject().add(index, item);
    }

    @Override
    public Object Get(int index) {
        return getObject().get(index);
    }

    @Override
    public int getSize() {
        return getObject().size();
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public void Clear() {
        getObject().clear();
    }

    /** Sorts numbers by value and other items by their natural order (strings alphabetically). */
    public void Sort(boolean ascending) {
        Comparator<Object> c = new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                if (a instanceof Number && b instanceof Number) {
                    return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
                }
                return ((Comparable) a).compareTo(b);
            }
        };
        Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
    }
}
