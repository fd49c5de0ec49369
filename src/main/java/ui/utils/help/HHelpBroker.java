/*
 * Routes the stock broker's presentation calls to one HWindowPresentation, which holds the help
 * set, the current page, the window's place and size, and whether it shows. Until a non-null help
 * set arrives there is no presentation. Until then the setters do nothing and the getters give
 * null, false, 0 or the default locale. setHelpSet creates the presentation once and afterwards
 * only swaps the help set inside it. showID first moves to the page and then opens the window.
 */
package ui.utils.help;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.net.URL;
import java.util.Locale;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.HelpSet;
import javax.help.InvalidHelpSetContextException;
import javax.help.Map;
import javax.help.WindowPresentation;

/**
 * The help broker of Quick Help: the help set's pages are shown in the program's own window
 * presentation (an {@link HWindowPresentation} with its {@link HHelpPopup}) instead of the
 * stock help frame. The context-sensitive parts (help keys, help buttons, F1) are the stock ones.
 */
public class HHelpBroker extends DefaultHelpBroker {

    /** The presentation all pages are shown in; created with the first help set. */
    private HWindowPresentation m_presentation = null;

    public HHelpBroker() {
        super();
    }

    @Override
    public WindowPresentation getWindowPresentation() {
        return m_presentation;
    }

    @Override
    public HelpSet getHelpSet() {
        return m_presentation == null ? null : m_presentation.getHelpSet();
    }

    @Override
    public void setHelpSet(HelpSet hs) {
        // A null help set is ignored, so it can neither clear nor replace the presentation.
        if (hs == null) {
            return;
        }
        if (m_presentation == null) {
            // The presentation is created only on the first non-null help set; later calls reuse
            // this same object instead of making a new one.
            m_presentation = new HWindowPresentation(hs) {
            };
        } else {
            m_presentation.setHelpSet(hs);
        }
    }

    @Override
    public void setHelpSetPresentation(HelpSet.Presentation hsPres) {
        if (m_presentation != null) {
            m_presentation.setHelpSetPresentation(hsPres);
        }
    }

    @Override
    public Locale getLocale() {
        // Before any help set arrives there is no presentation to ask, so the JVM's default locale
        // is returned.
        return m_presentation == null ? Locale.getDefault() : m_presentation.getLocale();
    }

    @Override
    public void setLocale(Locale l) {
        if (m_presentation != null) {
            m_presentation.setLocale(l);
        }
    }

    @Override
    public Font getFont() {
        return m_presentation == null ? null : m_presentation.getFont();
    }

    @Override
    public void setFont(Font f) {
        if (m_presentation != null) {
            m_presentation.setFont(f);
        }
    }

    @Override
    public void setCurrentView(String name) {
        if (m_presentation != null) {
            m_presentation.setCurrentView(name);
        }
    }

    @Override
    public String getCurrentView() {
        return m_presentation == null ? null : m_presentation.getCurrentView();
    }

    @Override
    public void initPresentation() {
        if (m_presentation != null) {
            // initPresentation only builds the help window; showing it is left to setDisplayed.
            m_presentation.createHelpWindow();
        }
    }

    @Override
    public void setDisplayed(boolean b) {
        if (m_presentation != null) {
            m_presentation.setDisplayed(b);
        }
    }

    @Override
    public boolean isDisplayed() {
        // Returns false until a presentation exists.
        return m_presentation != null && m_presentation.isDisplayed();
    }

    @Override
    public void setLocation(Point p) {
        if (m_presentation != null) {
            m_presentation.setLocation(p);
        }
    }

    @Override
    public Point getLocation() {
        return m_presentation == null ? null : m_presentation.getLocation();
    }

    @Override
    public void setSize(Dimension d) {
        if (m_presentation != null) {
            m_presentation.setSize(d);
        }
    }

    @Override
    public Dimension getSize() {
        return m_presentation == null ? null : m_presentation.getSize();
    }

    @Override
    public void setScreen(int screen) {
        if (m_presentation != null) {
            m_presentation.setScreen(screen);
        }
    }

    @Override
    public int getScreen() {
        // Returns 0 while no presentation exists.
        return m_presentation == null ? 0 : m_presentation.getScreen();
    }

    @Override
    public void setViewDisplayed(boolean displayed) {
        if (m_presentation != null) {
            m_presentation.setViewDisplayed(displayed);
        }
    }

    @Override
    public boolean isViewDisplayed() {
        return m_presentation != null && m_presentation.isViewDisplayed();
    }

    /** Shows the page of the ID; every presentation name shows in the Quick Help window. */
    @Override
    public void showID(String id, String presentation, String presentationName) throws BadIDException {
        // The page is set before the window opens, so the window appears on that page. If
        // setCurrentID throws BadIDException, setDisplayed is never reached and the window stays
        // as it was.
        setCurrentID(id);
        setDisplayed(true);
    }

    @Override
    public void showID(Map.ID id, String presentation, String presentationName)
            throws InvalidHelpSetContextException {
        // Uses the same order as the String form; an InvalidHelpSetContextException from
        // setCurrentID likewise skips setDisplayed.
        setCurrentID(id);
        setDisplayed(true);
    }

    @Override
    public void setCurrentID(String id) throws BadIDException {
        // Without a presentation the ID is dropped quietly and no BadIDException is raised.
        if (m_presentation != null) {
            m_presentation.setCurrentID(id);
        }
    }

    @Override
    public void setCurrentID(Map.ID id) throws InvalidHelpSetContextException {
        if (m_presentation != null) {
            m_presentation.setCurrentID(id);
        }
    }

    @Override
    public Map.ID getCurrentID() {
        return m_presentation == null ? null : m_presentation.getCurrentID();
    }

    @Override
    public void setCurrentURL(URL url) {
        if (m_presentation != null) {
            m_presentation.setCurrentURL(url);
        }
    }

    @Override
    public URL getCurrentURL() {
        return m_presentation == null ? null : m_presentation.getCurrentURL();
    }

    @Override
    public void setActivationObject(Object comp) {
        // The activation object is passed straight to the presentation; before a help set exists
        // it is dropped, as the activation window is below.
        if (m_presentation != null) {
            m_presentation.setActivationObject(comp);
        }
    }

    @Override
    public void setActivationWindow(Window window) {
        if (m_presentation != null) {
            m_presentation.setActivationWindow(window);
        }
    }
}
