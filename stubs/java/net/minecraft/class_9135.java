// Stand-in for the game's packet codecs: the boolean one.
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, Boolean> field_48547 = new class_9139<>() {
        @Override
        public Boolean decode(class_9129 buf) {
            return buf.bytes.get() != 0;
        }

        @Override
        public void encode(class_9129 buf, Boolean value) {
            buf.bytes.put((byte) (value ? 1 : 0));
        }
    };
}
