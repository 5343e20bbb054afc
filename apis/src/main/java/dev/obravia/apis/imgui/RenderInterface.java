/*
 * Callback given the ImGuiIO; ImGuiImpl runs it either queued or at once.
 */
package dev.obravia.apis.imgui;

import imgui.ImGuiIO;

public interface RenderInterface {
  void render(ImGuiIO imGuiIO);
}
