/*
 * Minimized flag accessors plus the collapsed width and height.
 */
package dev.obravia.apis.rendering.widgets;

public interface AbstractMinimizableWidget {
    boolean isMinimized();
    void setMinimized(boolean val);

    int getMinimizedWidth();
    int getMinimizedHeight();

}
