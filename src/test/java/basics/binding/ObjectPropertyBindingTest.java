package basics.binding;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import fxtest.Fx;

class ObjectPropertyBindingTest {

    @Test
    void reportsEachColourChangeOfTheSelectedLight() throws Exception {
        String out = Fx.out(() -> ObjectPropertyBinding.main(new String[0]));
        List<String> changes = Arrays.stream(out.split("\\R")).filter(l -> l.startsWith("--- "))
                .collect(Collectors.toList());
        assertEquals(List.of(
                "--- Old color = null", "--- New color = 0x000000ff",
                "--- Old color = 0x000000ff", "--- New color = 0xff0000ff",
                "--- Old color = 0xff0000ff", "--- New color = 0xffffffff",
                "--- Old color = 0xffffffff", "--- New color = 0x0000ffff"), changes);
    }
}
