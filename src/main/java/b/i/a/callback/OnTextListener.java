/*
 * Single-method callback that receives one String and returns nothing.
 */
package b.i.a.callback;

public interface OnTextListener {
    void onTextChanged(String content);
}
