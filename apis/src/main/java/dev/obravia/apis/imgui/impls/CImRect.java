/*
 * Width and height getters that ImRectMixin adds onto imgui-java's ImRect.
 */
package dev.obravia.apis.imgui.impls;

public interface CImRect {
    float GetWidth();

    float GetHeight();
}
