package ui.utils.yfiles.graph.styles;

import com.yworks.yfiles.geometry.InsetsD;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.view.input.INodeInsetsProvider;

import ui.utils.swing.SwingUtils;

/**
 * The room a group node keeps around its children (a scaled 10 on each side unless a style says
 * otherwise).
 */
public class HGroupInsetsProvider implements INodeInsetsProvider {

    @Override
    public InsetsD getInsets(INode item) {
        double inset = SwingUtils.scaleSize(10.0F);
        return new InsetsD(inset, inset, inset, inset);
    }
}
