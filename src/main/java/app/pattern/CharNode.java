/*
 * Mask node for a fixed literal character. accept and complete always emit this.ch and move to
 * nextNode(), and they pass null as the fourth Transition argument.
 */
package app.pattern;

import app.mask.Node;
import app.mask.Transition;

public final class CharNode extends Node {

    private final char ch;

    public CharNode(Node child, char ch) {
        super(child);
        this.ch = ch;
    }

    @Override
    public Transition accept(char c) {
        // Example: with ch '-', accept('-') gives (next, '-', true, null) and accept('5') gives
        // (next, '-', false, null).
        return this.ch == c ? new Transition(nextNode(), Character.valueOf(c), true, null) : new Transition(nextNode(), Character.valueOf(this.ch), false, null);
    }

    @Override
    public Transition complete() {
        // Produces the same Transition as a mismatched accept.
        return new Transition(nextNode(), this.ch, false, null);
    }

    @Override
    public String toString() {
        return "" + this.ch + " -> " + (getChild() == null ? "null" : getChild().toString());
    }
}
