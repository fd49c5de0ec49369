// Stand-in for JIDE's commercial tooltip module: the shadow drawn under a balloon tip.
package com.jidesoft.tooltip;

public class ShadowStyle {
}
