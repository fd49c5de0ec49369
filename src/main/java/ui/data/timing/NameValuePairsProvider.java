package ui.data.timing;

/**
 * The name/value entries that a name-value section of a report shows, in order.
 */
public interface NameValuePairsProvider {

    int getEntryCount();

    String getEntryName(int entryIndex);

    String getEntryValue(int entryIndex);
}
