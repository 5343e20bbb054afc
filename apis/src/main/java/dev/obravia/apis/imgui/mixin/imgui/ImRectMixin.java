/*
 * Mixes the CImRect getters into imgui-java's ImRect from its min and max corners; remap is off
 * because ImRect is not a Minecraft class.
 */
package dev.obravia.apis.imgui.mixin.imgui;

import dev.obravia.apis.imgui.impls.CImRect;

import imgui.ImVec2;
import imgui.internal.ImRect;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = ImRect.class, remap = false)
public class ImRectMixin implements CImRect {

    @Shadow @Final public ImVec2 max;

    @Shadow @Final public ImVec2 min;

    @Override
    public float GetWidth() {
        // abs keeps the width non-negative whichever corner is larger: min.x 10 and max.x 4 give
        // 6.
        return Math.abs( min.x - max.x );
    }

    @Override
    public float GetHeight() {
        return Math.abs( min.y - max.y );
    }

}
