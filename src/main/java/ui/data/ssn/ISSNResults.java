package ui.data.ssn;

/**
 * The results of a simultaneous switching noise analysis, as the views read them.
 */
public interface ISSNResults
{
    /** @return the summary page, in HTML */
    String getSummary();

    /** @return the messages page, in HTML */
    String getMessages();

    /** @return the links page, in HTML */
    String getLinks();

    int getMessageCount();

    /** @return true when the analysis reported an error or a critical warning */
    boolean hasErrorOrCWarn();

    /** @return the number of issues the analysis found in the I/O bank of the id */
    int getIssueCount(int bankId);
}
