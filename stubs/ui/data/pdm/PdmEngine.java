package ui.data.pdm;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.generic.protobuf.chart.HGenericChart;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableColumnClassType;
import ui.pdm.protobuf.PDM;

/*
 * Stand-in for the power design manager's engine (the object behind the pdmi module's PDMEGuiInterface): keeps one
 * power design as the engine would. A new design is made on the device chosen with the device selection drop-downs
 * and has three sections: Logic and Block RAM, whose rows the user edits (a name, a clock, a count and an activity
 * rate), and Summary, whose table, chart and dashboard are computed from those rows: each row's power is clock x
 * count x rate x the section's watts per unit, scaled by the speed grade, and the device adds its static power. Row
 * edits can be undone and redone. A design is saved to its .pdm file (a properties file: the device and each cell of
 * the edited tables) and read back; a file that is missing or isn't a power design answers with an error message.
 */
final class PdmEngine
{
    /** The devices: family, device, thousands of logic cells, packages. */
    private static final String[][] DEVICES = {
        {"Cost-optimized", "c10", "10", "a144 a256"}, {"Cost-optimized", "c25", "25", "a256 b324"},
        {"Mid-range", "m50", "50", "b324 b484"}, {"Mid-range", "m100", "100", "b484 f676"},
        {"High-end", "h200", "200", "f676 f1156"}, {"High-end", "h400", "400", "f1156 f1760"}};
    private static final String[] DROP_DOWNS = {"Family", "Device", "Package", "Speed Grade"};
    private static final String[] SPEED_GRADES = {"-1", "-2", "-3"};
    private static final Pattern PART = Pattern.compile("([a-z]\\d+)([a-z]\\d+)(-\\d)");

    /** The edited sections (uid = index + 1) and their watts per MHz and unit at a rate of 100 %. */
    private static final String[] SECTIONS = {"Logic", "Block RAM"};
    private static final String[][] COLUMNS = {{"Name", "Clock (MHz)", "Logic Cells", "Toggle Rate (%)"},
        {"Name", "Clock (MHz)", "Blocks", "Enable Rate (%)"}};
    private static final double[] WATTS = {8e-6, 5e-4};
    private static final int SUMMARY = SECTIONS.length + 1;

    /** The device drop-downs' current values (null where none is chosen). */
    private final String[] m_choice = new String[DROP_DOWNS.length];

    /** The open design: its file, device, rows of each edited section, sections on the dashboard. */
    private String m_path;
    private String[] m_device;
    private List<List<Object[]>> m_rows;
    private List<Integer> m_dashboard;
    private final Deque<List<List<Object[]>>> m_undo = new ArrayDeque<>();
    private final Deque<List<List<Object[]>>> m_redo = new ArrayDeque<>();
    /** What the GUI was last told it shows: each section's shape and each cell. */
    private List<Object> m_shownShapes = new ArrayList<>();
    private Map<String, Object> m_shownCells = new LinkedHashMap<>();
    private byte[] m_answer = new byte[0];
    private byte[] m_table = new byte[0];

    // ------------------------------------------------------------ device selection

    List<String> dropDowns()
    {
        return Arrays.asList(DROP_DOWNS);
    }

    /** @return the values of the drop-down, given the values chosen before it */
    synchronized List<String> dropDownValues(int index)
    {
        Set<String> values = new LinkedHashSet<>();
        for (String[] d : DEVICES)
        {
            if (index == 0) values.add(d[0]);
            else if (index == 1 && d[0].equals(m_choice[0])) values.add(d[1]);
            else if (index == 2 && d[1].equals(m_choice[1])) values.addAll(Arrays.asList(d[3].split(" ")));
        }
        return index == 3 && m_choice[2] != null ? Arrays.asList(SPEED_GRADES) : new ArrayList<>(values);
    }

