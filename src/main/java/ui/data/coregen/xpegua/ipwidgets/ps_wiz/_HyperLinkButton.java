package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import javax.swing.AbstractAction;

import ui.frmwork.resource.HResource;
import ui.utils.swing.button.HHyperLinkButton;

/**
 * A hyperlink on the processing-system pages that jumps to another page; unlike plain hyperlink
 * buttons it shows the tooltip its page sets.
 */
public class _HyperLinkButton extends HHyperLinkButton
{
    public _HyperLinkButton(String text, AbstractAction action, HResource resource)
    {
        super(text, action, resource);
        setToolTipDisplayOverride(true);
    }
}
