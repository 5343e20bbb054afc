/*
 * Opens a screen with two dropdowns, one of letters with nothing chosen and one of numbers
 * starting at 2, and clicks through them. currentlyOpenWidget is static and shared by every
 * dropdown, so each test leaves it null before closing the screen.
 */
package dev.obravia.apis.rendering.widgets;

import static dev.obravia.apis.TestGame.click;
import static dev.obravia.apis.TestGame.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obravia.apis.bundle.client.FaeBundledAPIsClient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class DropdownSelectorWidgetTest {
    static class DropdownScreen extends class_437 {
        final DropdownSelectorWidget<String> letters = addDrawableChild(new DropdownSelectorWidget<>(20, 20, 100, 20, List.of("a", "b", "c"), null));
        final DropdownSelectorWidget<Integer> numbers = addDrawableChild(new DropdownSelectorWidget<>(200, 20, 100, 20, List.of(1, 2), 2));

        DropdownScreen() {
            super(class_2561.method_43473());
        }
    }

    @Test
    void clicksOpenTheListShowItsEntriesAfterTheScreenAndSelectOne() throws Exception {
        DropdownScreen screen = new DropdownScreen();
        List<String> selected = new ArrayList<>();
        // The listener and both mappings are set before open, so the closed button already reads
        // "A", the first letter uppercased, though no value was chosen.
        screen.letters.onChangedListener(selected::add);
        screen.letters.setTooltipMapping(s -> class_2561.method_30163("tip " + s));
        screen.letters.setStringMapping(String::toUpperCase);
        List<? extends class_339> entries = screen.letters.buttons;
        open(screen);
        assertEquals("A", screen.letters.originButton.method_25369().getString());
        assertFalse(entries.get(0).field_22764);

        // 30,25 lies on the letters button, which is 100 by 20 at 20,20.
        click(30, 25);
        assertSame(screen.letters, DropdownSelectorWidget.currentlyOpenWidget);
        assertTrue(FaeBundledAPIsClient.PostScreenRenderTargets.isEmpty());
        for (int i = 0; i < entries.size(); i++) {
            assertTrue(entries.get(i).field_22764);
            // Entries sit 2 pixels in from the button and stack 16 apart from y 40, just under it.
            assertEquals(22, entries.get(i).method_46426());
            assertEquals(40 + 16 * i, entries.get(i).method_46427());
            assertEquals("tip " + "abc".charAt(i), entries.get(i).getTooltip().getContent().getString());
        }

        // y 60 falls in the second entry, 56 to 72, so b is chosen.
        click(30, 60);
        assertEquals("b", screen.letters.getValue());
        // The listener fires once, with the raw value rather than its label.
        assertEquals(List.of("b"), selected);
        assertNull(DropdownSelectorWidget.currentlyOpenWidget);
        assertFalse(entries.get(1).field_22764);
        assertEquals("B", screen.letters.originButton.method_25369().getString());
        open(null);
    }

    @Test
    void openingOneDropdownClosesTheOther() throws Exception {
        DropdownScreen screen = new DropdownScreen();
        List<? extends class_339> letters = screen.letters.buttons;
        open(screen);
        click(30, 25);
        assertTrue(letters.get(0).field_22764);

        // Opening the numbers dropdown shuts the letters list; a second click on it shuts it
        // again.
        click(210, 25);
        assertSame(screen.numbers, DropdownSelectorWidget.currentlyOpenWidget);
        assertFalse(letters.get(0).field_22764);
        click(210, 25);
        assertNull(DropdownSelectorWidget.currentlyOpenWidget);
        open(null);
    }
}
