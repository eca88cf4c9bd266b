// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world;

public interface InteractionResult {
    InteractionResult SUCCESS = new Success();
    InteractionResult FAIL = new Fail();
    InteractionResult PASS = new Pass();
    default boolean consumesAction() {
        return this instanceof Success;
    }
    record Success() implements InteractionResult {
    }
    record Fail() implements InteractionResult {
    }
    record Pass() implements InteractionResult {
    }
}
