/*
 * Shared static index and offset plus a lock, with an unpack hook that hands back its input array.
 */
package com.ironsource.adqualitysdk.sdk.functions;

// Stand-in: holds the state that MacroFunctionHandler.decodeXor works on, and decodes nothing.
final class XorDecoder {

    static final Object lock = new Object();

    static int index;

    static int offset;

    // Gives back the chars that it is given.
    static char[] unpack(long key, char[] chars, int variant) {
        // Returns the same array object, not a copy, so key and variant have no effect.
        return chars;
    }

    private XorDecoder() {
    }
}
