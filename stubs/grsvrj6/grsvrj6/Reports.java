/*
 * Part of the plain stand-in for the grsvrj6 engine: the module, report lifecycle, state-derived
 * properties, listeners, templates in the stand-in's own text format, report data and look-ups.
 */
package grsvrj6;

import dalvitia.jni.Base;
import dalvitia.jni.Column;
import dalvitia.jni.ColumnContent;
import dalvitia.jni.ColumnContentCell;
import dalvitia.jni.ColumnContentCells;
import dalvitia.jni.ColumnTitle;
import dalvitia.jni.ColumnTitleCell;
import dalvitia.jni.ColumnTitleCells;
import dalvitia.jni.Columns;
import dalvitia.jni.Control;
import dalvitia.jni.DetailGrid;
import dalvitia.jni.Field;
import dalvitia.jni.PageFooter;
import dalvitia.jni.PageHeader;
import dalvitia.jni.Parameter;
import dalvitia.jni.Parameters;
import dalvitia.jni.Picture;
import dalvitia.jni.Report;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

final class Reports {
    static final String VERSION = "6.0 (stand-in)";
    static final int ERROR_DATA = 1, ERROR_READ = 2;
    static String modulePath;
    /** The report whose event is running. */
    static Node firing;
    /** Sections that are part of the design once inserted, even with nothing set on them. */
    private static final List<Class<?>> INSERTED = Arrays.asList(DetailGrid.class, PageHeader.class, PageFooter.class);

    private Reports() { }

    static void register() {
        Engine.on("Report.InitConfig", (n, a) -> {
            if (a[0] != null && new File((String) a[0]).isDirectory()) modulePath = (String) a[0];
            return null;
        });
        Engine.on("Report.isModuleInitialized", (n, a) -> modulePath != null);
        Engine.on("Report.getModulePath", (n, a) -> modulePath);
        Engine.on("Report.getModuleVersion", (n, a) -> VERSION);
        Engine.on("Report.getModuleInfo", (n, a) -> "grsvrj6 " + VERSION + ", module path " + Engine.str(modulePath));
        Engine.on("Report.ReportCreate", (n, a) -> modulePath == null ? 0L : new Node(Report.class, null).handle);
        Engine.on("Report.ReportRelease", (n, a) -> {
            Node report = Engine.NODES.get((Long) a[0]);
            if (report != null) drop(report);
            return null;
        });
        Engine.on("Report.getVersion", (n, a) -> VERSION);
        Engine.on("Report.getDataLoaded", (n, a) -> n.data != null && n.data.loaded);
        Engine.on("Report.getRunning", (n, a) -> n.run().running);
        Engine.on("Report.getDisplayMode", (n, a) -> n.run().running ? 2 : 3);
        Engine.on("Report.getFiringReport", (n, a) -> firing);
        Engine.on("Report.getParentReport", (n, a) -> n.up(Report.class));
        Engine.on("Report.getRunningDetailGrid", (n, a) -> n.run().running ? n.kid("DetailGrid") : null);
        Engine.on("Report.getIsBlank", (n, a) -> n.all(dalvitia.jni.Section.class, false).isEmpty()
            && n.kid("DetailGrid") == null && n.all(Control.class, false).isEmpty());
        registerTemplates();
        registerData();
        registerStructure();
        for (Method m : Report.class.getDeclaredMethods()) {
            String name = m.getName();
            if (!name.startsWith("add") || !name.endsWith("Listener")) continue;
            String event = name.substring(3, name.length() - 8);
            Method triggered = m.getParameterTypes()[0].getMethods()[0];
            Engine.on("Report." + name, (n, a) -> n.run().listeners.computeIfAbsent(event, k -> new ArrayList<>())
                .add(new Object[] {triggered, a[0]}));
        }
    }

