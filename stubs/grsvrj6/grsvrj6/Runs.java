/*
 * Part of the plain stand-in for the grsvrj6 engine: generation with its events, export as plain
 * text, printing to no device, documents, binary objects, units, system variables and barcode
 * graphs (handed on to ZXing).
 */
package grsvrj6;

import com.google.zxing.oned.Code128Writer;
import dalvitia.jni.Base;
import dalvitia.jni.BinaryObject;
import dalvitia.jni.Chart;
import dalvitia.jni.Column;
import dalvitia.jni.Control;
import dalvitia.jni.ExportOption;
import dalvitia.jni.Graphics;
import dalvitia.jni.Group;
import dalvitia.jni.Section;
import dalvitia.jni.TextBox;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

final class Runs {
    private Runs() { }

    static void register() {
        Engine.on("Report.ForceNewPage", (n, a) -> n.run().newPage = true);
        Engine.on("Report.ExportDirect", (n, a) -> {
            List<String> pages = export(n);
            return pages != null && write((String) a[1], bytes(pages, ""));
        });
        Engine.on("Report.ExportDirectToBinaryObject", (n, a) -> binary(n, export(n), ""));
        Engine.on("Report.PrepareExport", (n, a) ->
            n.run().preparedExport = (Node) Engine.get(n, "ExportOption", ExportOption.class));
        Engine.on("Report.UnprepareExport", (n, a) -> n.run().preparedExport = null);
        Engine.on("Report.ExportToBinaryObject", (n, a) ->
            n.run().preparedExport == null ? null : binary(n, export(n), ""));
        Engine.on("Report.Export", (n, a) -> n.run().preparedExport != null && export(n) != null);
        Engine.Handler abort = (n, a) -> n.run().abort = true;
        Engine.on("Report.AbortExport", abort);
        Engine.on("Report.AbortPrint", abort);
        Engine.on("Report.Abort", abort);
        Engine.Handler print = (n, a) -> {
            print(n, generate(n));
            return null;
        };
        Engine.on("Report.Print", print);
        Engine.on("Report.PrintEx", print);
        Engine.on("Report.BeginLoopPrint", (n, a) -> {
            n.run().loopPrinting = true;
            n.run().abort = false;
            n.run().printedPages = 0;
            Reports.fire(n, "PrintBegin");
            return true;
        });
        Engine.on("Report.LoopPrint", (n, a) -> {
            if (n.run().loopPrinting && !n.run().abort) {
                List<String> pages = generate(n);
                for (int i = 0; pages != null && i < pages.size() && !n.run().abort; i++) {
                    Reports.fire(n, "PrintPage", ++n.run().printedPages);
                }
            }
            return null;
        });
        Engine.on("Report.EndLoopPrint", (n, a) -> {
            if (n.run().loopPrinting) Reports.fire(n, n.run().abort ? "PrintAborted" : "PrintEnd");
            return n.run().loopPrinting = false;
        });
        Engine.on("Report.GenerateDocumentFile", (n, a) -> {
            List<String> pages = generate(n);
            return pages != null && write((String) a[0], bytes(pages, "\f"));
        });
        Engine.on("Report.GenerateDocumentData", (n, a) -> binary(n, generate(n), "\f"));
        Engine.on("Report.PrintDocumentData", (n, a) -> {
            Node document = Engine.node((Base) a[0]);
            if (document == null || document.bytes.length == 0) return false;
            String text = new String(document.bytes, StandardCharsets.UTF_8);
            print(n, Arrays.asList(text.split("\f")));
            return true;
        });
        Engine.on("Report.UnitToPixels", (n, a) -> (Double) a[0] * pixelsPerUnit(n));
        Engine.on("Report.PixelsToUnit", (n, a) -> (Integer) a[0] / pixelsPerUnit(n));
        Engine.on("Report.SystemVarValue", (n, a) -> systemVar(n, Engine.code(a[0])));
        Engine.on("Report.SystemVarValue2", (n, a) -> systemVar(n, Engine.code(a[0])));
        Engine.on("Report.WebRegisterStatus", (n, a) -> 0);
        Engine.on("Report.GenerateBarcodeGraph", (n, a) -> {
            StringBuilder s = new StringBuilder();
            if (a[0] != null && !((String) a[0]).isEmpty()) {
                for (boolean module : new Code128Writer().encode((String) a[0])) s.append(module ? '1' : '0');
            }
            return s.toString();
        });
        Engine.on("Barcode.getDisplayText", (n, a) -> n.props.get("Text"));
        registerBinary();
    }

