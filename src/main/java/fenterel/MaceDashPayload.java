/*
 * Client-to-server payload that only signals a dash request; its lone boolean carries no meaning,
 * and the codec writes and reads it so the record can travel as a registered packet type.
 */
package fenterel;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record MaceDashPayload(boolean dummy) implements class_8710 {
    public static final class_8710.class_9154<MaceDashPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655(MaceEnchantRuins.MOD_ID, "dash")
    );

    /**
     * The codec reads the boolean back through the record constructor, so encoding and decoding
     * stay symmetric.
     */
    public static final class_9139<class_9129, MaceDashPayload> CODEC =
            class_9139.method_56434(class_9135.field_48547, MaceDashPayload::dummy, MaceDashPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