    /** Chooses a value; the drop-downs after it are cleared. */
    synchronized void choose(int index, String value)
    {
        if (index < 0 || index >= m_choice.length) return;
        m_choice[index] = dropDownValues(index).contains(value) ? value : null;
        Arrays.fill(m_choice, index + 1, m_choice.length, null);
    }

    synchronized void resetChoice()
    {
        Arrays.fill(m_choice, null);
    }

    /** @return the part the drop-downs name, e.g. m50b484-2, or "" while one is not chosen */
    synchronized String selectedDevice()
    {
        return Arrays.asList(m_choice).contains(null) ? "" : m_choice[1] + m_choice[2] + m_choice[3];
    }

    synchronized String selectedDeviceToolTip()
    {
        String[] d = device(selectedDevice());
        return d == null ? "" : d[0] + " device " + d[1] + ": " + d[2] + "K logic cells, package " + d[3] + ", speed grade " + d[4];
    }

    /** @return family, device, logic cells, package and speed grade of the part, or null when it isn't one */
    private static String[] device(String part)
    {
        Matcher m = PART.matcher(part == null ? "" : part);
        for (String[] d : DEVICES)
        {
            if (m.matches() && d[1].equals(m.group(1)) && Arrays.asList(d[3].split(" ")).contains(m.group(2))
                    && Arrays.asList(SPEED_GRADES).contains(m.group(3)))
                return new String[] {d[0], d[1], d[2], m.group(2), m.group(3)};
        }
        return null;
    }

    // ------------------------------------------------------------ project

    synchronized String path()
    {
        return m_path == null ? "" : m_path;
    }

    synchronized String name()
    {
        return new File(path()).getName().replaceFirst("\\.[^.]*$", "");
    }

    synchronized String designName()
    {
        return m_path == null ? "" : name() + " (" + m_device[1] + m_device[3] + m_device[4] + ")";
    }

    /**
     * Takes the GUI's handshake: the cells edited since the last one, then its operation.
     *
     * @return the size of the answer: the project's state, the sections to show (all after a new or opened design,
     *         else those whose rows were added or removed or whose charts changed since the last answer), the cells
     *         that changed since then and the engine's messages
     */
    synchronized int handshake(byte[] bytes, int size)
    {
        PDM.PdmHandshakeData in;
        try
        {
            in = PDM.PdmHandshakeData.parseFrom(Arrays.copyOf(bytes, size));
        }
        catch (IOException e)
        {
            return 0;
        }
        PDM.PdmHandshakeData.Builder out = PDM.PdmHandshakeData.newBuilder();
        PDM.PdmOperationData op = in.getOperation();
        List<String> edited = m_path == null ? new ArrayList<>() : applyCells(in.getSectionsList());
        boolean layout = false;
        switch (op.getOperationType())
        {
            case NEW_PROJECT_OPERATION:
                if (device(selectedDevice()) == null)
                {
                    out.addMessages(message("New Project", "Choose the device of the new project.", PDM.PdmSeverity.ERROR));
                    break;
                }
                open(op.getFilePath().endsWith(".pdm") ? op.getFilePath() : op.getFilePath() + ".pdm", device(selectedDevice()),
                        newRows(), new ArrayList<>());
                layout = true;
                break;
            case OPEN_PROJECT_OPERATION:
                String error = read(op.getFilePath());
                if (error != null) out.addMessages(message("Open Project", error, PDM.PdmSeverity.ERROR));
                layout = error == null;
                break;
            case SAVE_PROJECT_OPERATION:
                String failure = m_path == null ? "No project is open." : write(op.getFilePath());
                if (failure != null) out.addMessages(message("Save Project", failure, PDM.PdmSeverity.ERROR));
                break;
            case CLOSE_PROJECT_OPERATION:
                m_path = null;
                m_rows = null;
                m_dashboard = null;
                break;
            case BUTTON_SELECTED_OPERATION:
                if (m_path != null && op.getButtonId().equals("ADD_CHART_" + SUMMARY))
                {
                    if (m_dashboard.size() < SECTIONS.length) m_dashboard.add(m_dashboard.size() + 1);
                    else out.addMessages(message(op.getName(), "The dashboard shows every chart already.", PDM.PdmSeverity.INFO));
                }
                break;
            case IMPORT_XPE_FILE_OPERATION:
                out.addMessages(message("Import XPE File", "This engine reads no XPE files.", PDM.PdmSeverity.ERROR));
                break;
            default:
                break;
        }
        List<Object> shapes = shapes();
        for (int s = 1; s <= shapes.size(); s++)
        {
            if (layout || m_shownShapes.size() < s || !m_shownShapes.get(s - 1).equals(shapes.get(s - 1)))
                out.addSectionLayouts(layout(s));
        }
        Map<String, Object> cells = cells();
        for (Map.Entry<String, Object> cell : cells.entrySet())
        {
            if (edited.contains(cell.getKey()) || !Objects.equals(m_shownCells.get(cell.getKey()), cell.getValue()))
                addCell(out, cell.getKey(), cell.getValue());
        }
        m_shownShapes = shapes;
        m_shownCells = cells;
        m_answer = out.setIsProjectOpen(m_path != null).setProjectPath(path()).build().toByteArray();
        return m_answer.length;
    }

