package ui.frmwork.resource;

/**
 * A component that carries an HResource (used for its tooltip and as its stable name).
 */
public interface iResourceComponent {

    HResource getResource();
}
