/*
 * Checks ImGuiImpl against the game window: its font table, the task queue that execute fills and
 * RenderAllTasks drains, the immediate draw call, and the ImGuiDrawing helpers for font scale,
 * text size, empty vectors and rects. ImGuiImpl is created once and reused by every test.
 */
package dev.obravia.apis.imgui;

import static dev.obravia.apis.TestGame.client;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import dev.obravia.apis.faelib.apis.FaeImGuiAPI;
import dev.obravia.apis.imgui.mixin.imgui.ImRectMixin;

import imgui.ImGui;
import imgui.ImVec2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ImGuiImplTest {
    @BeforeAll
    static void create() throws Exception {
        // On any other architecture the whole class is skipped instead of failing.
        assumeTrue(List.of("amd64", "x86_64").contains(System.getProperty("os.arch")), "imgui-java has Linux natives for x86_64 only");
        // io is static, so a non-null value means ImGuiImpl was already created on this client.
        if (ImGuiImpl.io == null) {
            ImGuiImpl.create(client().method_22683().method_4490());
        }
    }

    @Test
    void createLoadsEveryFontSizeAndQueuedTasksDrawOneFrame() {
        for (int size = 5; size <= 50; size++) {
            assertNotNull(ImGuiImpl.FONTS.get(size));
        }
        // Sizes 5 through 50 inclusive make 46 fonts, so no other sizes are loaded.
        assertEquals(46, ImGuiImpl.FONTS.size());

        List<Long> fonts = new ArrayList<>();
        ImGuiImpl.execute(io -> {
            fonts.add(ImGui.getFont().ptr);
            ImGui.begin("task");
            ImGui.text("drawn");
            ImGui.end();
        });
        // execute only queues the task; nothing runs before RenderAllTasks.
        assertTrue(fonts.isEmpty());
        ImGuiImpl.RenderAllTasks();
        // The queued task runs with the size 16 font active.
        assertEquals(List.of(ImGuiImpl.FONTS.get(16).ptr), fonts);
        // A second call runs nothing, so a task is removed once drawn.
        ImGuiImpl.RenderAllTasks();
        assertEquals(1, fonts.size());

        // draw runs its callback right away, without waiting for RenderAllTasks.
        ImGuiImpl.draw(io -> fonts.add(0L));
        assertEquals(2, fonts.size());
    }

    @Test
    void drawingHelpersInsideAFrame() {
        ImGuiDrawing drawing = new ImGuiDrawing();
        List<Object> seen = new ArrayList<>();
        ImGuiImpl.execute(io -> {
            float base = ImGui.getFont().getScale();
            drawing.PushFontScale(2);
            drawing.PushFontScale(3);
            seen.add(ImGui.getFont().getScale());
            drawing.PopFontScale();
            seen.add(ImGui.getFont().getScale());
            drawing.PopFontScale();
            seen.add(ImGui.getFont().getScale() == base);
            // A third pop on the emptied stack throws; the caught exception itself lands at index
            // 3, which the checks below skip.
            seen.add(assertThrows(NoSuchElementException.class, drawing::PopFontScale));
            ImVec2 size = drawing.CalcTextSize("abc");
            seen.add(size.x > 0 && size.y == 16);
            seen.add(FaeImGuiAPI.calcTextSize("abc").x == size.x);
        });
        ImGuiImpl.RenderAllTasks();
        assertEquals(List.of(3f, 2f, true), seen.subList(0, 3));
        assertEquals(List.of(true, true), seen.subList(4, 6));
        assertEquals("ImGui", new FaeImGuiAPI().name());

        assertTrue(drawing.ImVec2Empty(new ImVec2(0, 4)));
        assertFalse(drawing.ImVec2Empty(new ImVec2(2, 4)));
        assertFalse(drawing.ImVec2Empty(null));
        ImRectMixin rect = new ImRectMixin();
        rect.min = new ImVec2(10, 1);
        rect.max = new ImVec2(4, 1);
        // min.x 10 and max.x 4 give width 6, not -6.
        assertEquals(6, rect.GetWidth());
        // Both y values are 1, so the rect has zero height and counts as empty; moving max.y to 5
        // makes it non-empty.
        assertTrue(drawing.IsEmptyRect(rect));
        rect.max = new ImVec2(4, 5);
        assertFalse(drawing.IsEmptyRect(rect));
        assertFalse(drawing.IsEmptyRect(null));
    }
}