    synchronized void answer(byte[] buf, int size)
    {
        System.arraycopy(m_answer, 0, buf, 0, Math.min(size, m_answer.length));
    }

    private static PDM.PdmMessageDialogData message(String title, String text, PDM.PdmSeverity severity)
    {
        return PDM.PdmMessageDialogData.newBuilder().setTitle(title).setDescription(text).setSeverity(severity)
                .setOptionType(PDM.PdmMessageDialogData.OptionType.DEFAULT_OPTION).build();
    }

    private void open(String path, String[] device, List<List<Object[]>> rows, List<Integer> dashboard)
    {
        m_path = new File(path).getAbsolutePath();
        m_device = device;
        m_rows = rows;
        m_dashboard = dashboard;
        m_undo.clear();
        m_redo.clear();
    }

    private static List<List<Object[]>> newRows()
    {
        List<List<Object[]>> rows = new ArrayList<>();
        for (int s = 0; s < SECTIONS.length; s++)
            rows.add(new ArrayList<>(Arrays.asList(new Object[][] {emptyRow()})));
        return rows;
    }

    private static Object[] emptyRow()
    {
        return new Object[] {"", 0f, 0, 0f};
    }

    /** @return null when the design was written to the file, else why not */
    private String write(String path)
    {
        Properties p = new Properties();
        p.setProperty("device", m_device[1] + m_device[3] + m_device[4]);
        p.setProperty("dashboard", m_dashboard.toString().replaceAll("[\\[\\] ]", ""));
        for (int s = 0; s < SECTIONS.length; s++)
        {
            p.setProperty((s + 1) + ".rows", Integer.toString(m_rows.get(s).size()));
            for (int r = 0; r < m_rows.get(s).size(); r++)
            {
                for (int c = 0; c < COLUMNS[s].length; c++)
                    p.setProperty((s + 1) + "." + r + "." + c, m_rows.get(s).get(r)[c].toString());
            }
        }
        try (Writer w = new FileWriter(path))
        {
            p.store(w, "power design");
        }
        catch (IOException e)
        {
            return "The project could not be saved to " + path + ": " + e.getMessage();
        }
        m_path = new File(path).getAbsolutePath();
        return null;
    }

