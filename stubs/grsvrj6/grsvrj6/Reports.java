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
    static boolean consoleUtf8;
    /** The report whose event is running. */
    static Node firing;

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
        Engine.on("Report.SetConsoleMsgAsUTF8", (n, a) -> consoleUtf8 = (Boolean) a[0]);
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
        Engine.on("Report.getIsBlank", (n, a) -> n.all(dalvitia.jni.Section.class).isEmpty()
            && n.all(Control.class).isEmpty());
        for (Method m : Report.class.getDeclaredMethods()) {
            String name = m.getName();
            if (!name.startsWith("add") || !name.endsWith("Listener")) continue;
            String event = name.substring(3, name.length() - 8);
            Method triggered = m.getParameterTypes()[0].getMethods()[0];
            Engine.on("Report." + name, (n, a) -> n.run().listeners.computeIfAbsent(event, k -> new ArrayList<>())
                .add(new Object[] {triggered, a[0]}));
        }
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

    /** Data XML: the root's child elements are the records, their child elements the fields. */
    static List<Map<String, String>> rows(String xml) throws Exception {
        javax.xml.parsers.DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        builder.setErrorHandler(new DefaultHandler());
        Element root = builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
        List<Map<String, String>> rows = new ArrayList<>();
        for (org.w3c.dom.Node r = root.getFirstChild(); r != null; r = r.getNextSibling()) {
            if (!(r instanceof Element)) continue;
            Map<String, String> row = new LinkedHashMap<>();
            for (org.w3c.dom.Node f = r.getFirstChild(); f != null; f = f.getNextSibling()) {
                if (f instanceof Element) row.put(((Element) f).getTagName(), f.getTextContent());
            }
            rows.add(row);
        }
        return rows;
    }
}
