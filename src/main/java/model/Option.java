/*
 * A selectable entry whose only state is the public selected flag, which starts as false.
 */
package model;

public class Option {
    public boolean selected;
}