    /** @return null when the file's design is now the open one, else why not */
    private String read(String path)
    {
        if (!new File(path).isFile()) return "The project file " + path + " does not exist.";
        Properties p = new Properties();
        try (Reader r = new FileReader(path))
        {
            p.load(r);
            String[] device = device(p.getProperty("device"));
            List<List<Object[]>> rows = new ArrayList<>();
            for (int s = 0; s < SECTIONS.length && device != null; s++)
            {
                rows.add(new ArrayList<>());
                for (int i = 0; i < Integer.parseInt(p.getProperty((s + 1) + ".rows")); i++)
                {
                    Object[] row = emptyRow();
                    for (int c = 0; c < row.length; c++)
                        row[c] = parse(row[c], p.getProperty((s + 1) + "." + i + "." + c));
                    rows.get(s).add(row);
                }
            }
            List<Integer> dashboard = new ArrayList<>();
            for (String uid : p.getProperty("dashboard", "").split(","))
            {
                if (!uid.isEmpty()) dashboard.add(Integer.parseInt(uid));
            }
            if (device == null || dashboard.stream().anyMatch(uid -> uid < 1 || uid > SECTIONS.length))
                return path + " is not a power design file.";
            open(path, device, rows, dashboard);
            return null;
        }
        catch (IOException | RuntimeException e)
        {
            return path + " is not a power design file: " + e.getMessage();
        }
    }

    /** @return the text as a value of the kind of the example (a name, a float or an integer) */
    private static Object parse(Object example, String text)
    {
        if (text == null) throw new IllegalArgumentException("a cell is missing");
        if (example instanceof Float) return Float.valueOf(text);
        return example instanceof Integer ? (Object) Integer.valueOf(text) : text;
    }

    // ------------------------------------------------------------ tables

    /** @return the bytes of the section's table (the sections have one each) */
    synchronized int table(int sectionUid, int tableIndex)
    {
        Object[][] values = m_path == null || tableIndex != 0 ? null : values(sectionUid);
        if (values == null) return 0;
        boolean summary = sectionUid == SUMMARY;
        String[] names = summary ? new String[] {"Item", "Power (W)"} : Arrays.copyOf(COLUMNS[sectionUid - 1], 5);
        names[names.length - 1] = "Power (W)";
        HGenericTreeTable.GenericTreeTableHeader.Builder header = HGenericTreeTable.GenericTreeTableHeader.newBuilder();
        for (int c = 0; c < names.length; c++)
        {
            header.addColumns(HGenericTreeTable.GenericTreeTableColumn.newBuilder().setName(names[c]).setClassType(
                    c == 0 ? GenericTreeTableColumnClassType.STRING_CLASS_TYPE : c == 2 && !summary
                    ? GenericTreeTableColumnClassType.INTEGER_CLASS_TYPE : GenericTreeTableColumnClassType.FLOAT_CLASS_TYPE));
        }
        HGenericTreeTable.GenericTreeTableModel.Builder model = HGenericTreeTable.GenericTreeTableModel.newBuilder().setHeader(header);
        for (int r = 0; r < values.length; r++)
        {
            HGenericTreeTable.GenericTreeTableRow.Builder row = model.addRowsBuilder().setRowIndex(r);
            for (int c = 0; c < values[r].length; c++)
                row.addCells(HGenericTreeTable.GenericTreeTableCell.newBuilder().setCellUid(uid(r, c)).setValue(value(values[r][c]))
                        .setIsEditable(!summary && c < values[r].length - 1));
        }
        m_table = HGenericTreeTable.GenericTreeTable.newBuilder().setTitle(summary ? "Power Summary" : SECTIONS[sectionUid - 1])
                .setTableIndex(tableIndex).setIsMultiSelection(true).setModel(model).build().toByteArray();
        return m_table.length;
    }

    synchronized void tableBytes(byte[] buf, int size)
    {
        System.arraycopy(m_table, 0, buf, 0, Math.min(size, m_table.length));
    }

    private static long uid(int row, int col)
    {
        return row * 16L + col + 1;
    }

    private static HGenericTreeTable.GenericTreeTableValue value(Object v)
    {
        HGenericTreeTable.GenericTreeTableValue.Builder b = HGenericTreeTable.GenericTreeTableValue.newBuilder();
        if (v instanceof Float) return b.setFloatVal((Float) v).build();
        return v instanceof Integer ? b.setSintVal((Integer) v).build() : b.setStrVal(v.toString()).build();
    }

