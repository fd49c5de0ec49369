package ui.editor;

/**
 * Supplies the language-specific parts of code completion in the code editors (such as the icon
 * and description components of intellihint popups). The editors' default settings hold the
 * delegate in use, or none.
 */
public interface LanguageDelegate
{
}
