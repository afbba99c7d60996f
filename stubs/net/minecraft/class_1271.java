// Stand-in for Minecraft 1.20.4's TypedActionResult (net.minecraft.util.TypedActionResult).
package net.minecraft;

public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    public class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_22427(T data) {
        return new class_1271<>(class_1269.SUCCESS, data);
    }

    public static <T> class_1271<T> method_22430(T data) {
        return new class_1271<>(class_1269.PASS, data);
    }

    public T method_5466() {
        return value;
    }

    public class_1269 method_5467() {
        return result;
    }
}
