/*
 * Single callback notified of a protobuf change, given the isModifyingFromVega flag.
 */
package ui.vega.interfaces;

public interface VegaVivadoViewProtobufListener {
  public void handleProtobufChanged(boolean isModifyingFromVega);
}
