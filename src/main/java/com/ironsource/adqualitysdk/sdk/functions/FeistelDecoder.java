/*
 * Keeps shared static counters and a lock for one caller. Its two helpers return their input
 * unchanged.
 */
package com.ironsource.adqualitysdk.sdk.functions;

// Stand-in: holds the state that MacroFunctionHandler.decodeBlocks works on, and decodes nothing.
final class FeistelDecoder {

    static final Object lock = new Object();

    static int index;

    static int left;

    static int right;

    // Leaves the keys as they are.
    static void reorderKeys(int[] keys) {
    }

    // Gives back its argument.
    static int roundFunction(int value) {
        // Identity: roundFunction(7) returns 7, so no round changes left or right.
        return value;
    }

    private FeistelDecoder() {
    }
}
