/*
 * Holds one public text string, given when the object is built.
 */
package app.model;

public class Label {
    public String text;

    public Label(String text) {
        this.text = text;
    }
}
