/*
 * Terminal mask node with no child; accept returns null for every character.
 */
package app.pattern;

import app.mask.Node;
import app.mask.Transition;

public final class EndOfLineNode extends Node {
    @Override
    public Transition accept(char c) {
        return null;
    }

    @Override
    public String toString() {
        return "EOL";
    }

    public EndOfLineNode() {
        super(null);
    }
}
