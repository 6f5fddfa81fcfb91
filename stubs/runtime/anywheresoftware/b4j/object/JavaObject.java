// Stand-in for the B4A JavaObject library: calls methods, constructors and fields by name through Java reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Only part of the library's JavaObject is here; SetField, InitializeArray, CreateEvent and
 * CreateEventFromUI, for example, are absent in this stub.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** The activity (or other context) of the BA. */
    public JavaObject InitializeContext(BA ba) {
        setObject(ViewWrapper.context(ba));
        return this;
    }

    /** The class itself: RunMethod / GetField then reach its static members. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classForName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> cls = classForName(className);
        args = args == null ? new Object[0] : args;
        ArrayList<Executable> candidates = new ArrayList<>();
        for (Constructor<?> c : cls.getDeclaredConstructors()) candidates.add(c);
        Executable best = best(candidates, args);
        if (best == null) throw new RuntimeException("No constructor of " + className + " fits the arguments");
        try {
            setObject(((Constructor<?>) best).newInstance(BA.fitArgs(best.getParameterTypes(), args)));
        } catch (InvocationTargetException e) {
            throw BA.thrown(e);
        }
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        ArrayList<Executable> candidates = new ArrayList<>();
        for (Method m : cls.getMethods()) if (m.getName().equals(name)) candidates.add(m);
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) if (m.getName().equals(name) && !Modifier.isPublic(m.getModifiers())) candidates.add(m);
        }
        if (target instanceof Class) {
            // the static methods of the class first, else the methods of the Class object
            ArrayList<Executable> statics = new ArrayList<>();
            for (Executable e : candidates) if (Modifier.isStatic(e.getModifiers())) statics.add(e);
            if (best(statics, args) != null) candidates = statics;
            else {
                candidates.clear();
                for (Method m : Class.class.getMethods()) if (m.getName().equals(name)) candidates.add(m);
            }
        }
        Method m = (Method) best(candidates, args);
        if (m == null) throw new RuntimeException("Method " + name + " of " + cls.getName() + " not found for the arguments");
        try {
            m.setAccessible(true);
        } catch (RuntimeException e) {
            // public members stay reachable
        }
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, BA.fitArgs(m.getParameterTypes(), args));
        } catch (InvocationTargetException e) {
            throw BA.thrown(e);
        }
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return wrap(RunMethod(name, args));
    }

    public Object GetField(String name) throws Exception {
        Object target = getObject();
        return field(name).get(target instanceof Class ? null : target);
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        return wrap(GetField(name));
    }

    private Field field(String name) throws NoSuchFieldException {
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        try {
            return cls.getField(name);
        } catch (NoSuchFieldException e) {
            Field f = BA.field(cls, name);
            if (f == null) throw e;
            return f;
        }
    }

    private static JavaObject wrap(Object o) {
        JavaObject jo = new JavaObject();
        jo.setObject(o);
        return jo;
    }

    /** A class by name; nested classes may be written with dots (a.b.Outer.Inner). */
    public static Class<?> classForName(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    /** The candidate whose parameters take the arguments best (exact types before conversions). */
    private static Executable best(ArrayList<Executable> candidates, Object[] args) {
        Executable best = null;
        int bestScore = -1;
        for (Executable e : candidates) {
            Class<?>[] types = e.getParameterTypes();
            if (types.length != args.length) continue;
            int score = 0;
            for (int i = 0; i < types.length && score >= 0; i++) {
                int s = score(types[i], args[i]);
                score = s < 0 ? -1 : score + s;
            }
            if (score > bestScore) {
                best = e;
                bestScore = score;
            }
        }
        return best;
    }

    private static Class<?> boxed(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == boolean.class) return Boolean.class;
        if (t == char.class) return Character.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Void.class;
    }

    /** 2: the argument fits as it is, 1: after a conversion, -1: not at all. */
    private static int score(Class<?> type, Object arg) {
        if (arg == null) return type.isPrimitive() ? -1 : 1;
        if (boxed(type).isInstance(arg)) return 2;
        if (type.isPrimitive() && type != boolean.class && type != char.class && arg instanceof Number) return 1;
        if (type.isEnum() && arg instanceof String) return 1;
        return -1;
    }
}
