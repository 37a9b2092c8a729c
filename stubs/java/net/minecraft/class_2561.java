// Stand-in for the game's text: a literal, or a translation key read through the loaded lang texts.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    static class_5250 method_43470(String literal) {
        return new class_5250(literal, false);
    }
}
