/*
 * A read-only, transparent HTML text pane that shows text with anchors, recolors links while the
 * pointer is over them, and runs the supplied Action when a mouse press lands on an anchor. It
 * registers itself with HSTRUtils and forwards mouse presses and action events to a runnable set
 * by initSTRComponentListener, skipping events that follow the previous one too closely.
 * getRobotCommand builds its command from the stored text and the last press.
 */
package ui.utils.swing;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JTextPane;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import ui.frmwork.TextObject;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.utils.Strings;
import ui.utils.swing.color.HColorUtils;
import ui.utils.time.HTimeUtils;

public class HHyperlinkLabel extends JTextPane implements iResourceComponent, iSTRComponent, TextObject {

  private String m_text;
  private Action m_linkAction;
  private HResource m_resource;

  public Runnable m_strRunnable;
  private long m_lastSTREventTimestamp;
  private MouseEvent m_lastStrMouseEvent;

  public HHyperlinkLabel(String text, HResource resource, Action linkAction) {
    this(text, resource, null, linkAction);
  }

  public HHyperlinkLabel(String text, HResource resource, String name, Action linkAction) {
    m_text = text;
    m_linkAction = linkAction;

    if (resource != null) {
      setResource(resource);
    }

    if (Strings.isValid(name)) {
      setName(name);
    }

    setContentType("text/html");
    putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
    setText(m_text);
    setOpaque(false);
    setEditable(false);
    // This must come after setContentType("text/html"), because setLinkColor casts the editor kit
    // to HTMLEditorKit and may rebuild the document.
    setLinkColor(HColorUtils.getHyperlinkDefaultColor());
    _installListeners();

  }

  @Override
  public void setOpaque(boolean isOpaque) {
    super.setOpaque(isOpaque);
    putClientProperty("Synthetica.opaque", isOpaque);
  }

  @Override
  public void updateUI() {
    super.updateUI();
    putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
  }

  @Override
  protected void processMouseEvent(MouseEvent e) {
    if (e.getID() == MouseEvent.MOUSE_PRESSED) {
      // The press is kept for getRobotCommand; presses use a 100 ms minimum gap, whereas
      // processSTRModified uses 1500 ms.
      m_lastStrMouseEvent = e;
      _processSTRModified(e.getWhen(), 100);
    }

    setLinkState(e);
    super.processMouseEvent(e);
  }

  @Override
  protected void processMouseMotionEvent(MouseEvent e) {
    setLinkState(e);
    super.processMouseMotionEvent(e);
  }

  protected void setLinkState(MouseEvent e) {
    boolean rollover = false;
    // viewToModel returns -1 when the point maps to no text position, which takes the
    // default-cursor branch below.
    int pos = viewToModel(e.getPoint());
    if (pos >= 0) {
      HTMLDocument hdoc = (HTMLDocument) getDocument();
      Element elem = hdoc.getCharacterElement(pos);
      // A character element inside a link carries the A tag among its attributes.
      if (elem.getAttributes().getAttribute(HTML.Tag.A) != null) {
        rollover = true;
      }
    }

    if (rollover) {
      if (e.getID() == MouseEvent.MOUSE_PRESSED) {
        ActionEvent event = new ActionEvent(e, e.getID(), e.paramString());
        // m_linkAction is called without a null check, so text that contains a link needs a
        // non-null action. The action fires on press, not on release.
        m_linkAction.actionPerformed(event);

        setLinkColor(HColorUtils.getHyperlinkDefaultColor());
      }
      else {
        setCursor(new Cursor(Cursor.HAND_CURSOR));

        setLinkColor(HColorUtils.getHyperlinkRolloverColor());
      }
    }
    else {
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

      setLinkColor(HColorUtils.getHyperlinkDefaultColor());
    }
  }

  protected void setLinkColor(Color color) {
    String colorStr = "#" + HColorUtils.encodeColor(color);
    StyleSheet css = ((HTMLEditorKit) getEditorKit()).getStyleSheet();
    // The rule is replaced only when the current A rule lacks the new color string. Repeated
    // motion over the same link therefore does not rebuild anything. A fresh document is created
    // so that the new rule applies, and m_text is set again to refill it.
    if (css.getRule("A").getName().indexOf(colorStr) < 0) {
      css.removeStyle("A");
      css.addRule("A {color:" + colorStr + "}");
      setDocument(getEditorKit().createDefaultDocument());
      setText(m_text);
    }

  }

  @Override
  public void setText(String t) {
    // m_text is cached so that setLinkColor can restore the content after replacing the document.
    m_text = t;
    super.setText(t);
  }

  public Action getLinkAction() {
    return m_linkAction;
  }

  @Override
  public List<String> getTextAsList() {
    String txt = getText();
    if (!Strings.isValid(txt)) {
      return new ArrayList<>();
    }
    // getText returns HTML markup here, so tags are stripped before the text is split into lines.
    return Strings.getAllLinesAsList(Strings.isHtml(txt) ? Strings.stripHtml(txt) : txt, true, true);
  }

  public void setResource(HResource resource) {
    m_resource = resource;
  }

  @Override
  public HResource getResource() {
    return m_resource;
  }

  private void _installListeners() {

    HSTRUtils.registerComponent(this);
  }

  public void processSTRModified(ActionEvent ae) {
    _processSTRModified(ae.getWhen(), 1500);
  }

  @Override
  public void initSTRComponentListener(Runnable r) {
    m_strRunnable = r;
  }

  @Override
  public String getRobotCommand() {
    return HRobotUtils.generateSelectHyperlinkCommand(this, m_text, m_lastStrMouseEvent);
  }

  private void _processSTRModified(long currentTimestamp, long min) {
    if (m_strRunnable == null)
      return;

    // A zero timestamp is replaced by the current time.
    if (currentTimestamp == 0)
      currentTimestamp = HTimeUtils.now();

    // For example, with the last event at 1000 and a press at 1050 with a minimum of 100, the gap
    // of 50 fires nothing. The timestamp is still updated to 1050, so a steady stream of close
    // presses keeps being suppressed.
    if ((currentTimestamp - m_lastSTREventTimestamp) > min) {
      HSTRUtils.processSTREvent(m_strRunnable, false);
    }

    m_lastSTREventTimestamp = currentTimestamp;
  }

}
