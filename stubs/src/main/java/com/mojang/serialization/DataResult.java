// Stand-in for the host (Minecraft / Fabric).
package com.mojang.serialization;

import java.util.Optional;

public abstract class DataResult<R> {
    public abstract Optional<R> result();
    /**
     * Gives the message string; DataFixerUpper's error() gives an Error holding a message
     * supplier.
     */
    public abstract Optional<String> error();

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>() {
            @Override public Optional<R> result() {
                return Optional.of(value);
            }
            @Override public Optional<String> error() {
                return Optional.empty();
            }
        };
    }
    public static <R> DataResult<R> error(String message) {
        return new DataResult<>() {
            @Override public Optional<R> result() {
                return Optional.empty();
            }
            @Override public Optional<String> error() {
                return Optional.of(message);
            }
        };
    }
}