    /** @return the rows shown in the section's table, the computed power last, or null for no section */
    private Object[][] values(int sectionUid)
    {
        if (sectionUid == SUMMARY)
        {
            float total = round(staticPower());
            Object[][] rows = new Object[SECTIONS.length + 2][];
            rows[0] = new Object[] {"Device Static", total};
            for (int s = 0; s < SECTIONS.length; s++)
            {
                float sum = 0;
                for (Object[] row : m_rows.get(s))
                    sum += power(s, row);
                rows[s + 1] = new Object[] {SECTIONS[s], round(sum)};
                total += sum;
            }
            rows[rows.length - 1] = new Object[] {"Total", round(total)};
            return rows;
        }
        if (sectionUid < 1 || sectionUid > SECTIONS.length) return null;
        List<Object[]> rows = m_rows.get(sectionUid - 1);
        Object[][] values = new Object[rows.size()][];
        for (int r = 0; r < values.length; r++)
        {
            values[r] = Arrays.copyOf(rows.get(r), rows.get(r).length + 1);
            values[r][values[r].length - 1] = round(power(sectionUid - 1, rows.get(r)));
        }
        return values;
    }

    /** @return the watts to the milliwatt */
    private static float round(double watts)
    {
        return Math.round(watts * 1000) / 1000f;
    }

    private float speedFactor()
    {
        return 1 + 0.1f * (Integer.parseInt(m_device[4].substring(1)) - 1);
    }

    private float staticPower()
    {
        return (0.05f + 0.004f * Integer.parseInt(m_device[2])) * speedFactor();
    }

    private float power(int section, Object[] row)
    {
        return (float) ((Float) row[1] * (Integer) row[2] * (Float) row[3] / 100 * WATTS[section] * speedFactor());
    }

    /** @return what each section shows besides its cells: its layout and its number of rows */
    private List<Object> shapes()
    {
        List<Object> shapes = new ArrayList<>();
        for (int s = 1; m_path != null && s <= SUMMARY; s++)
            shapes.add(Arrays.asList(layout(s), values(s).length));
        return shapes;
    }

    /** @return every cell shown, by section uid, row and column */
    private Map<String, Object> cells()
    {
        Map<String, Object> cells = new LinkedHashMap<>();
        for (int s = 1; m_path != null && s <= SUMMARY; s++)
        {
            Object[][] values = values(s);
            for (int r = 0; r < values.length; r++)
            {
                for (int c = 0; c < values[r].length; c++)
                    cells.put(s + "/" + r + "/" + c, values[r][c]);
            }
        }
        return cells;
    }

    private static void addCell(PDM.PdmHandshakeData.Builder out, String key, Object value)
    {
        int[] at = Arrays.stream(key.split("/")).mapToInt(Integer::parseInt).toArray();
        PDM.PdmSectionPacket.Builder section = out.getSectionsBuilderList().stream().filter(b -> b.getSectionUid() == at[0])
                .findFirst().orElseGet(() -> out.addSectionsBuilder().setSectionUid(at[0]).addTables(PDM.PdmTablePacket.newBuilder()));
        section.getTablesBuilder(0).addCells(PDM.PdmCellPacket.newBuilder().setCellUid(uid(at[1], at[2])).setRowIndex(at[1])
                .setColIndex(at[2]).setValue(value(value)));
    }

