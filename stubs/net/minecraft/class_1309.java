// Stand-in for Minecraft 1.20.4's LivingEntity (net.minecraft.entity.LivingEntity): the stacks in
// its two hands.
package net.minecraft;

import java.util.List;

public abstract class class_1309 extends class_1297 {
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;

    protected class_1309(class_1937 world) {
        super(world);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? mainHand : offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public Iterable<class_1799> method_5877() {
        return List.of(mainHand, offHand);
    }
}
