/*
 * Mask node for a fixed character. It also passes that character as the fourth Transition
 * argument, where CharNode passes null. Both accept and complete move on to nextNode().
 */
package app.pattern;

import app.mask.Node;
import app.mask.Transition;

public final class CaptureCharNode extends Node {
    private final char ch;

    public CaptureCharNode(Node child, char ch) {
        super(child);
        this.ch = ch;
    }

    @Override
    public Transition accept(char c) {
        // Both branches emit this.ch, because on a match c equals ch; only the flag differs.
        // Example: with ch 'a', accept('a') gives (next, 'a', true, 'a') and accept('b') gives
        // (next, 'a', false, 'a').
        return this.ch == c ? new Transition(nextNode(), Character.valueOf(c), true, Character.valueOf(c)) : new Transition(nextNode(), Character.valueOf(this.ch), false, Character.valueOf(this.ch));
    }

    @Override
    public Transition complete() {
        // Produces the same Transition as a mismatched accept.
        return new Transition(nextNode(), this.ch, false, this.ch);
    }

    @Override
    public String toString() {
        Node child = getChild();
        return "{" + this.ch + "} -> " + (child == null ? "null" : child.toString());
    }
}
