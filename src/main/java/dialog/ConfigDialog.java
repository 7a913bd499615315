/*
 * A FileDialog of kind 6 with a public type field for callers to set.
 */
package dialog;

public final class ConfigDialog extends FileDialog {
    public int type;

    public ConfigDialog() {
        super(6);
    }
}
