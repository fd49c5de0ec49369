package ui.data.coregen.xpegua.perseus;

import java.util.ArrayList;
import java.util.List;

/**
 * A GUI test of an IP customization: its id and name, the page it is about, whether the test
 * runner generated it, the inputs it applies, the outputs it checks and the result it expects
 * ("PASS" or "FAIL").
 */
public class PerseusTest
{
    private final String m_id, m_name, m_page, m_expectedResult;
    private final boolean m_generated;
    private final List<PerseusTestCondition> m_inputs = new ArrayList<PerseusTestCondition>();
    private final List<PerseusTestCondition> m_outputs = new ArrayList<PerseusTestCondition>();

    public PerseusTest(String id, String name, String page, String expectedResult, boolean generated)
    {
        m_id = id;
        m_name = name;
        m_page = page;
        m_expectedResult = expectedResult == null || expectedResult.isEmpty() ? "PASS" : expectedResult;
        m_generated = generated;
    }

    public String getId() { return m_id; }
    public String getName() { return m_name; }
    public String getPage() { return m_page; }
    public String getExpectedResult() { return m_expectedResult; }
    public boolean isGenerated() { return m_generated; }
    public List<PerseusTestCondition> getInputConditions() { return m_inputs; }
    public List<PerseusTestCondition> getOutputConditions() { return m_outputs; }
}
