// Stand-in for JIDE's commercial pane module: the title bar of a collapsible pane, with its label and expand button.
package com.jidesoft.plaf.basic;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.jidesoft.pane.CollapsiblePane;

public class BasicCollapsiblePaneTitlePane extends JPanel {
    protected CollapsiblePane _pane;
    protected JLabel _titleLabel;
    protected JButton _expandButton;

    public BasicCollapsiblePaneTitlePane(CollapsiblePane pane) {
        super(new BorderLayout());
        _pane = pane;
        setOpaque(pane.isTitlePaneOpaque());
        _titleLabel = new JLabel(pane.getTitle(), pane.getTitleIcon(), JLabel.LEADING);
        add(pane.getTitleComponent() != null ? pane.getTitleComponent() : _titleLabel, BorderLayout.CENTER);
        _expandButton = new JButton(pane.isCollapsed() ? "+" : "-");
        _expandButton.setBorderPainted(false);
        _expandButton.setContentAreaFilled(false);
        _expandButton.setFocusable(false);
        _expandButton.addActionListener(e -> _pane.setCollapsed(!_pane.isCollapsed()));
        if (pane.isShowExpandButton()) {
            add(_expandButton, BorderLayout.EAST);
        }
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (_pane.isCollapseOnTitleClick()) {
                    _pane.setCollapsed(!_pane.isCollapsed());
                }
            }
        });
    }

    @Override
    public void setFont(java.awt.Font font) {
        super.setFont(font);
        if (_titleLabel != null) {
            _titleLabel.setFont(font);
        }
    }

    protected void paintTitleBackground(Graphics g) {
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        paintTitleBackground(g);
    }
}
