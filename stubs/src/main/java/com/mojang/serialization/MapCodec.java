// Stand-in for the host (Minecraft / Fabric).
package com.mojang.serialization;

import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T input);
    public abstract <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    /** Encodes nothing and always decodes to the given value. */
    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                return DataResult.success(value);
            }
            @Override public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return DataResult.success(prefix);
            }
        };
    }
    /** Decodes by handing the input (the value's construction argument) to the factory; encodes nothing. */
    @SuppressWarnings("unchecked")
    public static <P, A> MapCodec<A> of(Function<P, A> factory) {
        return new MapCodec<>() {
            @Override public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                try {
                    return DataResult.success(factory.apply((P) input));
                } catch (ClassCastException e) {
                    return DataResult.error("Wrong input for codec: " + input);
                }
            }
            @Override public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return DataResult.success(prefix);
            }
        };
    }
}
