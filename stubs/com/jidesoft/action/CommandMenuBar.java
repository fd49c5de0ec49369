// Stand-in for JIDE's commercial action module: the command bar that holds the main menus.
package com.jidesoft.action;

public class CommandMenuBar extends CommandBar {
    public CommandMenuBar() {
        super();
    }

    public CommandMenuBar(String key) {
        super(key);
    }
}
