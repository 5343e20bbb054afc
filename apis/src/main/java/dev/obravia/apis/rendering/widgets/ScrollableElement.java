/*
 * Lets an element say whether it takes scroll input at a mouse position.
 */
package dev.obravia.apis.rendering.widgets;

public interface ScrollableElement {
    boolean capturesScrollInput(int mouseX, int mouseY);
}
