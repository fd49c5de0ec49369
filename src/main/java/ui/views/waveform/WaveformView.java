package ui.views.waveform;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;

import ui.frmwork.cmd.CommandFailedException;
import ui.menu.HPopupMenu;
import ui.utils.debug.HDebugUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.views.AfterCommands;
import ui.views.waveform.executive.WaveformExecutive;
import ui.views.waveform.executive.protobuf.WVNameValue;

/**
 * A waveform configuration shown in a view: the names and values of its wave objects beside the
 * waveform that the engine draws. Mouse and menu actions go to the engine through the executive.
 */
public class WaveformView extends HPanel
{
    /** The names and the waveform of the view. */
    public final ContentPanel m_contentPanel;

    private final WaveformExecutive m_executive;
    private final MenuMgr m_menuMgr = new MenuMgr();

    /**
     * @param cPtr the engine object of the waveform configuration
     */
    public WaveformView(long cPtr)
    {
        super(new BorderLayout());
        m_executive = new WaveformExecutive(this, cPtr);
        m_contentPanel = new ContentPanel();
        m_executive.initPreferences();
        add(m_contentPanel, BorderLayout.CENTER);
        m_contentPanel.refresh();
        // the names again after the commands that change the configuration: add_wave, and those that delete probes
        AfterCommands.watch(this, "add_wave|delete_hw_probe|close_hw_target|disconnect_hw_server", m_contentPanel::reload);
    }

    public MenuMgr getMenuMgr()
    {
        return m_menuMgr;
    }

    /** Lets go of the engine executive. */
    public void cleanup()
    {
        m_executive.cleanup(true);
        super.cleanup();
    }

    /**
     * Builds the context menus the engine describes: one item a line, "id TAB caption" (an id below
     * 0 disabled), "-" for a separator, "&gt;caption" to open a submenu and "&lt;" to close it.
     * Choosing an item runs it in the engine.
     */
    public class MenuMgr
    {
        public HPopupMenu generateContextMenu(String menuData)
        {
            HPopupMenu popup = new HPopupMenu();
            Deque<JMenu> submenus = new ArrayDeque<JMenu>();
            for (String line : menuData == null ? new String[0] : menuData.split("\n"))
            {
                if (line.isEmpty())
                    continue;
                if (line.equals("<"))
                {
                    submenus.poll();
                    continue;
                }
                if (line.equals("-"))
                {
                    if (submenus.isEmpty()) popup.addSeparator(); else submenus.peek().addSeparator();
                    continue;
                }
                javax.swing.JMenuItem item;
                if (line.startsWith(">"))
                    item = new JMenu(line.substring(1));
                else
                {
                    String[] parts = line.split("\t", 2);
                    final int id = Integer.parseInt(parts[0].trim());
                    item = new javax.swing.JMenuItem(parts.length > 1 ? parts[1] : parts[0]);
                    item.setEnabled(id >= 0);
                    item.addActionListener(e -> runMenuItem(id));
                }
                if (submenus.isEmpty()) popup.add(item); else submenus.peek().add(item);
                if (item instanceof JMenu)
                    submenus.push((JMenu) item);
            }
            return popup;
        }

        private void runMenuItem(int id)
        {
            try
            {
                m_executive.executeMenuItem(id, "");
            }
            catch (CommandFailedException ex)
            {
                HDebugUtils.printStackTrace(ex);
            }
            m_contentPanel.refresh();
        }
    }

    /** The names of the wave objects beside the waveform area. */
    public class ContentPanel extends JSplitPane
    {
        private final DefaultListModel<String> m_names = new DefaultListModel<String>();
        private final JList<String> m_nameList = new JList<String>(m_names);
        private final JPanel m_waveform = new JPanel()
        {
            @Override
            protected void paintComponent(Graphics g)
            {
                super.paintComponent(g);
                g.setColor(m_executive.m_waveformTextColor);
                g.drawString(m_executive.getTitle(), 10, 20);
            }
        };

        ContentPanel()
        {
            super(HORIZONTAL_SPLIT);
            m_waveform.setBackground(Color.BLACK);
            setLeftComponent(new HScrollPane(m_nameList));
            setRightComponent(m_waveform);
            setDividerLocation(250);
            updateNameValueBackgroundColor();
            m_waveform.addComponentListener(new ComponentAdapter()
            {
                @Override
                public void componentResized(ComponentEvent e)
                {
                    m_executive.setViewportSize(m_waveform.getWidth(), m_waveform.getHeight());
                }
            });
            m_waveform.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    if (e.isPopupTrigger())
                        showMenu(e);
                    else
                        m_executive.mouseLeftPressEvent(e.getX(), e.getY(), e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    if (e.isPopupTrigger())
                        showMenu(e);
                    else
                        m_executive.mouseReleaseEvent(e.getX(), e.getY());
                    refresh();
                }
            });
        }

        private void showMenu(MouseEvent e)
        {
            JPopupMenu menu = m_executive.generateWaveformMenu(e.getX(), e.getY());
            if (menu.getComponentCount() > 0)
                menu.show(m_waveform, e.getX(), e.getY());
        }

        /** Shows the names the engine gives, where they changed. */
        public void refresh()
        {
            WVNameValue.WVNameTreeMessage names = m_executive.getNameTreeMessage();
            if (names != null)
            {
                m_names.clear();
                for (WVNameValue.WVNameNode node : names.getNodesList())
                    m_names.addElement(node.getName());
            }
            m_waveform.repaint();
        }

        /** Shows all the names the engine gives again, none where it gives none (the configuration changed). */
        void reload()
        {
            m_executive.clearCache();
            m_names.clear();
            refresh();
        }

        /** Takes the name/value area colours of the preferences. */
        public void updateNameValueBackgroundColor()
        {
            m_nameList.setBackground(m_executive.m_nameValueBgColor);
            m_nameList.setForeground(m_executive.m_nameValueFgColor);
            repaint();
        }
    }
}
