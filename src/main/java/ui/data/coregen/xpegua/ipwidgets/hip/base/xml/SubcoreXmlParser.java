/*
 * Parses a sub-core tree-table XML file with DOM into a row tree under an unnamed root and a flat
 * column list, both filled in the constructor and read through the getters afterwards. The
 * constructor picks one tree element, then read walks it recursively. Column elements go to the
 * shared list, each row element creates a child row linked to its parent, and driving and cell
 * elements attach to the row currently being read.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.xml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.utils.HSystem;

/**
 * Reads the XML description of a sub-core tree table:
 * <pre>
 * &lt;trees&gt;
 *   &lt;tree group="G"&gt;
 *     &lt;column name="Name" type="" size="120" range="false"/&gt; ...
 *     &lt;row name="UART" iptype="PS"&gt;
 *       &lt;driving param="UART_ENABLE" value="1" condition="equals"/&gt;
 *       &lt;cell index="1" param="UART_IO"/&gt; &lt;cell index="2" text="..."/&gt;
 *       &lt;row ...&gt; (child rows)
 *     &lt;/row&gt;
 *   &lt;/tree&gt;
 * &lt;/trees&gt;
 * </pre>
 * Without a group name the first tree is read. A file that can't be read gives an empty tree.
 */
public class SubcoreXmlParser
{
    /**
     * The root is unnamed. Its PS type is what top-level rows inherit when they give no iptype.
     */
    private final SubcoreXmlTreeRow m_root = new SubcoreXmlTreeRow("", null, SubcoreGuiParameter.SubcoreIPType.PS);
    /**
     * Holds columns found at any depth of the chosen tree, in document order.
     */
    private final List<SubcoreXmlTreeColumn> m_columns = new ArrayList<SubcoreXmlTreeColumn>();

    public SubcoreXmlParser(String filePath)
    {
        this(filePath, null);
    }

    public SubcoreXmlParser(String filePath, String treeGroupName)
    {
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Turns off loading of an external DTD, so a file whose DOCTYPE refers to one still
            // parses. With a parser that lacks this feature the call throws, and the catch below
            // leaves everything empty.
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Element top = dbf.newDocumentBuilder().parse(new File(filePath)).getDocumentElement();
            // A file whose root element is itself a tree is used directly, and the group name is
            // ignored.
            Element tree = top.getTagName().equals("tree") ? top : null;
            NodeList trees = top.getElementsByTagName("tree");
            // getElementsByTagName searches all descendants. The loop stops at the first tree
            // whose group matches, or at the very first tree when no group is given. No match
            // leaves the root without rows.
            for (int i = 0; tree == null && i < trees.getLength(); i++)
            {
                Element t = (Element) trees.item(i);
                if (treeGroupName == null || treeGroupName.isEmpty() || treeGroupName.equals(t.getAttribute("group"))) tree = t;
            }
            if (tree != null) read(tree, m_root);
        }
        catch (Exception ex)
        {
            // Any failure ends the parse, but the rows and columns read before it are kept.
            HSystem.log("Cannot read the sub-core table description " + filePath + ": " + ex.getMessage());
        }
    }

    private static SubcoreGuiParameter.SubcoreIPType ipType(Element e, SubcoreGuiParameter.SubcoreIPType dflt)
    {
        String t = e.getAttribute("iptype");
        // An empty attribute inherits the given default, which is the enclosing row's type. Other
        // text is upper-cased and must name a SubcoreIPType constant: "ps" gives PS, while an
        // unknown value throws IllegalArgumentException and ends the parse.
        return t.isEmpty() ? dflt : SubcoreGuiParameter.SubcoreIPType.valueOf(t.toUpperCase());
    }

    private void read(Element x, SubcoreXmlTreeRow row)
    {
        // Only direct children are visited here; nested rows are reached by recursion.
        NodeList nl = x.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++)
        {
            Node n = nl.item(i);
            if (!(n instanceof Element)) continue;
            Element c = (Element) n;
            switch (c.getTagName())
            {
                case "column":
                    m_columns.add(new SubcoreXmlTreeColumn(c.getAttribute("name"), c.getAttribute("type"),
                            c.getAttribute("size").isEmpty() ? 100 : Integer.parseInt(c.getAttribute("size")), Boolean.parseBoolean(c.getAttribute("range"))));
                    break;
                case "row":
                    // The new row attaches itself to its parent in its constructor, then its own
                    // children are read into it.
                    read(c, new SubcoreXmlTreeRow(c.getAttribute("name"), row, ipType(c, row.getIpType())));
                    break;
                case "driving":
                    row.addDrivingParam(new SubcoreXmlTreeRow.DrivingParam(c.getAttribute("param"), c.getAttribute("value"), c.getAttribute("condition")));
                    break;
                case "cell":
                    // The index attribute is required; a missing or non-numeric value throws
                    // NumberFormatException. A later cell with the same index replaces the earlier
                    // one.
                    int col = Integer.parseInt(c.getAttribute("index"));
                    // A param attribute makes a parameter cell, typed by its own iptype or else
                    // the row's. Without param, the cell is the text attribute, which is empty if
                    // absent.
                    if (c.hasAttribute("param")) row.addCell(col, new SubcoreParamCell(c.getAttribute("param"), ipType(c, row.getIpType())));
                    else row.addCell(col, c.getAttribute("text"));
                    break;
                default:
                    break;
            }
        }
    }

    public SubcoreXmlTreeRow getTreeRootRow()
    {
        // Returned as is, so callers share the live tree.
        return m_root;
    }

    public List<SubcoreXmlTreeColumn> getColumns()
    {
        // The live list is returned, not a copy.
        return m_columns;
    }
}
