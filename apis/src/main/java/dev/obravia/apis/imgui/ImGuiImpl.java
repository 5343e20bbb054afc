/*
 * Sets up Dear ImGui through imgui-java's GLFW and OpenGL 3 backends and batches draw callbacks
 * into a single ImGui frame. create must run first: it makes the context, fills io, loads the
 * bundled font at every pixel size from 5 to 50 into FONTS, and initializes both backends. Callers
 * queue RenderInterface tasks with execute. RenderAllTasks then opens a frame, runs the tasks in
 * insertion order, clears the list and renders the result.
 */
package dev.obravia.apis.imgui;

import imgui.ImFont;
import imgui.ImFontAtlas;
import imgui.ImFontConfig;
import imgui.ImFontGlyphRangesBuilder;
import imgui.ImGui;
import imgui.ImGuiIO;
import imgui.flag.ImGuiConfigFlags;
import imgui.gl3.ImGuiImplGl3;
import imgui.glfw.ImGuiImplGlfw;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import org.apache.commons.compress.utils.IOUtils;
import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

public class ImGuiImpl {
    public static final ImGuiImplGlfw imGuiImplGlfw = new ImGuiImplGlfw();
    public static final ImGuiImplGl3 imGuiImplGl3 = new ImGuiImplGl3();

    public static ImGuiIO io;
    public static final Int2ObjectArrayMap<ImFont> FONTS = new Int2ObjectArrayMap<>();

    /**
     * Filled by execute and emptied only by RenderAllTasks, so a task queued between frames waits
     * for the next call.
     */
    public static final ArrayList<RenderInterface> tasks = new ArrayList<>();

    public static void execute(RenderInterface consumer) {
        tasks.add(consumer);
    }
    public static void RenderAllTasks() {
        NativeNewFrame();
        tasks.forEach(task -> task.render(io));
        tasks.clear();
        NativeEndFrame();
    }

    public static void create(long handle) throws IOException {
        ImGui.createContext();
        io = ImGui.getIO();
        ImFontAtlas fonts = io.getFonts();

        //Range modification
        final ImFontGlyphRangesBuilder rangesBuilder = new ImFontGlyphRangesBuilder();
        rangesBuilder.addRanges(io.getFonts().getGlyphRangesDefault());
        rangesBuilder.addRanges(io.getFonts().getGlyphRangesCyrillic());
        // Each font added below loads these combined default and Cyrillic ranges.
        short[] glyphRanges = rangesBuilder.buildRanges();
        //Custom config
        ImFontConfig basicConfig = new ImFontConfig();
        basicConfig.setGlyphRanges(io.getFonts().getGlyphRangesCyrillic());



        byte[] fontData;
        // requireNonNull turns a missing resource into an exception, and try-with-resources closes
        // the stream once its bytes are read.
        try (InputStream fontStream = Objects.requireNonNull( ImGuiImpl.class.getResourceAsStream("/Minecraft-Seven_v2.ttf"))) {
            fontData = IOUtils.toByteArray(fontStream);
        }

        // The inclusive bounds give 46 fonts keyed by pixel size, so FONTS.get(16) below returns
        // the 16px font.
        for ( int i = 5 ; i <= 50 ; i++ ) {
            basicConfig.setName("Minecraft-Seven_v2 " + i + "px");
            FONTS.put(i, fonts.addFontFromMemoryTTF(fontData, i, basicConfig, glyphRanges));
        }

        fonts.build();
        basicConfig.destroy();

        io.setWantSaveIniSettings(false);
        io.setIniFilename(null); // We don't want to save .ini file
        io.setFontGlobalScale(1);
        io.setConfigFlags(ImGuiConfigFlags.DockingEnable);
        io.setFontDefault(FONTS.get(16));
        imGuiImplGlfw.init(handle, true);
        imGuiImplGl3.init();
    }

    public static void NativeNewFrame() {
        imGuiImplGlfw.newFrame();
        ImGui.newFrame();
    }

    public static void NativeEndFrame() {
        ImGui.render();
        imGuiImplGl3.renderDrawData(ImGui.getDrawData());

        // Rendering platform windows can switch GLFW contexts, so the current one is saved and
        // restored around it; create itself sets only DockingEnable.
        if (ImGui.getIO().hasConfigFlags(ImGuiConfigFlags.ViewportsEnable)) {
            final long pointer = GLFW.glfwGetCurrentContext();
            ImGui.updatePlatformWindows();
            ImGui.renderPlatformWindowsDefault();
            GLFW.glfwMakeContextCurrent(pointer);
        }
    }

    /**
     * This one doesnt use the tasks List and instead runs immediately
     * @param runnable for window init
     */
    public static void draw(@NotNull RenderInterface runnable) {
        // Runs on the caller's thread at once, outside the newFrame and render pair that
        // RenderAllTasks wraps around queued tasks.
        runnable.render(ImGui.getIO());
    }
}
