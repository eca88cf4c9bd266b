// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float nextFloat();
    double nextDouble();
    int nextInt(int bound);
    double nextGaussian();

    static RandomSource create() {
        return of(new Random());
    }
    static RandomSource create(long seed) {
        return of(new Random(seed));
    }
    private static RandomSource of(Random random) {
        return new RandomSource() {
            @Override public float nextFloat() {
                return random.nextFloat();
            }
            @Override public double nextDouble() {
                return random.nextDouble();
            }
            @Override public int nextInt(int bound) {
                return random.nextInt(bound);
            }
            @Override public double nextGaussian() {
                return random.nextGaussian();
            }
        };
    }
}
