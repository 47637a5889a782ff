/*
 * Gives function handlers a typed way to read script call arguments.
 */
package com.ironsource.adqualitysdk.sdk.functions;

import java.util.List;

public abstract class BaseFunction {

    // The argument at index, as a T.
    protected <T> T getArgument(List<Object> args, int index, Class<T> type) {
        // Fails past the list's end or on a mismatched type; null passes through.
        return type.cast(args.get(index));
    }
}
