/*
 * Checks under Robolectric that MacroFunctionHandler, reached through the FunctionHandler
 * interface, answers unknown names with null.
 */
package com.ironsource.adqualitysdk.sdk.functions;

import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MacroFunctionHandlerTest {

    @Test
    public void namesItDoesNotHandleGiveNull() {
        FunctionHandler handler = new MacroFunctionHandler();
        FunctionContext context = new FunctionContext();
        // Covers the empty name, and repeats a name to check that a second identical call still
        // gives null.
        for (String name : new String[]{"unknownFunction", "", "unknownFunction"}) {
            // Passing the name as the assertion message shows which one failed.
            assertNull(name, handler.callFunction(name, Collections.<Object>singletonList("value"), context));
        }
    }
}
