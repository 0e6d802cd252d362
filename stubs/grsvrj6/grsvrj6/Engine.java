/*
 * Plain stand-in for the grsvrj6 report engine, not the engine: the Java side that every native
 * method of dalvitia.jni reaches through grsvrj6.c. It keeps each object's state in a Node named by
 * a handle, answers generic getters, setters and collections, and hands the rest to the handlers
 * that Reports, Runs and Designs register.
 */
package grsvrj6;

import dalvitia.jni.Base;
import dalvitia.jni.Report;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

public final class Engine {
    /** One method's work; self is null for static methods. */
    interface Handler { Object run(Node self, Object[] args) throws Exception; }

    static final Map<String, Handler> HANDLERS = new HashMap<>();
    static final Map<Long, Node> NODES = new HashMap<>();
    private static long nextHandle = 1;

    static {
        Reports.register();
        Runs.register();
        Designs.register();
    }

    private Engine() { }

    static void on(String key, Handler handler) { HANDLERS.put(key, handler); }

    static synchronized long register(Node node) {
        NODES.put(nextHandle, node);
        return nextHandle++;
    }

    /** Every native method of the classes in dalvitia/jni, loaded without initializing them. */
    public static Method[] natives() throws Exception {
        ClassLoader loader = Base.class.getClassLoader();
        URL url = Base.class.getResource("Base.class");
        List<String> names = new ArrayList<>();
        if ("jar".equals(url.getProtocol())) {
            File file = new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
            try (JarFile jar = new JarFile(file)) {
                for (Enumeration<java.util.jar.JarEntry> e = jar.entries(); e.hasMoreElements();) {
                    String name = e.nextElement().getName();
                    if (name.startsWith("dalvitia/jni/") && name.indexOf('/', 13) < 0) names.add(name);
                }
            }
        } else {
            for (File f : new File(url.toURI()).getParentFile().listFiles()) names.add("dalvitia/jni/" + f.getName());
        }
        List<Method> natives = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class")) continue;
            Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
            for (Method m : c.getDeclaredMethods()) {
                if (Modifier.isNative(m.getModifiers())) natives.add(m);
            }
        }
        return natives.toArray(new Method[0]);
    }

    public static String descriptor(Method m) {
        StringBuilder s = new StringBuilder("(");
        for (Class<?> p : m.getParameterTypes()) s.append(signature(p));
        return s.append(')').append(signature(m.getReturnType())).toString();
    }

    private static String signature(Class<?> c) {
        return c == void.class ? "V" : Array.newInstance(c, 0).getClass().getName().substring(1).replace('.', '/');
    }

    /** The one entry of every native method: the Method, the wrapper or null, the boxed arguments. */
    public static synchronized Object call(Method m, Object self, Object[] args) throws Exception {
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < args.length; i++) args[i] = narrow(args[i], types[i]);
        Node node = self == null ? null : node((Base) self);
        if (self != null && node == null) return out(null, m.getReturnType());
        Handler handler = HANDLERS.get(m.getDeclaringClass().getSimpleName() + "." + m.getName());
        return out(handler != null ? handler.run(node, args) : generic(node, m, args), m.getReturnType());
    }

    private static Object narrow(Object v, Class<?> type) {
        if (!type.isPrimitive()) return v;
        Number n = (Number) v;
        if (type == boolean.class) return n.longValue() != 0;
        if (type == int.class) return n.intValue();
        if (type == double.class) return n.doubleValue();
        if (type == float.class) return n.floatValue();
        if (type == short.class) return n.shortValue();
        if (type == byte.class) return n.byteValue();
        if (type == char.class) return (char) n.intValue();
        return n.longValue();
    }

    /** The node a wrapper names; a wrapper made with handle 0 gets a new one, a Report does not. */
    static Node node(Base wrapper) throws Exception {
        if (wrapper == null) return null;
        if (wrapper.getNativeHandle() == 0 && !(wrapper instanceof Report)) {
            Field handle = Base.class.getDeclaredField("nativeHandle");
            handle.setAccessible(true);
            handle.setLong(wrapper, new Node(wrapper.getClass(), null).handle);
        }
        return NODES.get(wrapper.getNativeHandle());
    }

    /** What the closure unboxes: a Long for integral and boolean results, a Double for floating ones. */
    static Object out(Object r, Class<?> type) throws Exception {
        if (type == void.class) return null;
        if (type == boolean.class) return bool(r) ? 1L : 0L;
        if (type == double.class || type == float.class) return num(r);
        if (type.isPrimitive()) return r instanceof Number ? ((Number) r).longValue() : (long) num(r);
        if (type == String.class) return r == null ? "" : r.toString();
        if (type.isEnum()) return r == null || type.isInstance(r) ? r : enumOf(type, (int) num(r));
        if (r instanceof Node) return wrap((Node) r, type);
        return r;
    }

    static Object wrap(Node n, Class<?> declared) throws Exception {
        if (n == null) return null;
        Class<?> c = declared.isAssignableFrom(n.type) ? n.type : declared;
        return c.getConstructor(long.class).newInstance(n.handle);
    }

    static double num(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        try {
            return v == null ? 0 : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(Object v) {
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).doubleValue() != 0;
        return v != null && ("true".equalsIgnoreCase(v.toString()) || "1".equals(v.toString()));
    }

    static String str(Object v) { return v == null ? "" : v.toString(); }

    /** The first count bytes of a buffer whose byte count is passed beside it. */
    static byte[] head(Object bytes, Object count) {
        byte[] b = (byte[]) bytes;
        return Arrays.copyOf(b, Math.max(0, Math.min((Integer) count, b.length)));
    }

    /** An enum's getVal code: how the engine holds it, in memory and in templates. */
    static int code(Object e) throws Exception {
        return (Integer) e.getClass().getMethod("getVal").invoke(e);
    }

    static Object enumOf(Class<?> type, int code) throws Exception {
        for (Object e : type.getEnumConstants()) if (code(e) == code) return e;
        return null;
    }

    /** A value as a node stores it: enums by code, wrappers by their node. */
    static Object store(Object v) throws Exception {
        if (v instanceof Enum) return code(v);
        if (v instanceof Base) return node((Base) v);
        return v;
    }

    static Object invoke(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
            throw (Error) e.getCause();
        }
    }

    private static Object generic(Node n, Method m, Object[] a) throws Exception {
        String name = m.getName();
        Class<?> owner = m.getDeclaringClass();
        if (n != null && COLLECTION.contains(name) && isCollection(owner)) {
            return collection(n, name, a, owner.getMethod("ItemAt", int.class).getReturnType());
        }
        if (n != null && name.startsWith("set") && a.length == 1) {
            n.props.put(name.substring(3), store(a[0]));
        } else if (n != null && name.startsWith("get") && a.length == 0) {
            return get(n, name.substring(3), m.getReturnType());
        }
        return null;
    }

    static Object get(Node n, String key, Class<?> type) {
        Object v = n.props.get(key);
        if (!(v instanceof Node) && Base.class.isAssignableFrom(type)) n.props.put(key, v = new Node(type, n));
        return v;
    }

    static boolean isCollection(Class<?> c) {
        for (Method m : c.getDeclaredMethods()) if (m.getName().equals("ItemAt")) return true;
        return false;
    }

    private static final List<String> COLLECTION =
        Arrays.asList("ItemAt", "Add", "Remove", "RemoveAll", "ChangeItemOrder", "getCount", "IndexByName");

    private static Object collection(Node n, String name, Object[] a, Class<?> itemType) {
        List<Node> items = n.items;
        int i = a.length > 0 && a[0] instanceof Integer ? (Integer) a[0] : -1;
        boolean inRange = i >= 0 && i < items.size();
        switch (name) {
            case "getCount":
                return items.size();
            case "IndexByName":
                return indexByName(n, str(a[0]));
            case "ItemAt":
                return inRange ? items.get(i) : null;
            case "Add":
                Node item = new Node(itemType, n);
                items.add(item);
                return item;
            case "Remove":
                if (inRange) items.remove(i);
                break;
            case "RemoveAll":
                items.clear();
                break;
            case "ChangeItemOrder":
                if (inRange) items.add(Math.max(0, Math.min((Integer) a[1], items.size() - 1)), items.remove(i));
                break;
            default:
        }
        return null;
    }

    static int indexByName(Node n, String name) {
        for (int i = 0; i < n.items.size(); i++) if (n.items.get(i).name().equals(name)) return i;
        return -1;
    }
}
