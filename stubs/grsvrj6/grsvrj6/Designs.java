/*
 * Part of the plain stand-in for the grsvrj6 engine: recordsets, chart values and axes, sections,
 * columns and their title groups, borders, rich text, summaries and sub-reports.
 */
package grsvrj6;

import dalvitia.jni.ColumnCell;
import dalvitia.jni.ColumnContent;
import dalvitia.jni.ColumnTitle;
import dalvitia.jni.ColumnTitleCell;
import dalvitia.jni.ColumnTitleCells;
import dalvitia.jni.DetailGrid;
import dalvitia.jni.SectionType;
import dalvitia.jni.SummaryBox;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Designs {
    private Designs() { }

    static void register() {
        registerRecordset();
        registerChart();
        Engine.on("Section.getSectionType", (n, a) -> {
            for (SectionType t : SectionType.values()) if (t.name().equals(n.type.getSimpleName())) return t;
            return null;
        });
        Engine.on("Column.getTitleCell", (n, a) -> cell(n, true));
        Engine.on("Column.getContentCell", (n, a) -> cell(n, false));
        Engine.on("Column.getDetailGrid", (n, a) -> n.up(DetailGrid.class));
        Engine.on("ColumnSection.getDetailGrid", (n, a) -> n.up(DetailGrid.class));
        Engine.on("ColumnTitleCell.getColumnTitle", (n, a) -> n.up(ColumnTitle.class));
        Engine.on("ColumnContentCell.getColumnContent", (n, a) -> n.up(ColumnContent.class));
        Engine.on("ColumnCell.getColumn", (n, a) -> n.kid("Column"));
        Engine.on("ColumnTitleCell.getGroupTitle", (n, a) -> n.kid("Column") == null);
        Engine.on("ColumnTitleCell.getSupCell", (n, a) -> {
            Node sup = n.owner == null ? null : n.owner.owner;
            return sup != null && sup.type == ColumnTitleCell.class ? sup : null;
        });
        Engine.on("ColumnTitleCell.AddSubGroupTitle", (n, a) -> group(subTitles(n), (String) a[0], (String) a[1]));
        Engine.on("ColumnTitleCells.AddGroup", (n, a) -> group(n, (String) a[0], (String) a[1]));
        Engine.on("ColumnTitleCell.EncloseColumn", (n, a) -> {
            Node titles = n.up(ColumnTitle.class);
            for (Node cell : titles == null ? new ArrayList<Node>() : titles.all(ColumnTitleCell.class, false)) {
                Node column = cell.kid("Column");
                if (column != null && column.name().equals(a[0]) && n.kid("Column") == null && cell != n) {
                    cell.owner.items.remove(cell);
                    cell.owner = subTitles(n);
                    cell.owner.items.add(cell);
                }
            }
            return null;
        });
        Engine.on("ColumnTitleCells.RemoveGroup", (n, a) -> {
            int i = (Integer) a[0];
            if (i < 0 || i >= n.items.size() || n.items.get(i).kid("Column") != null) return null;
            List<Node> enclosed = subTitles(n.items.remove(i)).items;
            for (Node cell : enclosed) cell.owner = n;
            return n.items.addAll(i, enclosed);
        });
        Engine.on("ColumnSection.SetCellsForeColor", (n, a) -> cellColors(n, "ForeColor", a[0]));
        Engine.on("ColumnSection.SetCellsBackColor", (n, a) -> cellColors(n, "BackColor", a[0]));
        border("Style", "Styles");
        border("InnerStyle", "InnerStyles");
        Engine.on("RichTextBox.LoadFromFile", (n, a) -> {
            try {
                n.props.put("RTF", Reports.read((String) a[0]));
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        Engine.on("RichTextBox.LoadFromMemory", (n, a) -> {
            n.props.put("RTF", new String(Engine.head(a[0], a[1]), StandardCharsets.UTF_8));
            return true;
        });
    }

    private static Node cell(Node column, boolean title) {
        Node grid = column.up(DetailGrid.class);
        return grid == null ? null : Reports.cellOf(Reports.cells(grid, title), column);
    }

    private static Node subTitles(Node cell) {
        return (Node) Engine.get(cell, "SubTitles", ColumnTitleCells.class);
    }

    private static Node group(Node cells, String name, String text) {
        Node g = new Node(ColumnTitleCell.class, cells);
        g.props.put("Name", name);
        g.props.put("Text", text);
        cells.items.add(g);
        return g;
    }

    private static Object cellColors(Node section, String key, Object color) {
        for (Node cell : section.all(ColumnCell.class, false)) cell.props.put(key, color);
        return null;
    }

    /** GetX and SetX of one BorderStyles bit in an int property. */
    private static void border(String name, String key) {
        Engine.on("Border.Get" + name, (n, a) -> ((int) Engine.num(n.props.get(key)) & Engine.code(a[0])) != 0);
        Engine.on("Border.Set" + name, (n, a) -> {
            int styles = (int) Engine.num(n.props.get(key));
            int bit = Engine.code(a[0]);
            return n.props.put(key, (Boolean) a[1] ? styles | bit : styles & ~bit);
        });
    }

    private static Node.Data data(Node recordset) {
        return recordset.data != null ? recordset.data : (recordset.data = new Node.Data(recordset));
    }

    private static void registerRecordset() {
        Engine.on("Recordset.LoadDataFromXML", (n, a) -> {
            List<Map<String, String>> rows;
            try {
                rows = Reports.rows((String) a[0]);
            } catch (Exception e) {
                return false;
            }
            Node.Data d = data(n);
            for (Map<String, String> row : rows) Reports.addFields(d, row.keySet());
            d.rows = rows;
            d.unfiltered = null;
            String sortFields = Engine.str(n.props.get("SortFields"));
            if (!sortFields.isEmpty()) sort(n, sortFields, !n.props.containsKey("SortAsc")
                || Engine.bool(n.props.get("SortAsc")), Engine.bool(n.props.get("SortCaseSensitive")));
            first(d);
            return true;
        });
        Engine.on("Recordset.SaveDataToXML", (n, a) -> {
            StringBuilder s = new StringBuilder("<xml>");
            for (Map<String, String> row : data(n).rows) {
                s.append("<row>");
                for (Map.Entry<String, String> f : row.entrySet()) {
                    s.append('<').append(f.getKey()).append('>').append(Engine.str(f.getValue()).replace("&", "&amp;")
                        .replace("<", "&lt;").replace(">", "&gt;")).append("</").append(f.getKey()).append('>');
                }
                s.append("</row>");
            }
            return s.append("</xml>").toString();
        });
        Engine.on("Recordset.First", (n, a) -> first(data(n)));
        Engine.on("Recordset.Last", (n, a) -> {
            Node.Data d = data(n);
            d.pos = d.rows.size() - 1;
            d.bof = d.rows.isEmpty();
            return d.eof = true;
        });
        Engine.on("Recordset.Next", (n, a) -> move(data(n), 1));
        Engine.on("Recordset.Prior", (n, a) -> move(data(n), -1));
        Engine.on("Recordset.MoveBy", (n, a) -> move(data(n), (Integer) a[0]));
        Engine.on("Recordset.MoveTo", (n, a) -> {
            Node.Data d = data(n);
            d.pos = Math.max(0, Math.min((Integer) a[0] - 1, d.rows.size() - 1));
            return d.bof = d.eof = d.rows.isEmpty();
        });
        Engine.on("Recordset.Bof", (n, a) -> data(n).bof);
        Engine.on("Recordset.Eof", (n, a) -> data(n).eof);
        Engine.on("Recordset.getRecordNo", (n, a) -> data(n).current() == null ? 0 : data(n).pos + 1);
        Engine.on("Recordset.getRecordCount", (n, a) -> data(n).rows.size());
        Engine.on("Recordset.getFields", (n, a) -> data(n).fields);
        Engine.on("Recordset.FilterByCount", (n, a) -> {
            List<Map<String, String>> rows = data(n).rows;
            return filter(data(n), rows.subList(0, Math.max(0, Math.min((Integer) a[0], rows.size()))));
        });
        Engine.on("Recordset.FilterByStep", (n, a) -> {
            List<Map<String, String>> kept = new ArrayList<>();
            int step = Math.max(1, (Integer) a[0]);
            List<Map<String, String>> rows = data(n).rows;
            for (int i = (Boolean) a[1] ? 0 : step - 1; i < rows.size(); i += step) kept.add(rows.get(i));
            return filter(data(n), kept);
        });
        Engine.on("Recordset.FilterBegin", (n, a) -> data(n).selected = new ArrayList<>());
        Engine.on("Recordset.FilterSelect", (n, a) -> {
            Node.Data d = data(n);
            return d.selected != null && d.current() != null && d.selected.add(d.current());
        });
        Engine.on("Recordset.FilterEnd", (n, a) -> {
            Node.Data d = data(n);
            if (d.selected != null) filter(d, d.selected);
            return d.selected = null;
        });
        Engine.on("Recordset.FilterReset", (n, a) -> {
            Node.Data d = data(n);
            if (d.unfiltered != null) d.rows = d.unfiltered;
            d.unfiltered = null;
            return first(d);
        });
        Engine.on("Recordset.Resort", (n, a) -> sort(n, (String) a[0], (Boolean) a[1], (Boolean) a[2]));
        Engine.on("Recordset.Duplicate", (n, a) -> {
            Node.Data d = data(n);
            if (d.current() == null) return false;
            insert(d, d.current(), new LinkedHashMap<>(d.current()));
            return move(d, 1);
        });
        Engine.on("Recordset.Empty", (n, a) -> {
            data(n).rows = new ArrayList<>();
            data(n).unfiltered = null;
            return first(data(n));
        });
        Engine.on("Recordset.Append", (n, a) -> {
            Node.Data d = data(n);
            d.pending = new LinkedHashMap<>();
            for (Node f : d.fields.items) d.pending.put(f.name(), "");
            d.pendingAt = -1;
            return true;
        });
        Engine.on("Recordset.Edit", (n, a) -> {
            Node.Data d = data(n);
            d.pending = d.current() == null ? null : new LinkedHashMap<>(d.current());
            d.pendingAt = d.pos;
            return d.pending != null;
        });
        Engine.on("Recordset.Post", (n, a) -> {
            Node.Data d = data(n);
            if (d.pending == null) return false;
            if (d.pendingAt < 0) insert(d, null, d.pending);
            else d.rows.get(d.pendingAt).putAll(d.pending);
            d.pos = d.pendingAt < 0 ? d.rows.size() - 1 : d.pendingAt;
            d.pending = null;
            return true;
        });
        Engine.on("Recordset.Cancel", (n, a) -> data(n).pending = null);
        Engine.on("Recordset.AddField", (n, a) -> {
            Reports.addFields(data(n), Arrays.asList((String) a[0]));
            Node field = Reports.named(data(n).fields.items, (String) a[0]);
            field.props.put("FieldType", Engine.store(a[1]));
            return field;
        });
        Engine.on("Recordset.Free", (n, a) -> n.data = null);
    }

    private static boolean first(Node.Data d) {
        d.pos = 0;
        d.bof = true;
        return d.eof = d.rows.isEmpty();
    }

    private static Object move(Node.Data d, int by) {
        for (; by > 0; by--) {
            if (d.pos >= d.rows.size() - 1) return d.eof = true;
            d.pos++;
            d.bof = false;
        }
        for (; by < 0; by++) {
            if (d.pos <= 0) return d.bof = true;
            d.pos--;
            d.eof = false;
        }
        return true;
    }

    /** Adds a record after another, or last, to the rows and to those kept under a filter. */
    private static void insert(Node.Data d, Map<String, String> after, Map<String, String> row) {
        for (List<Map<String, String>> rows : Arrays.asList(d.rows, d.unfiltered)) {
            int at = -1;
            for (int i = 0; rows != null && i < rows.size(); i++) if (rows.get(i) == after) at = i + 1;
            if (rows != null) rows.add(at < 0 ? rows.size() : at, row);
        }
    }

    private static boolean filter(Node.Data d, List<Map<String, String>> kept) {
        if (d.unfiltered == null) d.unfiltered = d.rows;
        d.rows = new ArrayList<>(kept);
        return first(d);
    }

    /** Sorts by the listed fields, numbers as numbers, after firing the report's BeforeSort. */
    private static boolean sort(Node recordset, String fields, boolean ascending, boolean caseSensitive)
            throws Exception {
        Node report = recordset.report();
        if (report != null) Reports.fire(report, "BeforeSort", fields);
        Comparator<Map<String, String>> order = (x, y) -> 0;
        for (String f : fields.split("[,;]")) {
            String key = f.trim();
            order = order.thenComparing((x, y) -> {
                String u = Engine.str(x.get(key)), v = Engine.str(y.get(key));
                try {
                    return Double.compare(Double.parseDouble(u), Double.parseDouble(v));
                } catch (NumberFormatException e) {
                    return caseSensitive ? u.compareTo(v) : u.compareToIgnoreCase(v);
                }
            });
        }
        Node.Data d = data(recordset);
        for (List<Map<String, String>> rows : Arrays.asList(d.rows, d.unfiltered)) {
            if (rows != null) rows.sort(ascending ? order : order.reversed());
        }
        return first(d);
    }

    private static Map<String, Object> values(Node n) {
        return n.values != null ? n.values : (n.values = new HashMap<>());
    }

    /** A chart's or axis's value, made from otherwise where there is none. */
    @SuppressWarnings("unchecked")
    private static <T> T value(Node n, String key, T otherwise) {
        Object v = values(n).get(key);
        if (v == null) values(n).put(key, v = otherwise);
        return (T) v;
    }

    private static boolean emptyValues(Node chart) {
        return values(chart).keySet().removeIf(k -> k.startsWith("value ") || k.startsWith("points "));
    }

    private static List<double[]> points(Node chart, Object series) {
        return value(chart, "points " + series, new ArrayList<double[]>());
    }

    private static double point(Node chart, Object series, Object index, int axis) {
        List<double[]> p = points(chart, series);
        int i = (Integer) index;
        return i >= 0 && i < p.size() ? p.get(i)[axis] : 0;
    }

    private static void registerChart() {
        Engine.on("Chart.SetValue", (n, a) -> values(n).put("value " + a[0] + "," + a[1], a[2]));
        Engine.on("Chart.Value", (n, a) -> value(n, "value " + a[0] + "," + a[1], 0.0));
        Engine.on("Chart.EmptyValues", (n, a) -> emptyValues(n));
        Engine.on("Chart.AddXYValue", (n, a) -> points(n, a[0]).add(new double[] {(Double) a[1], (Double) a[2], 0}));
        Engine.on("Chart.AddXYZValue", (n, a) ->
            points(n, a[0]).add(new double[] {(Double) a[1], (Double) a[2], (Double) a[3]}));
        Engine.on("Chart.XYZValueCount", (n, a) -> points(n, a[0]).size());
        Engine.on("Chart.XValue", (n, a) -> point(n, a[0], a[1], 0));
        Engine.on("Chart.YValue", (n, a) -> point(n, a[0], a[1], 1));
        Engine.on("Chart.ZValue", (n, a) -> point(n, a[0], a[1], 2));
        Engine.on("Chart.SeriesLabel", (n, a) -> value(n, "series " + a[0], ""));
        Engine.on("Chart.SetSeriesLabel", (n, a) -> values(n).put("series " + a[0], a[1]));
        Engine.on("Chart.GroupLabel", (n, a) -> value(n, "group " + a[0], ""));
        Engine.on("Chart.SetGroupLabel", (n, a) -> values(n).put("group " + a[0], a[1]));
        Engine.on("Chart.EmptyFillColors", (n, a) -> values(n).remove("fills"));
        Engine.on("Chart.AddFillColor", (n, a) -> value(n, "fills", new ArrayList<Integer>()).add((Integer) a[0]));
        Engine.on("Chart.getFillColorCount", (n, a) -> value(n, "fills", new ArrayList<Integer>()).size());
        Engine.on("Chart.FillColor", (n, a) -> {
            List<Integer> fills = value(n, "fills", new ArrayList<Integer>());
            int i = (Integer) a[0];
            return i >= 0 && i < fills.size() ? fills.get(i) : 0;
        });
        Engine.on("Chart.LoadDataFromXML", (n, a) ->
            loadChart(n, (String) a[0], (Boolean) a[1], (Boolean) a[2], (Boolean) a[3], 0));
        Engine.on("Chart.LoadXYDataFromXML", (n, a) -> loadChart(n, (String) a[0], (Boolean) a[1], false, false, 2));
        Engine.on("Chart.LoadXYZDataFromXML", (n, a) -> loadChart(n, (String) a[0], (Boolean) a[1], false, false, 3));
        Engine.on("ChartAxis.AddCustomScale", (n, a) -> value(n, "scales", new ArrayList<Object[]>()).add(a));
        Engine.on("ChartAxis.EmptyCustomScale", (n, a) -> values(n).remove("scales"));
        Engine.on("ChartAxis.getScaleCount", (n, a) -> value(n, "scales", new ArrayList<Object[]>()).size());
        Engine.on("ChartAxis.GetScaleValue", (n, a) -> scale(n, (Integer) a[0], 0));
        Engine.on("ChartAxis.GetScaleText", (n, a) -> scale(n, (Integer) a[0], 1));
        Engine.on("ChartAxis.AddCustomCoordLine", (n, a) -> value(n, "lines", new ArrayList<Object[]>()).add(a));
        Engine.on("ChartAxis.EmptyCustomCoordLine", (n, a) -> values(n).remove("lines"));
    }

    private static Object scale(Node axis, int index, int part) {
        List<Object[]> scales = value(axis, "scales", new ArrayList<Object[]>());
        return index >= 0 && index < scales.size() ? scales.get(index)[part] : null;
    }

    /**
     * Rows are series: a row may start with its series label and end with a sum to leave out; the
     * rest are values, or XY or XYZ points for a tuple of 2 or 3; the field names may be group labels.
     */
    private static boolean loadChart(Node chart, String xml, boolean seriesLabel, boolean groupLabel, boolean sum,
                                     int tuple) throws Exception {
        List<List<String[]>> rows;
        try {
            rows = Reports.records(xml);
        } catch (Exception e) {
            return false;
        }
        emptyValues(chart);
        int groups = 0;
        for (int s = 0; s < rows.size(); s++) {
            List<String[]> cells = new ArrayList<>(rows.get(s));
            if (seriesLabel && !cells.isEmpty()) values(chart).put("series " + s, cells.remove(0)[1]);
            if (sum && !cells.isEmpty()) cells.remove(cells.size() - 1);
            for (int g = 0; g < cells.size(); g++) {
                double v = Engine.num(cells.get(g)[1]);
                if (tuple == 0) {
                    values(chart).put("value " + s + "," + g, v);
                    if (groupLabel) values(chart).put("group " + g, cells.get(g)[0]);
                } else if (g % tuple == tuple - 1) {
                    double[] p = new double[3];
                    for (int k = 0; k < tuple; k++) p[k] = Engine.num(cells.get(g - tuple + 1 + k)[1]);
                    points(chart, s).add(p);
                }
            }
            groups = Math.max(groups, cells.size());
        }
        chart.props.put("SeriesCount", rows.size());
        if (tuple == 0) chart.props.put("GroupCount", groups);
        return true;
    }

    /** Each SummaryBox's value: its SummaryFun over its DataField's values, where the rule is plain. */
    static void summarize(Node report, List<Map<String, String>> rows) throws Exception {
        for (Node box : report.all(SummaryBox.class, false)) {
            List<String> texts = new ArrayList<>();
            for (Map<String, String> row : rows) texts.add(row.get(Engine.str(box.props.get("DataField"))));
            Double v = summary((int) Engine.num(box.props.get("SummaryFun")), texts);
            if (v != null) box.props.put("Value", v);
        }
    }

    private static Double summary(int fun, List<String> texts) {
        boolean textCounts = fun == 15 || (fun >= 20 && fun <= 25);
        List<Double> xs = new ArrayList<>();
        HashSet<String> distinct = new HashSet<>();
        int blank = 0, present = 0;
        for (String t : texts) {
            if (t != null) present++;
            if (t == null || t.trim().isEmpty()) {
                blank++;
                continue;
            }
            distinct.add(t);
            try {
                xs.add(Double.parseDouble(t.trim()));
            } catch (NumberFormatException e) {
                if (textCounts) xs.add(0.0);
            }
        }
        double n = xs.size(), sum = 0, abs = 0, min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        double minN = Double.MAX_VALUE, maxN = -Double.MAX_VALUE;
        for (double x : xs) {
            sum += x;
            abs += Math.abs(x);
            min = Math.min(min, x);
            max = Math.max(max, x);
            if (x != 0) minN = Math.min(minN, x);
            if (x != 0) maxN = Math.max(maxN, x);
        }
        double mean = n == 0 ? 0 : sum / n, devSq = 0, aveDev = 0;
        for (double x : xs) {
            devSq += (x - mean) * (x - mean);
            aveDev += Math.abs(x - mean);
        }
        switch (fun) {
            case 1: return sum;
            case 2: case 15: return mean;
            case 3: return (double) texts.size() - blank;
            case 4: return max < min ? 0 : min;
            case 5: return max < min ? 0 : max;
            case 6: case 20: return devSq / (n - 1);
            case 7: case 21: return devSq / n;
            case 8: case 22: return Math.sqrt(devSq / (n - 1));
            case 9: case 23: return Math.sqrt(devSq / n);
            case 10: case 24: return aveDev / n;
            case 11: case 25: return devSq;
            case 12: return (double) blank;
            case 13: return (double) present;
            case 14: return (double) distinct.size();
            case 16: return maxN < minN ? 0 : minN;
            case 17: return maxN < minN ? 0 : maxN;
            case 26: return abs;
            default: return null;
        }
    }
}
