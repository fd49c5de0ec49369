/*
 * A tool mode exposes a caption string as its only member.
 */
package ui.utils.interfaces;

public interface ToolMode {
    public String getCaption();
}
