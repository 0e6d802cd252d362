/*
 * Part of the plain stand-in for the grsvrj6 engine: one engine object, named by its handle. Its
 * stored properties and items make up the design that templates hold; the rest is runtime state.
 */
package grsvrj6;

import dalvitia.jni.Report;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Node {
    final long handle;
    final Class<?> type;
    Node owner;
    /** Stored properties: plain values, enum codes, and nodes (owned children or references). */
    final Map<String, Object> props = new LinkedHashMap<>();
    final List<Node> items = new ArrayList<>();

    /** Loaded records: the report's data, or a recordset's. */
    Data data;
    /** A report's listeners and generation state. */
    Run run;
    /** A chart's values, or an axis's custom scales. */
    Map<String, Object> values;
    /** A binary object's or a picture's bytes, and the sizes of its items. */
    byte[] bytes = new byte[0];
    List<Integer> itemSizes = new ArrayList<>();

    Node(Class<?> type, Node owner) {
        this.type = type;
        this.owner = owner;
        this.handle = Engine.register(this);
    }

    String name() { return Engine.str(props.get("Name")); }

    Node kid(String key) {
        Object v = props.get(key);
        return v instanceof Node ? (Node) v : null;
    }

    /** The nearest owner of that type. */
    Node up(Class<?> t) {
        for (Node o = owner; o != null; o = o.owner) if (t.isAssignableFrom(o.type)) return o;
        return null;
    }

    Node report() { return type == Report.class ? this : up(Report.class); }

    Run run() { return run != null ? run : (run = new Run()); }

    /** The owned children, then the items. */
    List<Node> children() {
        List<Node> out = new ArrayList<>();
        for (Object v : props.values()) if (v instanceof Node && ((Node) v).owner == this) out.add((Node) v);
        out.addAll(items);
        return out;
    }

    /** Every node of this type below this one, in order; inside sub-reports too if deep. */
    List<Node> all(Class<?> t, boolean deep) {
        List<Node> out = new ArrayList<>();
        for (Node c : children()) {
            if (t.isAssignableFrom(c.type)) out.add(c);
            if (deep || c.type != Report.class) out.addAll(c.all(t, deep));
        }
        return out;
    }

    /** A report's listeners and the state of its generation, export and printing. */
    static final class Run {
        final Map<String, List<Object[]>> listeners = new LinkedHashMap<>();
        boolean running, abort, newPage, loopPrinting, cancelLoad;
        int pageNo, pageCount, printedPages, findIndex;
        Node preparedExport;
        String latestFile;
    }

    /** Records: fields by name and one value map a record, with a cursor and a pending edit. */
    static final class Data {
        final Node fields;
        List<Map<String, String>> rows = new ArrayList<>();
        List<Map<String, String>> selected, unfiltered;
        Map<String, String> pending;
        int pos, pendingAt = -1;
        boolean bof, eof, loaded;

        Data(Node owner) { fields = new Node(dalvitia.jni.Fields.class, owner); }

        Map<String, String> current() { return pos >= 0 && pos < rows.size() ? rows.get(pos) : null; }
    }
}
