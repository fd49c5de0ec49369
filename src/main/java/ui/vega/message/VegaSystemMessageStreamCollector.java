/*
 * Output stream that copies each byte to the original console stream and also splits the same
 * bytes into lines held in memory. A line ends at the first character of Strings.LINE_SEPARATOR;
 * that byte reaches the console but not the stored line. getLinesList takes a snapshot and
 * remembers its size, and reset removes only that many of the oldest lines.
 */
package ui.vega.message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ui.utils.Strings;

public class VegaSystemMessageStreamCollector extends OutputStream {

  private ByteArrayOutputStream m_baos = new ByteArrayOutputStream();
  private List<OutputStream> m_outputStreamsList = new ArrayList<OutputStream>(2);
  private List<String> m_linesList = new ArrayList<String>();
  /**
   * -1 means no snapshot is pending, and then reset clears every line; after a 3-line snapshot and
   * 2 newer lines, reset leaves the 2 newer ones.
   */
  private int m_linesRead = -1;

  public VegaSystemMessageStreamCollector(final boolean isStdOut) {
    final OutputStream os = isStdOut ? System.out : System.err;
    m_outputStreamsList.add(os);
    m_outputStreamsList.add(m_baos);
  }

  @Override
  public synchronized void write(int b) throws IOException {
    for (final OutputStream os : m_outputStreamsList) {
      if (b == Strings.LINE_SEPARATOR.charAt(0) && os == m_baos) {
        m_linesList.add(m_baos.toString());
        m_baos.reset();
      } else {
        os.write(b);
      }
    }
  }

  @Override
  public void flush() throws IOException {
    for (final OutputStream os : m_outputStreamsList) {
      os.flush();
    }
  }

  @Override
  public void close() throws IOException {
    for (final OutputStream os : m_outputStreamsList) {
      os.close();
    }
  }

  public synchronized List<String> getLinesList() {
    m_linesRead = m_linesList.size();
    return new ArrayList<String>(m_linesList);
  }

  public synchronized void reset() {
    if (m_linesRead < 0) {
      m_linesList.clear();
    } else {
      m_linesList.subList(0, m_linesRead).clear();
    }
    m_linesRead = -1;
  }

}