    private PDM.PdmSectionLayout layout(int uid)
    {
        PDM.PdmSectionLayout.Builder layout = PDM.PdmSectionLayout.newBuilder().setSectionUid(uid).setTableCount(1)
                .setSectionName(uid == SUMMARY ? "Summary" : SECTIONS[uid - 1]);
        if (uid == SUMMARY)
        {
            Object[][] summary = values(SUMMARY);
            layout.setChart(PDM.PdmChartData.newBuilder().setChart(chart("Power by Section", Arrays.copyOf(summary, summary.length - 1))));
            HGenericChart.GenericDashboard.Builder dashboard = layout.getDashboardBuilder().setTitle("Dashboard");
            for (int s : m_dashboard)
                dashboard.addCharts(chart(SECTIONS[s - 1] + " Power by Row", values(s)));
        }
        return layout.build();
    }

    /** @return a bar chart of the rows' power (their last value) over their names (their first) */
    private static HGenericChart.GenericChart chart(String title, Object[][] rows)
    {
        HGenericChart.GenericChartSeries.Builder series = HGenericChart.GenericChartSeries.newBuilder().setTitle("Power (W)");
        for (Object[] row : rows)
            series.addBarPoints(HGenericChart.GenericBarChartPoint.newBuilder().setXLabel(row[0].toString()).setY((Float) row[row.length - 1]));
        return HGenericChart.GenericChart.newBuilder().setTitle(title).setYAxisTitle("W").addSeries(series).build();
    }

    // ------------------------------------------------------------ edits

    /** Takes the edited cells into the rows. @return the cells taken, as cells() names them */
    private List<String> applyCells(List<PDM.PdmSectionPacket> sections)
    {
        List<String> taken = new ArrayList<>();
        edit(() -> {
            for (PDM.PdmSectionPacket section : sections)
            {
                for (PDM.PdmTablePacket table : section.getTablesList())
                {
                    for (PDM.PdmCellPacket cell : table.getCellsList())
                    {
                        int s = section.getSectionUid() - 1;
                        if (s < 0 || s >= SECTIONS.length || table.getTableIndex() != 0 || cell.getRowIndex() < 0
                                || cell.getRowIndex() >= m_rows.get(s).size() || cell.getColIndex() < 0 || cell.getColIndex() >= COLUMNS[s].length)
                            continue;
                        Object[] row = m_rows.get(s).get(cell.getRowIndex());
                        HGenericTreeTable.GenericTreeTableValue v = cell.getValue();
                        try
                        {
                            row[cell.getColIndex()] = parse(row[cell.getColIndex()], v.hasFloatVal() ? Float.toString(v.getFloatVal())
                                    : v.hasSintVal() ? Integer.toString(v.getSintVal()) : v.getStrVal().trim());
                        }
                        catch (NumberFormatException e)
                        {
                            // a value that isn't a number leaves a number cell as it was
                        }
                        taken.add(section.getSectionUid() + "/" + cell.getRowIndex() + "/" + cell.getColIndex());
                    }
                }
            }
        });
        return taken;
    }

    /** Runs an edit of the rows; one that changed them can be undone. */
    private void edit(Runnable change)
    {
        List<List<Object[]>> before = copy(m_rows);
        change.run();
        if (!Arrays.deepEquals(before.stream().map(List::toArray).toArray(), m_rows.stream().map(List::toArray).toArray()))
        {
            m_undo.push(before);
            m_redo.clear();
        }
    }

    private static List<List<Object[]>> copy(List<List<Object[]>> rows)
    {
        List<List<Object[]>> copy = new ArrayList<>();
        for (List<Object[]> section : rows)
        {
            List<Object[]> s = new ArrayList<>();
            for (Object[] row : section)
                s.add(row.clone());
            copy.add(s);
        }
        return copy;
    }

    /** @return the rows of the edited section's table, or null where there is none */
    private List<Object[]> rows(int sectionUid, int tableIndex)
    {
        return m_path == null || tableIndex != 0 || sectionUid < 1 || sectionUid > SECTIONS.length ? null : m_rows.get(sectionUid - 1);
    }

    synchronized boolean isEditable(int sectionUid, int tableIndex)
    {
        return rows(sectionUid, tableIndex) != null;
    }

