// Stand-in for the B4A runtime's AbsObjectWrapper: base of every wrapper, holding the wrapped object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        // Returns null when nothing is wrapped, unlike the B4A runtime, which throws an "Object
        // should first be initialized" error.
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts the object into the given wrapper and returns that wrapper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        if (object instanceof AbsObjectWrapper) {
            object = ((AbsObjectWrapper) object).getObject();
        }
        ((AbsObjectWrapper) wrapper).setObject(object);
        return wrapper;
    }

    @Override
    public String toString() {
        if (object == null) {
            return "(" + getClass().getSimpleName() + ") Not initialized";
        }
        return "(" + object.getClass().getSimpleName() + ") " + object;
    }
}
