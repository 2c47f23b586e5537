package basics.lambda.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import fxtest.Fx;

class MixinsTest {

    static class Cat implements Meowler, Purrable, Roarable {
    }

    @Test
    void anImplementingClassGetsAllThreeMethods() throws Exception {
        Cat cat = new Cat();
        String out = Fx.out(() -> {
            cat.meow();
            cat.purr();
            cat.roar();
        });
        assertEquals("MeeeeOww!\nPurrrrrrr...\nRoar!!\n", out.replace("\r", ""));
    }
}
