package ui.views.texteditor;

/**
 * A workspace document that holds a code view.
 */
public interface ICodeViewWithUI
{
    ICodeView getCodeView();
}