    private static void registerTemplates() {
        Engine.on("Report.SaveToStr", (n, a) -> save(n));
        Engine.on("Report.SaveToFile", (n, a) -> Runs.write((String) a[0], save(n).getBytes(StandardCharsets.UTF_8)));
        Engine.on("Report.SaveToBinary", (n, a) -> {
            setBytes(Engine.node((Base) a[0]), save(n).getBytes(StandardCharsets.UTF_8));
            return true;
        });
        Engine.on("Report.LoadFromStr", (n, a) -> load(n, (String) a[0]));
        Engine.on("Report.LoadFromMemory", (n, a) ->
            load(n, new String(Engine.head(a[0], a[1]), StandardCharsets.UTF_8)));
        Engine.on("Report.LoadFromBinary", (n, a) ->
            load(n, new String(Engine.node((Base) a[0]).bytes, StandardCharsets.UTF_8)));
        Engine.Handler fromFile = (n, a) -> {
            try {
                if (!load(n, read((String) a[0]))) return false;
            } catch (IOException e) {
                return false;
            }
            n.run().latestFile = (String) a[0];
            return true;
        };
        Engine.on("Report.getLatestLoadedFile", (n, a) -> n.run().latestFile);
        Engine.on("Report.setLatestLoadedFile", (n, a) -> n.run().latestFile = (String) a[0]);
        Engine.on("Report.LoadFromFile", fromFile);
        Engine.on("Report.LoadFromURL", fromFile);
        Engine.on("Report.Clear", (n, a) -> {
            n.props.clear();
            n.items.clear();
            return null;
        });
        Engine.on("Report.LoadBackImageFromFile", (n, a) -> picture(n, "BackImage", (String) a[0]));
        Engine.on("Report.LoadWatermarkFromFile", (n, a) -> picture(n, "Watermark", (String) a[0]));
    }

    private static Object picture(Node report, String key, String file) throws Exception {
        try {
            setBytes((Node) Engine.get(report, key, Picture.class), readAll(new FileInputStream(file)));
        } catch (IOException e) {
            // the picture stays as it was
        }
        return null;
    }

    static void setBytes(Node binary, byte[] bytes) {
        binary.bytes = bytes;
        binary.itemSizes = new ArrayList<>();
        if (bytes.length > 0) binary.itemSizes.add(bytes.length);
    }

    /** The template: one stored property a line, children and items in blocks named by class. */
    static String save(Node report) {
        StringBuilder s = new StringBuilder("Report {\n");
        save(report, s, " ");
        return s.append("}\n").toString();
    }

    private static void save(Node n, StringBuilder s, String indent) {
        for (Map.Entry<String, Object> e : n.props.entrySet()) {
            Object v = e.getValue();
            Node c = v instanceof Node ? (Node) v : null;
            if (c == null) {
                s.append(indent).append(e.getKey()).append('=').append(escape(Engine.str(v))).append('\n');
            } else if (c.owner != n) {
                if (c.type == Column.class) {
                    s.append(indent).append(e.getKey()).append('>').append(escape(c.name())).append('\n');
                }
            } else if (!c.props.isEmpty() || !c.items.isEmpty() || INSERTED.contains(c.type)) {
                s.append(indent).append(e.getKey()).append(':');
                block(c, s, indent, false);
            }
        }
        for (Node c : n.items) block(c, s, indent, true);
    }

    private static void block(Node c, StringBuilder s, String indent, boolean item) {
        s.append(item ? indent + "+" : "").append(c.type.getSimpleName()).append(" {\n");
        save(c, s, indent + " ");
        s.append(indent).append("}\n");
    }

