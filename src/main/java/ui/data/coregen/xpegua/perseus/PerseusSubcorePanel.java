package ui.data.coregen.xpegua.perseus;

import java.util.ArrayList;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;

/**
 * A sub-core customization whose pages the GUI tests walk through.
 */
public interface PerseusSubcorePanel extends PerseusPanel
{
    ArrayList<SubcoreBasePage> getPages();

    /** The pages of one SLR of a multi-SLR device. */
    ArrayList<SubcoreBasePage> getPages(int slr);
}
