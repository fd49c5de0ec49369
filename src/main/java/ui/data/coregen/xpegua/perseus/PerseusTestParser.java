package ui.data.coregen.xpegua.perseus;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a GUI test file as the test runner writes it:
 * <pre>
 * &lt;tests&gt;
 *   &lt;test id="1" name="..." page="..." generated="true" expectedResult="PASS"&gt;
 *     &lt;inputConditions&gt;&lt;condition param="P" value="1"/&gt;&lt;/inputConditions&gt;
 *     &lt;outputConditions&gt;&lt;condition param="Q" enabled="true" .../&gt;&lt;/outputConditions&gt;
 *   &lt;/test&gt;
 * &lt;/tests&gt;
 * </pre>
 * Tags are read by their attributes alone, so text the runner puts between attributes (an SLR
 * note) doesn't stop the reading; comments are skipped.
 */
public class PerseusTestParser
{
    private static final Pattern TEST = Pattern.compile("<test\\b([^>]*)>(.*?)</test>", Pattern.DOTALL);
    private static final Pattern SECTION = Pattern.compile("<(inputConditions|outputConditions)\\s*>(.*?)</\\1>", Pattern.DOTALL);
    private static final Pattern CONDITION = Pattern.compile("<condition\\b([^>]*?)/?>");
    private static final Pattern ATTR = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");

    public List<PerseusTest> parseTests(String filePath) throws IOException
    {
        String text = Files.readString(Path.of(filePath)).replaceAll("(?s)<!--.*?-->", "");
        List<PerseusTest> tests = new ArrayList<PerseusTest>();
        Matcher t = TEST.matcher(text);
        while (t.find())
        {
            Map<String, String> a = attrs(t.group(1));
            PerseusTest test = new PerseusTest(a.getOrDefault("id", ""), a.getOrDefault("name", ""), a.getOrDefault("page", ""),
                    a.get("expectedResult"), Boolean.parseBoolean(a.get("generated")));
            Matcher s = SECTION.matcher(t.group(2));
            while (s.find())
            {
                boolean input = s.group(1).equals("inputConditions");
                Matcher c = CONDITION.matcher(s.group(2));
                while (c.find())
                {
                    Map<String, String> ca = attrs(c.group(1));
                    if (input) test.getInputConditions().add(new PerseusTestInputCondition(ca));
                    else test.getOutputConditions().add(new PerseusTestOutputCondition(ca));
                }
            }
            tests.add(test);
        }
        return tests;
    }

    private static Map<String, String> attrs(String s)
    {
        Map<String, String> out = new LinkedHashMap<String, String>();
        Matcher m = ATTR.matcher(s);
        while (m.find()) out.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&"));
        return out;
    }
}