    /** @return true when the rows are in the table and number at least the given count */
    synchronized boolean hasRows(int sectionUid, int tableIndex, List<Integer> indices, int count)
    {
        List<Object[]> rows = rows(sectionUid, tableIndex);
        return rows != null && indices != null && indices.size() >= count && indices.stream().allMatch(i -> i >= 0 && i < rows.size());
    }

    synchronized boolean canInsert(int sectionUid, int tableIndex, int index)
    {
        List<Object[]> rows = rows(sectionUid, tableIndex);
        return rows != null && index >= 0 && index <= rows.size();
    }

    /** Edits the rows of a table: the edit gets the rows and the sorted, distinct row indices. */
    private interface RowsEdit
    {
        void apply(List<Object[]> rows, List<Integer> indices);
    }

    /** @return "" when the edit was done, else why not */
    private synchronized String edit(int sectionUid, int tableIndex, List<Integer> indices, int count, RowsEdit e)
    {
        if (!hasRows(sectionUid, tableIndex, indices, count)) return "The rows " + indices + " are not in the table.";
        edit(() -> e.apply(rows(sectionUid, tableIndex), new ArrayList<>(new TreeSet<>(indices))));
        return "";
    }

    String insert(int sectionUid, int tableIndex, int index)
    {
        if (!canInsert(sectionUid, tableIndex, index)) return "Row " + index + " is not in the table.";
        return edit(sectionUid, tableIndex, Arrays.asList(), 0, (rows, sel) -> rows.add(index, emptyRow()));
    }

    String delete(int sectionUid, int tableIndex, List<Integer> indices)
    {
        return edit(sectionUid, tableIndex, indices, 1, (rows, sel) -> {
            for (int i = sel.size() - 1; i >= 0; i--)
                rows.remove((int) sel.get(i));
        });
    }

    String clear(int sectionUid, int tableIndex, List<Integer> indices)
    {
        return edit(sectionUid, tableIndex, indices, 1, (rows, sel) -> sel.forEach(i -> rows.set(i, emptyRow())));
    }

    /** Puts copies of the rows after the last of them. */
    String duplicate(int sectionUid, int tableIndex, List<Integer> indices)
    {
        return edit(sectionUid, tableIndex, indices, 1, (rows, sel) -> {
            List<Object[]> copies = new ArrayList<>();
            sel.forEach(i -> copies.add(rows.get(i).clone()));
            rows.addAll(sel.get(sel.size() - 1) + 1, copies);
        });
    }

    /** Copies the first row's values into the other rows. */
    String fillDown(int sectionUid, int tableIndex, List<Integer> indices)
    {
        return edit(sectionUid, tableIndex, indices, 2, (rows, sel) -> sel.forEach(i -> rows.set(i, rows.get(sel.get(0)).clone())));
    }

    /** Puts the copied rows over the rows from the first index on, adding rows past the last. */
    String paste(int sectionUid, int tableIndex, List<Integer> copied, int first)
    {
        if (!canInsert(sectionUid, tableIndex, first)) return "Row " + first + " is not in the table.";
        return edit(sectionUid, tableIndex, copied, 1, (rows, sel) -> {
            List<Object[]> copies = new ArrayList<>();
            copied.forEach(i -> copies.add(rows.get(i).clone()));
            for (int k = 0; k < copies.size(); k++)
            {
                if (first + k < rows.size()) rows.set(first + k, copies.get(k));
                else rows.add(copies.get(k));
            }
        });
    }

    synchronized boolean canUndo(boolean redo)
    {
        return m_path != null && !(redo ? m_redo : m_undo).isEmpty();
    }

    /** Undoes the last edit (or redoes the last undone one). */
    synchronized String undo(boolean redo)
    {
        if (!canUndo(redo)) return redo ? "There is no edit to redo." : "There is no edit to undo.";
        (redo ? m_undo : m_redo).push(copy(m_rows));
        m_rows = (redo ? m_redo : m_undo).pop();
        return "";
    }
}
