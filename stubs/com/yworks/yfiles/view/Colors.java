// Stand-in for the graph-drawing library's Colors: named colours.
package com.yworks.yfiles.view;

import java.awt.Color;

public final class Colors {
    public static final Color LIGHT_GRAY = new Color(0xD3, 0xD3, 0xD3);

    private Colors() {
    }
}
