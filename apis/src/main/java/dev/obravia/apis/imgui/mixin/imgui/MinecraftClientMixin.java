/*
 * Hooks class_310 to drive ImGuiImpl. When its constructor returns, ImGui is created for the
 * handle from field_1704.method_4490(). Inside method_1523, all queued ImGui tasks are drawn each
 * time the call reaches the injection point.
 */
package dev.obravia.apis.imgui.mixin.imgui;

import dev.obravia.apis.imgui.ImGuiImpl;

import java.io.IOException;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_3695;
import net.minecraft.class_4599;
import net.minecraft.class_542;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @Shadow
    @Final
    private class_1041 field_1704;
    @Shadow
    @Final
    private class_4599 field_20909;
    @Shadow
    private class_3695 field_16240;

    @Shadow public abstract float method_1488();

    @Inject(
            method = "method_1523",
            at = @At("HEAD")
    )
    void start_renderMixin(boolean tick, CallbackInfo ci) {
    }
    /**
     * ordinal 4 targets the fifth method_15407 call inside method_1523, counting from zero.
     */
    @Inject(
            method = "method_1523",
            at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_3695;method_15407()V",
            ordinal = 4)
    )
    void end_renderMixin(boolean tick, CallbackInfo ci) {
        ImGuiImpl.RenderAllTasks();
    }

    @Inject(
            method = "<init>",
            at = @At( value = "RETURN" )
    )
    public void initImGui(class_542 args, CallbackInfo ci) throws IOException {
        // An IOException from create, raised while reading the font, propagates out of this
        // handler.
        ImGuiImpl.create(this.field_1704.method_4490());
    }

}
