/*
 * Holds one active flag with a getter and setter; it is false until set.
 */
package app.player;

public final class PlayerController {
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