    private static String escape(String v) {
        return v.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static String unescape(String v) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c == '\\' && i + 1 < v.length()) {
                c = v.charAt(++i);
                c = c == 'n' ? '\n' : c == 'r' ? '\r' : c;
            }
            s.append(c);
        }
        return s.toString();
    }

    /** Replaces the report's design with the template's; false, and nothing changed, if malformed. */
    static boolean load(Node report, String text) throws Exception {
        Node root = new Node(Report.class, null);
        boolean ok = parse(root, text);
        if (ok) {
            report.props.clear();
            report.items.clear();
            for (Node c : root.children()) c.owner = report;
            report.props.putAll(root.props);
            report.items.addAll(root.items);
            for (Node grid : report.all(DetailGrid.class, true)) completeGrid(grid);
            root.props.clear();
            root.items.clear();
        }
        drop(root);
        return ok;
    }

    private static boolean parse(Node root, String text) {
        Deque<Node> open = new ArrayDeque<>();
        List<Object[]> refs = new ArrayList<>();
        boolean started = false;
        for (String raw : text.split("\r?\n")) {
            String line = raw.replaceFirst("^\\s+", "");
            if (line.trim().isEmpty()) continue;
            if (!started) {
                if (!line.trim().equals("Report {")) return false;
                started = true;
                open.push(root);
                continue;
            }
            Node top = open.peek();
            if (top == null) return false;
            if (line.trim().equals("}")) {
                open.pop();
                continue;
            }
            int k = 0;
            while (k < line.length() && "=:>+".indexOf(line.charAt(k)) < 0) k++;
            if (k == line.length()) return false;
            String key = line.substring(0, k), rest = line.substring(k + 1);
            char kind = line.charAt(k);
            if (kind == '=') {
                top.props.put(key, unescape(rest));
            } else if (kind == '>') {
                refs.add(new Object[] {top, key, unescape(rest)});
            } else {
                Class<?> type = rest.endsWith(" {") ? type(rest.substring(0, rest.length() - 2)) : null;
                if (type == null || (kind == '+') != key.isEmpty()) return false;
                Node c = new Node(type, top);
                if (kind == '+') top.items.add(c);
                else top.props.put(key, c);
                open.push(c);
            }
        }
        if (!started || !open.isEmpty()) return false;
        for (Object[] ref : refs) {
            Node grid = ((Node) ref[0]).up(DetailGrid.class);
            Node column = named((grid == null ? root : grid).all(Column.class, true), (String) ref[2]);
            if (column == null) return false;
            ((Node) ref[0]).props.put((String) ref[1], column);
        }
        return true;
    }

    private static Class<?> type(String name) {
        try {
            Class<?> c = Class.forName("dalvitia.jni." + name, false, Base.class.getClassLoader());
            return Base.class.isAssignableFrom(c) ? c : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static Node named(List<Node> nodes, String name) {
        for (Node x : nodes) if (x.name().equals(name)) return x;
        return null;
    }

    /** Gives each column a title cell and a content cell where the template names none. */
    static void completeGrid(Node grid) {
        Node columns = (Node) Engine.get(grid, "Columns", Columns.class);
        if (columns.items.isEmpty()) return;
        Node titles = cells(grid, true);
        Node contents = cells(grid, false);
        for (Node column : columns.items) {
            if (cellOf(titles, column) == null) cell(titles, ColumnTitleCell.class, column, "Text");
            if (cellOf(contents, column) == null) cell(contents, ColumnContentCell.class, column, "DataField");
        }
    }

    /** A grid's title cells, or its content cells. */
    static Node cells(Node grid, boolean title) {
        Node section = title ? (Node) Engine.get(grid, "ColumnTitle", ColumnTitle.class)
            : (Node) Engine.get(grid, "ColumnContent", ColumnContent.class);
        return title ? (Node) Engine.get(section, "TitleCells", ColumnTitleCells.class)
            : (Node) Engine.get(section, "ContentCells", ColumnContentCells.class);
    }

    private static void cell(Node cells, Class<?> type, Node column, String textKey) {
        Node c = new Node(type, cells);
        c.props.put("Name", column.name());
        c.props.put(textKey, column.name());
        c.props.put("Column", column);
        cells.items.add(c);
    }

    /** The column's cell among these cells, title groups included. */
    static Node cellOf(Node cells, Node column) {
        for (Node c : cells.all(Base.class, false)) if (c.props.get("Column") == column) return c;
        return null;
    }

    private static void registerData() {
        Engine.on("Report.LoadDataFromXML", (n, a) -> loadData(n, (String) a[0]));
        Engine.on("Report.LoadDataFromURL", (n, a) -> {
            String xml = extract(n, (String) a[0]);
            return xml != null && loadData(n, xml);
        });
        Engine.on("Report.ExtractXMLFromURL", (n, a) -> extract(n, (String) a[0]));
        Engine.on("Report.PrepareLoadData", (n, a) -> {
            n.data = null;
            return true;
        });
        Engine.on("Report.CancelLoadData", (n, a) -> n.run().cancelLoad = true);
        Engine.on("Report.FieldByName", (n, a) -> field(n, "Name", (String) a[0]));
        Engine.on("Report.FieldByDBName", (n, a) -> field(n, "DBName", (String) a[0]));
    }

    private static Node field(Node report, String key, String name) {
        if (report.data == null) return null;
        for (Node f : report.data.fields.items) if (Engine.str(f.props.get(key)).equals(name)) return f;
        return null;
    }

    private static String extract(Node report, String fileOrUrl) throws Exception {
        try {
            return read(fileOrUrl);
        } catch (IOException e) {
            fire(report, "RuntimeError", ERROR_READ, "cannot read " + fileOrUrl + ": " + e);
            return null;
        }
    }

    /** Loads records, firing FetchRecord and BeforePostRecord for each; RuntimeError if malformed. */
    static boolean loadData(Node report, String xml) throws Exception {
        List<Map<String, String>> rows;
        try {
            rows = rows(xml);
        } catch (Exception e) {
            fire(report, "RuntimeError", ERROR_DATA, "malformed data: " + e.getMessage());
            return false;
        }
        Node.Data data = new Node.Data(report);
        report.data = data;
        report.run().cancelLoad = false;
        for (Map<String, String> row : rows) {
            addFields(data, row.keySet());
            data.rows.add(row);
            data.pos = data.rows.size() - 1;
            fire(report, "FetchRecord");
            fire(report, "BeforePostRecord");
            if (report.run().cancelLoad) {
                report.data = null;
                return false;
            }
        }
        data.pos = 0;
        data.loaded = true;
        return true;
    }

    static void addFields(Node.Data data, Iterable<String> names) {
        for (String name : names) {
            if (named(data.fields.items, name) != null) continue;
            Node f = new Node(Field.class, data.fields);
            f.props.put("Name", name);
            f.props.put("DBName", name);
            data.fields.items.add(f);
        }
    }

    private static void registerStructure() {
        section("DetailGrid", DetailGrid.class);
        section("PageHeader", PageHeader.class);
        section("PageFooter", PageFooter.class);
        Engine.on("Report.AddParameter", (n, a) -> {
            Node parameters = (Node) Engine.get(n, "Parameters", Parameters.class);
            Node p = new Node(Parameter.class, parameters);
            p.props.put("Name", a[0]);
            p.props.put("DataType", Engine.store(a[1]));
            parameters.items.add(p);
            return p;
        });
        Engine.on("Report.ParameterByName", (n, a) ->
            named(((Node) Engine.get(n, "Parameters", Parameters.class)).items, (String) a[0]));
        Engine.on("Report.ColumnByName", (n, a) -> named(n.all(Column.class, false), (String) a[0]));
        Engine.on("Report.ControlByName", (n, a) -> named(n.all(Control.class, false), (String) a[0]));
        Engine.on("Report.FindFirstControl", (n, a) -> control(n, n.run().findIndex = 0));
        Engine.on("Report.FindNextControl", (n, a) -> control(n, ++n.run().findIndex));
    }

    private static Node control(Node report, int index) {
        List<Node> controls = report.all(Control.class, false);
        return index < controls.size() ? controls.get(index) : null;
    }

    /** Insert, Delete and get of a section that exists only once inserted. */
    private static void section(String key, Class<?> type) {
        Engine.on("Report.Insert" + key, (n, a) -> {
            if (n.kid(key) == null) n.props.put(key, new Node(type, n));
            return n.kid(key);
        });
        Engine.on("Report.Delete" + key, (n, a) -> n.props.remove(key));
        Engine.on("Report.get" + key, (n, a) -> n.kid(key));
    }

    /** Drops a node and everything it owns from the handle table. */
    static void drop(Node root) {
        Engine.NODES.values().removeIf(x -> {
            for (Node o = x; o != null; o = o.owner) if (o == root) return true;
            return false;
        });
    }

    /** Calls the report's listeners of one event, with the report first and the rest wrapped. */
    static void fire(Node report, String event, Object... extra) throws Exception {
        List<Object[]> listeners = report.run().listeners.get(event);
        if (listeners == null) return;
        Node before = firing;
        firing = report;
        try {
            for (Object[] l : new ArrayList<>(listeners)) {
                Method triggered = (Method) l[0];
                Class<?>[] types = triggered.getParameterTypes();
                Object[] args = new Object[types.length];
                args[0] = Engine.wrap(report, Report.class);
                for (int i = 1; i < args.length; i++) {
                    Object v = extra[i - 1];
                    args[i] = v instanceof Node ? Engine.wrap((Node) v, types[i]) : v;
                }
                Engine.invoke(triggered, l[1], args);
            }
        } finally {
            firing = before;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int k; (k = s.read(buf)) > 0;) out.write(buf, 0, k);
            return out.toByteArray();
        }
    }

    /** A file's or URL's text. */
    static String read(String fileOrUrl) throws IOException {
        InputStream in;
        try {
            in = new URL(fileOrUrl).openStream();
        } catch (MalformedURLException e) {
            in = new FileInputStream(fileOrUrl);
        }
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    /** Data XML as records, each keeping its fields by name. */
    static List<Map<String, String>> rows(String xml) throws Exception {
        List<Map<String, String>> rows = new ArrayList<>();
        for (List<String[]> cells : records(xml)) {
            Map<String, String> row = new LinkedHashMap<>();
            for (String[] c : cells) row.put(c[0], c[1]);
            rows.add(row);
        }
        return rows;
    }

    /** Data XML: the root's child elements are the records, their child elements the fields, in order. */
    static List<List<String[]>> records(String xml) throws Exception {
        javax.xml.parsers.DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        builder.setErrorHandler(new DefaultHandler());
        Element root = builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
        List<List<String[]>> rows = new ArrayList<>();
        for (org.w3c.dom.Node r = root.getFirstChild(); r != null; r = r.getNextSibling()) {
            if (!(r instanceof Element)) continue;
            List<String[]> row = new ArrayList<>();
            for (org.w3c.dom.Node f = r.getFirstChild(); f != null; f = f.getNextSibling()) {
                if (f instanceof Element) row.add(new String[] {((Element) f).getTagName(), f.getTextContent()});
            }
            rows.add(row);
        }
        return rows;
    }
}
