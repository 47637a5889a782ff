package com.ironsource.adqualitysdk.sdk.functions;

// What the script interpreter passes along with each call.
public class FunctionContext {
}
