// Stand-in for JIDE's commercial pane module: lays a collapsible pane out as its title pane over its content.
package com.jidesoft.plaf.basic;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import com.jidesoft.pane.CollapsiblePane;
import com.jidesoft.plaf.CollapsiblePaneUI;
import com.jidesoft.plaf.UIDefaultsLookup;

public class BasicCollapsiblePaneUI extends CollapsiblePaneUI {
    protected CollapsiblePane _pane;
    protected JComponent _titlePane;

    public static ComponentUI createUI(JComponent c) {
        return new BasicCollapsiblePaneUI();
    }

    @Override
    public void installUI(JComponent c) {
        _pane = (CollapsiblePane) c;
        _pane.setLayout(new BorderLayout());
        rebuild();
    }

    @Override
    public void uninstallUI(JComponent c) {
        _pane.removeAll();
        _titlePane = null;
    }

    /** Puts the title pane and, when expanded, the content back into the pane. */
    public void rebuild() {
        if (_pane == null) {
            return;
        }
        _pane.removeAll();
        _titlePane = createTitlePane(_pane);
        if (_pane.isShowTitleBar()) {
            _pane.add(_titlePane, BorderLayout.NORTH);
        }
        if (_pane.isExpanded() && _pane.getContentPane() != null) {
            _pane.add(_pane.getContentPane(), BorderLayout.CENTER);
        }
        _pane.revalidate();
        _pane.repaint();
    }

    protected JComponent createTitlePane(CollapsiblePane pane) {
        return new BasicCollapsiblePaneTitlePane(pane);
    }

    @Override
    public Component getTitlePane() {
        return _titlePane;
    }

    public ThemePainter getPainter() {
        Object painter = UIDefaultsLookup.get("Theme.painter");
        return painter instanceof ThemePainter ? (ThemePainter) painter : BasicPainter.getInstance();
    }

    @Override
    public void paint(Graphics g, JComponent c) {
    }
}
