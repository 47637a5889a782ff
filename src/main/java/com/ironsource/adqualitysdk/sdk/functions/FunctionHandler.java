/*
 * Defines the single entry point through which named script calls reach a handler.
 */
package com.ironsource.adqualitysdk.sdk.functions;

import java.util.List;

// Called by the script interpreter with a function's name and arguments; null when the name is not handled.
public interface FunctionHandler {

    Object callFunction(String name, List<Object> args, FunctionContext context);
}
