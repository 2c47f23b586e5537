package basics.observable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import fxtest.Fx;

class ObservableListsTest {

    private static List<String> all(String regex, String text) {
        List<String> found = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(text);
        while (m.find()) {
            found.add(m.group(1));
        }
        return found;
    }

    @Test
    void list03ReportsUpdatesOfNameAndSelected() throws Exception {
        String out = Fx.out(() -> ObservableList03.main(new String[0]));
        assertEquals(List.of("1", "0", "0", "1", "0"), all("Element at position (\\d) updated", out));
        assertEquals(List.of("Mickey", "Minnie", "Minnie", "Mickey", "Minnie"), all("--- name     = (\\w+)", out));
        assertEquals(List.of("false", "false", "true", "true", "false"), all("--- selected = (\\w+)", out));
    }

    @Test
    void list04ReportsUpdatesThenRemovalAndReAdding() throws Exception {
        String out = Fx.out(() -> ObservableList04.main(new String[0]));
        assertEquals(List.of("0", "1", "1"), all("MyCircle property at position (\\d) updated", out));
        assertEquals(List.of("1.000000", "2.000000", "4.000000"), all("--- radius   = ([\\d.]+)", out));
        assertTrue(out.contains("--- Change detected: { [Circle(c2) [radius=  4.0] [selected = true] ...] removed at 1 }"), out);
        assertTrue(out.contains("--- Change detected: { [Circle(c2) [radius=  4.0] [selected = true] ...] added at 3 }"), out);
    }

    @Test
    void subListRemovalIsMirroredIntoTheList() throws Exception {
        String out = Fx.out(() -> ObservableSubList01.main(new String[0]));
        assertTrue(out.replace("\r", "").endsWith("After removal..\nList : [a, b, c, x, z]\nSubList : [x, z]\n"), out);
    }
}
