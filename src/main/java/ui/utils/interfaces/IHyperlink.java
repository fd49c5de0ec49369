/*
 * Contract for link buttons: it reads pressed, rollover and activation state, sets press, release
 * and rollover, and triggers activation.
 */
package ui.utils.interfaces;

/**
 * Interface for link buttons.
 */
public interface IHyperlink {

    public boolean isPressed();

    public boolean isRollover();

    public boolean isActivated();

    public void performActivation();

    public void setPressed();

    public void setReleased();

    public void setRollover(boolean value);

}
