/*
 * Code editor document component that hooks its own open and close events, and user preference
 * events, to per-editor file handling and a save listener. Each constructor registers one
 * EventHandler; closing unregisters it from preferences. ignoreEvents gates all editor work and
 * returns true here, so only subclasses that override it reach the file calls; clones keep the
 * gate of the component they were cloned from.
 */
package ui.texteditor.lsp4v;

import com.jidesoft.document.DocumentComponentAdapter;
import com.jidesoft.document.DocumentComponentEvent;
import com.jidesoft.editor.CodeEditor;
import com.jidesoft.editor.CodeEditorDocumentComponent;
import com.jidesoft.marker.MarkerArea;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.views.HInternalFrame;
import ui.views.texteditor.HCodeView;
import ui.views.workspace.texteditor.HCodeEditor;
import ui.views.workspace.texteditor.HCodeEditorDocumentComponent;

public class LanguageAwareCodeEditorDocumentComponent extends HCodeEditorDocumentComponent {
  /**
   * Created anew by each addListener call; removeListener detaches whichever handler is current.
   */
  private EventHandler m_eventHandler;

   public LanguageAwareCodeEditorDocumentComponent(HInternalFrame hframe, String viewName, String docTitle, Icon icon) throws HCodeEditor.HCodeEditorException {
        super(hframe, viewName, docTitle, icon);
        addListener();
    }

    public LanguageAwareCodeEditorDocumentComponent(HCodeView view, HCodeEditor editor, String viewName, String docTitle, Icon icon) {
        super(view, editor, viewName, docTitle, icon);
        addListener();
    }

    protected boolean ignoreEvents() {
        return true;
    }

    protected LanguageAwareCodeEditorDocumentComponent(HCodeView view, HCodeEditorDocumentComponent from) {
      super(view, from);
      addListener();
    }

  @Override
  protected HCodeEditorDocumentComponent cloneImpl(HCodeView view) {
      // The anonymous subclass routes ignoreEvents to this component, so a clone gates its events
      // exactly as its source does.
      return new LanguageAwareCodeEditorDocumentComponent(view, this) {
          @Override
          protected boolean ignoreEvents() {
              return LanguageAwareCodeEditorDocumentComponent.this.ignoreEvents();
          }
      };
  }

  @Override
  protected CodeEditorMarkerEyePainter createMarkerEyePainter() {
    return new MarkerEyePainter();
  }

  private class MarkerEyePainter extends CodeEditorMarkerEyePainter {
    @Override
    public String getToolTipText(MarkerArea markerArea) {
      return super.getToolTipText(markerArea);
    }
  }

  /**
   * Registers the same handler as a document listener and as a preference listener.
   */
  private void addListener() {
    m_eventHandler = new EventHandler();
    addDocumentComponentListener(m_eventHandler);
    UserPreferences.sharedInstance().addEventListener(m_eventHandler);
  }

  private void removeListener() {
    removeDocumentComponentListener(m_eventHandler);
    UserPreferences.sharedInstance().removeEventListener(m_eventHandler);
  }

    private class EventHandler extends DocumentComponentAdapter implements HEventListener, Runnable {

    @Override
    public void documentComponentOpened(final DocumentComponentEvent e) {
      UserPreferences.sharedInstance().addEventListener(this);
      // Editor work runs only when ignoreEvents is false, and the save listener is attached after
      // openFile.
      if (!ignoreEvents()) {
        final HCodeEditor codeEditor = getCodeEditor(e);
        openFile(codeEditor);
        assert codeEditor != null;
        codeEditor.addSaveListener(this);
      }
    }

    @Override
    public void documentComponentClosed(final DocumentComponentEvent e) {
      if (!ignoreEvents()) {
        final HCodeEditor codeEditor = getCodeEditor(e);
        assert codeEditor != null;
        codeEditor.removeSaveListener(this);
        closeFile(codeEditor);
      }
      // Runs even when events are ignored, so the preference listener is dropped on every close.
      UserPreferences.sharedInstance().removeEventListener(this);
    }

    @Override
    public void handleEvent(final HEvent event) {
      // Type 245 preference events close the editor's file, deferred to the Swing event thread
      // through invokeLater.
      if (!ignoreEvents() && event.getType() == 245) {
        // The editor is captured now, before the deferred call runs.
        final HCodeEditor codeEditor = getCodeEditor();
        SwingUtilities.invokeLater(() -> {
          closeFile(codeEditor);
        });
      }
    }

    private HCodeEditor getCodeEditor(final DocumentComponentEvent e) {
      final CodeEditorDocumentComponent documentComponent = (CodeEditorDocumentComponent) e.getDocumentComponent();
      final CodeEditor codeEditor = documentComponent.getCodeEditor();
      // Returns null when the component's editor is not an HCodeEditor, so callers get null for
      // plain code editors.
      return codeEditor instanceof HCodeEditor ? (HCodeEditor) codeEditor : null;
    }

    private HCodeEditor getCodeEditor() {
      // Reads the editor from the enclosing component, since preference events carry no document
      // component.
      final CodeEditor codeEditor = LanguageAwareCodeEditorDocumentComponent.this.getCodeEditor();
      return codeEditor instanceof HCodeEditor ? (HCodeEditor) codeEditor : null;
    }

    private void openFile(final HCodeEditor codeEditor) {
    }

    private void closeFile(final HCodeEditor codeEditor) {

    }

      @Override
      public void run() {}
    }
}
