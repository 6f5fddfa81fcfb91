// Stand-in for the B4A Reflection library: fields and methods of Target by name, parameter types given as text.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Finds fields and methods on Target's class, or on a class named by text, and calls them. Type
 * names such as java.lang.int map to primitives; others load by name. A method is sought among
 * public ones first, then among declared ones up the superclass chain, and is made accessible.
 * RunMethod2 parses its text argument to the given type, so "5" with java.lang.int becomes the int
 * 5.
 */
public class Reflection {
    /** The object the methods and fields are read from. */
    public Object Target;

    public Object GetContext(BA ba) {
        return ViewWrapper.context(ba);
    }

    public Object GetActivity(BA ba) {
        return ba.activity != null ? ba.activity : BA.lastActivity == null ? null : BA.lastActivity.get();
    }

    public Object GetField(String name) throws Exception {
        return field(Target.getClass(), name).get(Target);
    }

    public Object GetStaticField(String className, String name) throws Exception {
        return field(JavaObject.classForName(className), name).get(null);
    }

    public Object RunMethod(String name) throws Exception {
        return invoke(Target.getClass(), Target, name, new Object[0], new Class<?>[0]);
    }

    /** One argument given as text, converted to the named type (java.lang.int, java.lang.String ...). */
    public Object RunMethod2(String name, String arg, String type) throws Exception {
        Class<?> t = type(type);
        Object value = arg;
        if (t == int.class) value = Integer.parseInt(arg);
        else if (t == long.class) value = Long.parseLong(arg);
        else if (t == float.class) value = Float.parseFloat(arg);
        else if (t == double.class) value = Double.parseDouble(arg);
        else if (t == boolean.class) value = Boolean.parseBoolean(arg);
        return invoke(Target.getClass(), Target, name, new Object[] {value}, new Class<?>[] {t});
    }

    public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
        return invoke(Target.getClass(), Target, name, args, types(types));
    }

    public Object RunStaticMethod(String className, String name, Object[] args, String[] types) throws Exception {
        return invoke(JavaObject.classForName(className), null, name, args == null ? new Object[0] : args, types(types));
    }

    private static Class<?>[] types(String[] names) throws ClassNotFoundException {
        if (names == null) return new Class<?>[0];
        Class<?>[] types = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++) types[i] = type(names[i]);
        return types;
    }

    /** Primitive types are written java.lang.int, java.lang.boolean ... */
    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            case "java.lang.boolean": return boolean.class;
            case "java.lang.short": return short.class;
            case "java.lang.byte": return byte.class;
            case "java.lang.char": return char.class;
            default: return JavaObject.classForName(name);
        }
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = BA.field(cls, name);
        return f != null ? f : cls.getField(name);
    }

    private static Object invoke(Class<?> cls, Object target, String name, Object[] args, Class<?>[] types) throws Exception {
        Method m;
        try {
            m = cls.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            m = null;
            for (Class<?> c = cls; c != null && m == null; c = c.getSuperclass()) {
                try {
                    m = c.getDeclaredMethod(name, types);
                } catch (NoSuchMethodException e2) {
                    // look in the superclass
                }
            }
            if (m == null) throw e;
        }
        m.setAccessible(true);
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw BA.thrown(e);
        }
    }
}
