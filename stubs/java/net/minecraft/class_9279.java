// Stand-in for the game's custom data component: a compound kept apart from its callers' copies.
package net.minecraft;

import java.util.HashMap;

public record class_9279(class_2487 nbt) {
    public class_2487 method_57461() {
        return new class_2487(new HashMap<>(nbt.values()));
    }

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(new class_2487(new HashMap<>(nbt.values())));
    }
}
