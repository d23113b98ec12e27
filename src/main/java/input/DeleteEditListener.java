package input;

/** Receives the text of a PIN field each time it changes. */
public interface DeleteEditListener {
    void onInput(CharSequence input);
}
