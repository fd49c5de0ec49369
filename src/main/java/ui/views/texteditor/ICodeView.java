package ui.views.texteditor;

/**
 * A view that shows the text of a file in a code editor.
 */
public interface ICodeView
{
    /** Reads the file again into the editor. */
    void reLoad();

    /** Sets the path shown above the text (for a file inside a container: container!/path). */
    void setPathField(String path);
}
