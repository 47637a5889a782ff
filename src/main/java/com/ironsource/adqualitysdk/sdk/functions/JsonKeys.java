/*
 * Collects the export's key strings in one holder that cannot be instantiated, so writer and
 * readers use the same spelling.
 */
package com.ironsource.adqualitysdk.sdk.functions;

// The keys that MacroFunctionHandler's JSON export writes its values under.
final class JsonKeys {

    static final String VALUE_ONE = "valueOne";

    static final String VALUE_TWO = "valueTwo";

    static final String VALUE_FOUR = "valueFour";

    static final String VALUE_FIVE = "valueFive";

    static final String VALUE_SIX = "valueSix";

    static final String VALUE_SEVEN = "valueSeven";

    static final String VALUE_EIGHT = "valueEight";

    static final String VALUE_NINE = "valueNine";

    static final String VALUE_TEN = "valueTen";

    /**
     * A private constructor blocks instances, so the keys are only reached statically.
     */
    private JsonKeys() {
    }
}
