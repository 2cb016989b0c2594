/*
 * A mutable pair of the list title and a raw resource id; both fields are public and neither is
 * checked.
 */
package model;

/**
 * A clip of the board: the title the list shows and the raw resource that holds its audio.
 */
public class Sound {

    public String title;
    public int rawResId;

    public Sound(String title, int rawResId) {
        this.title = title;
        this.rawResId = rawResId;
    }
}
