package dev.obravia.apis.imgui;

import dev.obravia.apis.imgui.impls.CImRect;

import imgui.ImGui;
import imgui.ImVec2;

import java.util.ArrayDeque;

/**
 * helper methods for ImGui drawing, keeping a stack of font scales
 */
public class ImGuiDrawing {
    /**
     * Each push stores the previous scale at the head, so pops restore scales in reverse order.
     */
    private final ArrayDeque<Float> ImFontSizeStack = new ArrayDeque<>();
    /**
     * whether a non-null rect has zero width or height
     */
    public boolean IsEmptyRect(CImRect rect) {
        // A null rect counts as not empty.
        return rect != null && (rect.GetWidth() == 0 || rect.GetHeight() == 0);
    }
    public boolean ImVec2Empty(ImVec2 rect) {
        // Same rule for ImVec2. Null returns false, and a zero x or y returns true.
        return rect != null && (rect.x == 0 || rect.y == 0);
    }
    /**
     * wrapper for text size calculation
     */
    public ImVec2 CalcTextSize(String string) {
        // A new ImVec2 is returned on every call, so callers may keep it.
        ImVec2 tmp = new ImVec2();
        ImGui.calcTextSize(tmp, string);
        return tmp;
    }
    public void PushFontScale(float scale) {
        ImFontSizeStack.addFirst(ImGui.getFont().getScale());
        ImGui.getFont().setScale(scale);
    }
    public void PopFontScale() {
        // Each call must follow a PushFontScale. ArrayDeque.removeFirst throws
        // NoSuchElementException on an empty stack.
        ImGui.getFont().setScale(ImFontSizeStack.removeFirst());
    }
}