    private static void registerBinary() {
        Engine.on("BinaryObject.LoadFromBase64Text", (n, a) -> {
            try {
                Reports.setBytes(n, Base64.getDecoder().decode(Engine.str(a[0]).trim()));
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        });
        Engine.on("BinaryObject.getAsBase64Text", (n, a) -> Base64.getEncoder().encodeToString(n.bytes));
        Engine.on("BinaryObject.LoadFromMemory", (n, a) -> {
            Reports.setBytes(n, Engine.head(a[0], a[1]));
            return true;
        });
        Engine.on("BinaryObject.getDataSize", (n, a) -> n.bytes.length);
        Engine.on("BinaryObject.getDataBuf", (n, a) -> n.bytes.clone());
        Engine.on("BinaryObject.getItemCount", (n, a) -> n.itemSizes.size());
        Engine.on("BinaryObject.GetItemSize", (n, a) -> {
            byte[] item = item(n, (Integer) a[0]);
            return item == null ? 0 : item.length;
        });
        Engine.on("BinaryObject.GetItemBuf", (n, a) -> item(n, (Integer) a[0]));
        Engine.on("BinaryObject.Free", (n, a) -> {
            Reports.setBytes(n, new byte[0]);
            return null;
        });
        Engine.on("BinaryObject.LoadFromField", (n, a) -> {
            Node field = Engine.node((Base) a[0]);
            Node owner = field == null || field.owner == null ? null : field.owner.owner;
            Map<String, String> row = owner == null || owner.data == null ? null : owner.data.current();
            String value = row == null ? null : row.get(field.name());
            if (value != null) Reports.setBytes(n, value.getBytes(StandardCharsets.UTF_8));
            return value != null;
        });
        Engine.on("BinaryObject.LoadFromFile", (n, a) -> {
            try {
                Reports.setBytes(n, Reports.readAll(new FileInputStream((String) a[0])));
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        Engine.on("BinaryObject.SaveToFile", (n, a) -> write((String) a[0], n.bytes));
    }

    private static byte[] item(Node binary, int index) {
        if (index < 0 || index >= binary.itemSizes.size()) return null;
        int from = 0;
        for (int i = 0; i < index; i++) from += binary.itemSizes.get(i);
        return Arrays.copyOfRange(binary.bytes, from, from + binary.itemSizes.get(index));
    }

    static boolean write(String file, byte[] bytes) {
        try {
            Files.write(Paths.get(file), bytes);
            return true;
        } catch (IOException | InvalidPathException e) {
            return false;
        }
    }

    private static byte[] bytes(List<String> pages, String pageEnd) {
        StringBuilder s = new StringBuilder();
        for (String page : pages) s.append(page).append(pageEnd);
        return s.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A binary object of the pages, each page an item; null if there are none. */
    private static Node binary(Node report, List<String> pages, String pageEnd) {
        if (pages == null) return null;
        Node binary = new Node(BinaryObject.class, report);
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (String page : pages) {
            byte[] b = (page + pageEnd).getBytes(StandardCharsets.UTF_8);
            all.write(b, 0, b.length);
            binary.itemSizes.add(b.length);
        }
        binary.bytes = all.toByteArray();
        return binary;
    }

    private static double pixelsPerUnit(Node report) {
        return Engine.num(report.props.get("Unit")) == 2 ? 96 : 96 / 2.54;
    }

    private static double systemVar(Node report, int code) {
        Node.Data data = report.data;
        Node.Run run = report.run();
        switch (code) {
            case 1: return data == null ? 0 : data.rows.size();
            case 2: return data == null || data.rows.isEmpty() ? 0 : data.pos + 1;
            case 3: return run.running ? run.pageNo : run.pageCount;
            case 4: return run.pageNo;
            default: return 0;
        }
    }

    private static List<String> export(Node report) throws Exception {
        Node option = (Node) Engine.get(report, "ExportOption", ExportOption.class);
        return running(report, () -> {
            report.run().abort = false;
            Reports.fire(report, "ExportBegin", option);
            List<String> pages = report.run().abort ? null : generate(report);
            Reports.fire(report, "ExportEnd", option);
            return pages;
        });
    }

    /** Does the work with the report running, as it was before once done. */
    private static <T> T running(Node report, Callable<T> work) throws Exception {
        Node.Run run = report.run();
        boolean outer = run.running;
        run.running = true;
        try {
            return work.call();
        } finally {
            run.running = outer;
        }
    }

    /** Runs the pages through the print events; PrintAborted once printing is aborted. */
    private static void print(Node report, List<String> pages) throws Exception {
        Node.Run run = report.run();
        run.abort = false;
        running(report, () -> {
            if (pages != null) Reports.fire(report, "PrintBegin");
            for (int i = 0; pages != null && i < pages.size() && !run.abort; i++) {
                Reports.fire(report, "PrintPage", i + 1);
            }
            Reports.fire(report, run.abort || pages == null ? "PrintAborted" : "PrintEnd");
            return null;
        });
    }

    /**
     * Generates the pages of the plain text rendering, firing the generation events: the title and
     * a line of column titles, then a line of values for each record. Null once aborted.
     */
    static List<String> generate(Node report) throws Exception {
        return running(report, () -> render(report));
    }

    private static List<String> render(Node report) throws Exception {
        Node.Run run = report.run();
        Node.Data data = report.data != null ? report.data : (report.data = new Node.Data(report));
        Node grid = report.kid("DetailGrid");
        List<Node> columns = grid == null ? Collections.<Node>emptyList() : grid.all(Column.class, false);
        List<Node> groups = grid == null ? Collections.<Node>emptyList() : grid.all(Group.class, false);
        List<String> titles = new ArrayList<>();
        List<String> fields = new ArrayList<>();
        for (Node column : columns) {
            Node title = Reports.cellOf(Reports.cells(grid, true), column);
            Node content = Reports.cellOf(Reports.cells(grid, false), column);
            titles.add(title == null ? column.name() : Engine.str(title.props.get("Text")));
            fields.add(content == null ? column.name() : Engine.str(content.props.get("DataField")));
        }
        if (columns.isEmpty()) {
            for (Node f : data.fields.items) fields.add(f.name());
            titles.addAll(fields);
        }
        run.abort = false;
        run.newPage = false;
        List<String> pages = new ArrayList<>();
        Reports.fire(report, "Initialize");
        Reports.fire(report, "ProcessBegin");
        Designs.summarize(report, data.rows);
        Reports.fire(report, "GeneratePagesBegin");
        String title = Engine.str(report.props.get("Title"));
        StringBuilder page = new StringBuilder(title + "\n" + String.join("\t", titles) + "\n");
        int onPage = 0;
        run.pageNo = 1;
        Reports.fire(report, "PageStart");
        for (Node s : report.all(Section.class, false)) Reports.fire(report, "SectionFormat", s);
        for (Node c : report.all(Chart.class, false)) Reports.fire(report, "ChartRequestData", c);
        for (Node c : report.all(TextBox.class, false)) Reports.fire(report, "TextBoxGetDisplayText", c);
        for (Node c : report.all(Control.class, false)) {
            Reports.fire(report, "ControlCustomDraw", c, Engine.get(report, "Graphics", Graphics.class));
        }
        List<Map<String, String>> rows = data.rows;
        for (int i = 0; i < rows.size() && !run.abort; i++) {
            data.pos = i;
            Map<String, String> row = rows.get(i);
            for (int k = 0; k < groups.size(); k++) {
                if (i == 0 || !sameGroup(groups.subList(0, k + 1), rows.get(i - 1), row)) {
                    Reports.fire(report, "GroupBegin", groups.get(k));
                }
            }
            Reports.fire(report, "ProcessRecord");
            Reports.fire(report, "PageProcessRecord");
            for (Node f : data.fields.items) Reports.fire(report, "FieldGetDisplayText", f);
            if (run.newPage && onPage > 0) {
                Reports.fire(report, "PageEnd");
                pages.add(page.toString());
                page = new StringBuilder();
                onPage = 0;
                run.pageNo++;
                Reports.fire(report, "PageStart");
            }
            run.newPage = false;
            List<String> values = new ArrayList<>();
            for (String f : fields) values.add(Engine.str(row.get(f)));
            page.append(String.join("\t", values)).append('\n');
            onPage++;
            for (int k = groups.size() - 1; k >= 0; k--) {
                if (i == rows.size() - 1 || !sameGroup(groups.subList(0, k + 1), row, rows.get(i + 1))) {
                    Reports.fire(report, "GroupEnd", groups.get(k));
                }
            }
        }
        Reports.fire(report, "PageEnd");
        pages.add(page.toString());
        run.pageCount = pages.size();
        Reports.fire(report, "GeneratePagesEnd");
        Reports.fire(report, "ProcessEnd");
        return run.abort ? null : pages;
    }

    /** Whether two records have one value of each ByFields of these groups: a group and its outer ones. */
    private static boolean sameGroup(List<Node> groups, Map<String, String> a, Map<String, String> b) {
        for (Node group : groups) {
            for (String f : Engine.str(group.props.get("ByFields")).split("[,;]")) {
                if (!Engine.str(a.get(f.trim())).equals(Engine.str(b.get(f.trim())))) return false;
            }
        }
        return true;
    }
}
