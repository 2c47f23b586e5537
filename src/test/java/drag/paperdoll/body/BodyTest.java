package drag.paperdoll.body;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class BodyTest {

    @Test
    void getBodyGivesOneSharedElement() {
        BodyElement body = Body.getBody();
        assertNotNull(body);
        assertSame(body, Body.getBody());
    }
}
