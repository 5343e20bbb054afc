/*
 * Callback type whose single method receives the ImGui IO state to render with.
 */
package dev.obravia.apis.imgui.imgui;

import imgui.ImGuiIO;

public interface RenderInterface {
    void render(ImGuiIO io);
}
