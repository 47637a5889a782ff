/*
 * Holds twelve string slots that callers read and write by function name, and can also export some
 * of them as a JSON object. callFunction turns the name into an index from 0 to 24: it first
 * switches on name.hashCode(), then confirms the match by comparing the name with a string rebuilt
 * by decodeXor or decodeBlocks. A second switch then runs the matching setter, getter or toJson.
 * Every accessor also updates the static counters branchSeed and branchCounter, which all
 * instances share. Both decoders work on static fields of XorDecoder or FeistelDecoder and so hold
 * that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.functions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FunctionHandler so a caller can reach this object's state by function name alone.
 * callFunction is the only public entry point and every other method is private.
 */
public class MacroFunctionHandler extends BaseFunction implements FunctionHandler {

    /**
     * Shared by every instance and thread with no synchronization, and it starts at 1. Each write
     * adds a positive constant to a counter that is already non-negative and reduces the sum
     * modulo 128, so after the first write the value stays in 0..127.
     */
    private static int branchSeed = 1;

    /**
     * Mixed into every character after the fourth in decodeXor; because the product is cast to
     * char there, only its low 16 bits affect the result.
     */
    private static long xorKey = -7612144097639490785L;

    /**
     * Partner counter to branchSeed, starting at the Java default of 0; the accessors read one
     * counter and write the other, often both in turn.
     */
    private static int branchCounter;

    /**
     * Key schedule for decodeBlocks, which works on a clone of it. A non-empty data array needs at
     * least 18 entries here, because indices 16 and 17 are read after the rounds.
     */
    private static int[] blockKeys = {};

    /**
     * Each value field stays null until its setter runs; in the code shown, only the setters
     * reached from callFunction assign them.
     */
    private String valueTwelve;

    private String valueEleven;

    private String valueTen;

    private String valueEight;

    private String valueSix;

    private String valueNine;

    private String valueSeven;

    private String valueFour;

    private String valueOne;

    private String valueThree;

    private String valueTwo;

    private String valueFive;

    /**
     * Stores the value; of the two writes to branchCounter, only the second stays visible.
     * Example: with branchSeed 1, branchCounter becomes 56 and then 58.
     */
    private void setValueOne(String value) {
        int seed = branchSeed;
        int first = seed + 55;
        branchCounter = first % 128;
        valueOne = value;
        int second = seed + 57;
        branchCounter = second % 128;
    }

    /**
     * Reads the field between the two counter writes. Example: with branchSeed 1, branchCounter
     * becomes 50 and then 54.
     */
    private String getValueOne() {
        int seed = branchSeed;
        int first = seed + 49;
        branchCounter = first % 128;
        String value = valueOne;
        int second = seed + 53;
        branchCounter = second % 128;
        if (second % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reads branchCounter and writes branchSeed first, the opposite direction to setValueOne, so
     * calls to different accessors keep moving both counters.
     */
    private void setValueFour(String value) {
        int first = branchCounter + 117;
        // The chained assignment makes seed and branchSeed the same value, and that value feeds
        // the second update. Example: branchCounter 0 gives 117 for both, then branchCounter
        // becomes 236 % 128 = 108.
        int seed = branchSeed = first % 128;
        valueFour = value;
        int second = seed + 119;
        branchCounter = second % 128;
        if (second % 2 != 0) {
            throw null;
        }
    }

    private String getValueFour() {
        int first = branchCounter + 69;
        int seed = first % 128;
        branchSeed = seed;
        String value;
        if (first % 2 == 0) {
            value = valueFour;
            int trap = 14 / 0;
        } else {
            value = valueFour;
        }
        seed += 71;
        branchCounter = seed % 128;
        return value;
    }

    private void setValueTwo(String value) {
        // Both counter updates start from the same snapshot of branchCounter and both write
        // branchSeed, so only the second value stays. Example: a snapshot of 0 gives 19 and then
        // 105.
        int seed = branchCounter;
        int first = seed + 19;
        branchSeed = first % 128;
        valueTwo = value;
        int second = seed + 105;
        branchSeed = second % 128;
        if (second % 2 == 0) {
            ((MacroFunctionHandler) null).superHashCode();
            throw null;
        }
    }

    private String getValueTwo() {
        int seed = branchSeed;
        int first = seed + 3;
        branchCounter = first % 128;
        String value = valueTwo;
        int second = seed + 87;
        branchCounter = second % 128;
        if (second % 2 != 0) {
            int trap = 9 / 0;
        }
        return value;
    }

    private void setValueThree(String valueThree) {
        int seed = branchCounter;
        int first = seed + 83;
        branchSeed = first % 128;
        this.valueThree = valueThree;
        int second = seed + 117;
        branchSeed = second % 128;
    }

    /**
     * Declared as returning Object although the field is a String; callFunction returns Object
     * anyway, so no cast is needed.
     */
    private Object getValueThree() {
        int seed = branchSeed;
        int first = seed + 115;
        branchCounter = first % 128;
        String valueThree = this.valueThree;
        int second = seed + 119;
        branchCounter = second % 128;
        if (second % 2 != 0) {
            throw null;
        }
        return valueThree;
    }

    private void setValueFive(String value) {
        int first = branchCounter + 29;
        branchSeed = first % 128;
        int firstParity = first % 2;
        valueFive = value;
        if (firstParity == 0) {
            throw null;
        }
    }

    private String getValueFive() {
        int seed = branchCounter;
        int first = seed + 119;
        branchSeed = first % 128;
        if (first % 2 == 0) {
            ((MacroFunctionHandler) null).superHashCode();
            throw null;
        }
        String value = valueFive;
        seed += 11;
        branchSeed = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
        return value;
    }

    private void setValueSix(String value) {
        int first = branchSeed + 119;
        branchCounter = first % 128;
        int firstParity = first % 2;
        valueSix = value;
        if (firstParity != 0) {
            ((MacroFunctionHandler) null).superHashCode();
            throw null;
        }
    }

    private String getValueSix() {
        int first = branchSeed + 75;
        int seed = first % 128;
        branchCounter = seed;
        if (first % 2 != 0) {
            throw null;
        }
        String value = valueSix;
        seed += 105;
        branchSeed = seed % 128;
        return value;
    }

    private void setValueSeven(String value) {
        int seed = branchSeed;
        int first = seed + 93;
        branchCounter = first % 128;
        valueSeven = value;
        int second = seed + 29;
        branchCounter = second % 128;
    }

    private String getValueSeven() {
        int first = branchSeed + 5;
        branchCounter = first % 128;
        if (first % 2 != 0) {
            throw null;
        }
        return valueSeven;
    }

    private void setValueEight(String value) {
        // Example: with branchSeed 1, first is 106 and becomes branchCounter, then 106 + 87 = 193
        // leaves branchSeed at 65.
        int first = branchSeed + 105;
        int seed = branchCounter = first % 128;
        valueEight = value;
        int second = seed + 87;
        branchSeed = second % 128;
    }

    private String getValueEight() {
        int first = branchCounter + 111;
        int seed = first % 128;
        branchSeed = seed;
        if (first % 2 == 0) {
            throw null;
        }
        String value = valueEight;
        seed += 109;
        branchCounter = seed % 128;
        return value;
    }

    private void setValueNine(String value) {
        int first = branchSeed + 19;
        int seed = branchCounter = first % 128;
        valueNine = value;
        int second = seed + 59;
        branchSeed = second % 128;
    }

    private String getValueNine() {
        // Same chained pattern the other way round: with branchCounter 0, branchSeed becomes 81
        // and branchCounter becomes 120.
        int first = branchCounter + 81;
        int seed = branchSeed = first % 128;
        String value = valueNine;
        int second = seed + 39;
        branchCounter = second % 128;
        return value;
    }

    private void setValueTen(String value) {
        int seed = branchSeed;
        int first = seed + 3;
        branchCounter = first % 128;
        int firstParity = first % 2;
        valueTen = value;
        if (firstParity != 0) {
            ((MacroFunctionHandler) null).superHashCode();
            throw null;
        }
        seed += 63;
        branchCounter = seed % 128;
    }

    private String getValueTen() {
        int first = branchSeed + 69;
        branchCounter = first % 128;
        int firstParity = first % 2;
        String value = valueTen;
        if (firstParity != 0) {
            int trap = 56 / 0;
        }
        return value;
    }

    private void setValueEleven(String value) {
        int seed = branchSeed;
        int first = seed + 81;
        branchCounter = first % 128;
        int firstParity = first % 2;
        valueEleven = value;
        if (firstParity != 0) {
            ((MacroFunctionHandler) null).superHashCode();
            throw null;
        }
        seed += 25;
        branchCounter = seed % 128;
    }

    /**
     * Returns the field untouched after one counter update; it appears in the dispatcher at index
     * 21.
     */
    private Object getValueEleven() {
        int first = branchSeed + 81;
        branchCounter = first % 128;
        if (first % 2 != 0) {
            ((MacroFunctionHandler) null).superHashCode();
            throw null;
        }
        return valueEleven;
    }

    private void setValueTwelve(String value) {
        int first = branchCounter + 87;
        int seed = branchSeed = first % 128;
        valueTwelve = value;
        int second = seed + 89;
        branchCounter = second % 128;
        if (second % 2 != 0) {
            int trap = 22 / 0;
        }
    }

    private Object getValueTwelve() {
        int first = branchCounter + 47;
        branchSeed = first % 128;
        if (first % 2 == 0) {
            throw null;
        }
        return valueTwelve;
    }

    // Collects the first ten values (except valueThree) into a JSON object; values are null when unset.
    private JSONObject toJson() {
        // Reads the fields directly rather than through the getters, so the counters change only
        // after all puts. It covers nine slots (one, two, four through ten) and leaves out three,
        // eleven and twelve.
        JSONObject object = new JSONObject();
        try {
            // org.json putOpt stores the entry only when both key and value are non-null, so an
            // unset slot is left out of the object rather than stored as null.
            object.putOpt(JsonKeys.VALUE_ONE, valueOne);
            object.putOpt(JsonKeys.VALUE_FOUR, valueFour);
            object.putOpt(JsonKeys.VALUE_TWO, valueTwo);
            object.putOpt(JsonKeys.VALUE_FIVE, valueFive);
            object.putOpt(JsonKeys.VALUE_SIX, valueSix);
            object.putOpt(JsonKeys.VALUE_SEVEN, valueSeven);
            object.putOpt(JsonKeys.VALUE_EIGHT, valueEight);
            object.putOpt(JsonKeys.VALUE_NINE, valueNine);
            object.putOpt(JsonKeys.VALUE_TEN, valueTen);
        } catch (JSONException ignored) {}
        // The counter update runs after the object is built and does not change its contents.
        int first = branchSeed + 11;
        branchCounter = first % 128;
        if (first % 2 != 0) {
            int trap = 57 / 0;
        }
        return object;
    }

    // Resolves the function name (hash first, then the decoded name) and runs the matching getter or setter.
    @Override
    public final Object callFunction(String name, List<Object> args, FunctionContext context) {
        // Reads branchCounter and stores the reduced sum into branchSeed, as the accessors do;
        // parity selects which of the two hash switches runs.
        int step = branchCounter + 109;
        branchSeed = step % 128;
        int parity = step % 2;
        // Stays -1 unless a confirmed name match sets it; -1 falls to the default case of the
        // final switch, which returns null.
        int index = -1;
        // Each labeled block is closed just before the name check for one function. A break to a
        // label therefore jumps straight to that check, and lookup is the outer exit that leads to
        // the final switch.
        lookup: {
        checkGetValueFour: {
        checkSetValueSeven: {
        checkSetValueEleven: {
        checkGetValueTwo: {
        checkSetValueThree: {
        checkGetValueEleven: {
        checkGetValueTen: {
        checkSetValueTwelve: {
        checkSetValueFour: {
        checkSetValueSix: {
        checkToJson: {
        checkSetValueTwo: {
        checkSetValueNine: {
        checkGetValueOne: {
        checkGetValueTwelve: {
        checkGetValueSeven: {
        checkSetValueTen: {
        checkGetValueFive: {
        checkGetValueNine: {
        checkGetValueSix: {
        checkSetValueEight: {
        checkGetValueThree: {
        checkSetValueFive: {
        checkGetValueEight: {
            if (parity == 0) {
                int hashCode = name.hashCode();
                int trap = 89 / 0;
                switch (hashCode) {
                    case -2118395364:
                        break checkGetValueFour;
                    case -2061646392:
                        break checkSetValueSeven;
                    case -1670022962:
                        break checkSetValueEleven;
                    case -1616003519:
                        break checkGetValueTwo;
                    case -1585083924:
                        break checkSetValueThree;
                    case -1581443134:
                        break checkGetValueEleven;
                    case -1448564938:
                        break checkGetValueTen;
                    case -1295434132:
                        break checkSetValueTwelve;
                    case -1207642840:
                        break checkSetValueFour;
                    case -1027873480:
                        break checkSetValueSix;
                    case -869156349:
                        break checkToJson;
                    case -841872307:
                        break checkSetValueTwo;
                    case -587837303:
                        break checkSetValueNine;
                    case -75693804:
                        break checkGetValueOne;
                    case 476302072:
                        break checkGetValueTwelve;
                    case 684328276:
                        break checkGetValueSeven;
                    case 1014959530:
                        break checkSetValueTen;
                    case 1076166944:
                        break checkGetValueFive;
                    case 1243605525:
                        break checkGetValueNine;
                    case 1330288580:
                        break checkGetValueSix;
                    case 1390601082:
                        break checkSetValueEight;
                    case 1799130848:
                        break checkGetValueThree;
                    case 1850298156:
                        break checkSetValueFive;
                    case 1951713542:
                        break checkGetValueEight;
                    case 1984415776:
                        break;
                    default:
                        break lookup;
                }
            } else {
                // Hashing filters the name cheaply and sends it to a single candidate check.
                // Example: a name hashing to -75693804 breaks out of checkGetValueOne and lands on
                // the check that sets index 1, so getValueOne runs.
                switch (name.hashCode()) {
                    case -2118395364:
                        break checkGetValueFour;
                    case -2061646392:
                        break checkSetValueSeven;
                    case -1670022962:
                        break checkSetValueEleven;
                    case -1616003519:
                        break checkGetValueTwo;
                    case -1585083924:
                        break checkSetValueThree;
                    case -1581443134:
                        break checkGetValueEleven;
                    case -1448564938:
                        break checkGetValueTen;
                    case -1295434132:
                        break checkSetValueTwelve;
                    case -1207642840:
                        break checkSetValueFour;
                    case -1027873480:
                        break checkSetValueSix;
                    case -869156349:
                        break checkToJson;
                    case -841872307:
                        break checkSetValueTwo;
                    case -587837303:
                        break checkSetValueNine;
                    case -75693804:
                        break checkGetValueOne;
                    case 476302072:
                        break checkGetValueTwelve;
                    case 684328276:
                        break checkGetValueSeven;
                    case 1014959530:
                        break checkSetValueTen;
                    case 1076166944:
                        break checkGetValueFive;
                    case 1243605525:
                        break checkGetValueNine;
                    case 1330288580:
                        break checkGetValueSix;
                    case 1390601082:
                        break checkSetValueEight;
                    case 1799130848:
                        break checkGetValueThree;
                    case 1850298156:
                        break checkSetValueFive;
                    case 1951713542:
                        break checkGetValueEight;
                    case 1984415776:
                        // A plain break leaves only the switch, so this hash goes on to the check
                        // right below it, the one for index 0 (setValueOne).
                        break;
                    default:
                        // A hash not listed here skips every check and leaves index at -1.
                        break lookup;
                }
            }
            // The full equals comparison is needed because different strings can share a hashCode;
            // a name that only collides still leaves index at -1.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (name.equals(decodeXor("",
                    elapsedRealtime < 0L ? -1
                    : elapsedRealtime == 0L ? 0 : 1)
                    .intern())) {
                index = 0;
            }
            break lookup;
        }
            if (name.equals(decodeXor("",
                    1 - TextUtils.getOffsetAfter("", 0))
                    .intern())) {
                index = 15;
            }
            break lookup;
        }
            if (name.equals(decodeXor("",
                    (ViewConfiguration.getEdgeSlop() >> 16)
                    + 1).intern())) {
                int next = branchSeed + 25;
                branchCounter = next % 128;
                index = 8;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    15
                    - (ViewConfiguration.getWindowTouchSlop()
                    >> 8)).intern())) {
                // Counter update made only on a confirmed match, before the index is set.
                int next = branchCounter + 51;
                branchSeed = next % 128;
                index = 5;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    8
                    - (android.os.Process.getThreadPriority(0)
                    + 20 >> 6)).intern())) {
                index = 14;
            }
            break lookup;
        }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (name.equals(decodeXor("",
                    elapsedRealtime < 0L ? -1
                    : elapsedRealtime == 0L ? 0 : 1)
                    .intern())) {
                index = 11;
            }
            break lookup;
        }
            if (name.equals(decodeXor("",
                    1
                    - (ViewConfiguration.getKeyRepeatTimeout()
                    >> 16)).intern())) {
                index = 17;
            }
            break lookup;
        }
            if (name.equals(decodeXor("",
                    -ImageFormat.getBitsPerPixel(0))
                    .intern())) {
                int next = branchSeed + 97;
                branchCounter = next % 128;
                index = 9;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    Color.argb(0, 0, 0, 0) + 16).intern())) {
                index = 18;
            }
            break lookup;
        }
            if (name.equals(decodeXor("",
                    1 - KeyEvent.getDeadChar(0, 0)).intern())) {
                int next = branchSeed + 35;
                branchCounter = next % 128;
                index = next % 2 != 0 ? 48 : 13;
            }
            break lookup;
        }
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            if (name.equals(decodeXor("",
                    (packedPositionForGroup < 0L ? -1
                    : packedPositionForGroup == 0L ? 0 : 1) + 1)
                    .intern())) {
                index = 23;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    7
                    - (ViewConfiguration.getJumpTapTimeout() >> 16))
                    .intern())) {
                index = 1;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    Gravity.getAbsoluteGravity(0, 0) + 16).intern())) {
                index = 16;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    13 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                int next = branchCounter + 15;
                branchSeed = next % 128;
                index = 2;
            }
            break lookup;
        }
            if (name.equals(decodeXor("",
                    1 - (ViewConfiguration.getLongPressTimeout() >> 16))
                    .intern())) {
                index = 24;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    (android.os.Process.myTid() >> 22) + 10).intern())) {
                index = 10;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15).intern())) {
                index = 6;
            }
            break lookup;
        }
            int[] data = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (name.equals(decodeBlocks(data,
                    15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))
                    .intern())) {
                index = 22;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    15 - TextUtils.indexOf("", '0')).intern())) {
                index = 19;
            }
            break lookup;
        }
            if (name.equals(decodeXor("",
                    1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                index = 21;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 16).intern())) {
                index = 4;
            }
            break lookup;
        }
            if (name.equals(decodeXor("",
                    -TextUtils.indexOf("", '0')).intern())) {
                index = 3;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    Color.alpha(0) + 11).intern())) {
                index = 20;
            }
            break lookup;
        }
            if (name.equals(decodeBlocks(new int[]{},
                    TextUtils.indexOf("", "", 0, 0) + 12).intern())) {
                int next = branchSeed + 63;
                branchCounter = next % 128;
                index = next % 2 != 0 ? 95 : 12;
            }
            break lookup;
        }
            if (name.equals(decodeXor("",
                    View.MeasureSpec.getSize(0) + 1).intern())) {
                index = 7;
            }
        }
        // Even indexes 0 to 22 call the setters in slot order, odd indexes 1 to 23 call the
        // matching getters, and 24 calls toJson.
        switch (index) {
            case 0:
                // getArgument is inherited from BaseFunction and is asked for argument 0 as a
                // String; the setter's path then breaks and ends at the final return null.
                setValueOne(getArgument(args, 0, String.class));
                break;
            case 1:
                return getValueOne();
            case 2:
                setValueTwo(getArgument(args, 0, String.class));
                break;
            case 3:
                return getValueTwo();
            case 4:
                setValueThree(getArgument(args, 0, String.class));
                break;
            case 5:
                return getValueThree();
            case 6:
                setValueFour(getArgument(args, 0, String.class));
                break;
            case 7:
                return getValueFour();
            case 8:
                setValueFive(getArgument(args, 0, String.class));
                break;
            case 9:
                return getValueFive();
            case 10:
                setValueSix(getArgument(args, 0, String.class));
                break;
            case 11:
                return getValueSix();
            case 12:
                setValueSeven(getArgument(args, 0, String.class));
                break;
            case 13:
                return getValueSeven();
            case 14:
                setValueEight(getArgument(args, 0, String.class));
                break;
            case 15:
                return getValueEight();
            case 16:
                setValueNine(getArgument(args, 0, String.class));
                break;
            case 17:
                return getValueNine();
            case 18:
                setValueTen(getArgument(args, 0, String.class));
                break;
            case 19:
                return getValueTen();
            case 20:
                setValueEleven(getArgument(args, 0, String.class));
                break;
            case 21:
                return getValueEleven();
            case 22:
                setValueTwelve(getArgument(args, 0, String.class));
                break;
            case 23:
                return getValueTwelve();
            case 24:
                return toJson();
            default:
                break;
        }
        // Reached after any setter and for any index that no case handles, including -1.
        return null;
    }

    // XOR-based string decoding; the first four decoded chars act as the rolling key and are dropped.
    private static String decodeXor(String encoded, int variant) {
        // A null input is passed on to XorDecoder.unpack as a null array.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // XorDecoder.index and XorDecoder.offset are static fields shared by every caller, so the
        // loop must run under XorDecoder.lock to keep concurrent decodes from overwriting each
        // other's positions.
        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.unpack(xorKey, chars, variant);
            // The first four unpacked characters are only key material; decoding starts at
            // position 4.
            XorDecoder.index = 4;
            while (XorDecoder.index < decoded.length) {
                XorDecoder.offset = XorDecoder.index - 4;
                // Each character is XORed with one of the first four characters, chosen by index %
                // 4, and with offset * xorKey truncated to 16 bits. Example: at index 5, offset is
                // 1, so the char is XORed with decoded[1] and the low 16 bits of xorKey.
                decoded[XorDecoder.index] = (char) (decoded[XorDecoder.index] ^ decoded[XorDecoder.index % 4] ^ XorDecoder.offset * xorKey);
                XorDecoder.index++;
            }
            // Drops the four key characters, so the result is four shorter than the unpacked
            // array.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    // Decodes pairs of ints with a 16-round Feistel network and keeps the first length chars.
    private static String decodeBlocks(int[] data, int length) {
        String result;
        // FeistelDecoder.index, left and right are static, so the decode must run under
        // FeistelDecoder.lock.
        synchronized (FeistelDecoder.lock) {
            char[] block = new char[4];
            // Each int yields two 16-bit chars, so the output holds twice as many chars as data
            // has ints.
            char[] decoded = new char[data.length << 1];
            // Works on a clone because reorderKeys is applied to the array in place; the clone
            // keeps the static blockKeys unchanged between calls.
            int[] keys = blockKeys.clone();
            FeistelDecoder.index = 0;
            // Consumes data two ints at a time and reads data[index + 1], so data must have an
            // even length.
            while (FeistelDecoder.index < data.length) {
                // Splits the pair into four 16-bit chars and joins them back into two 32-bit
                // halves: left from the first int and right from the second.
                block[0] = (char) (data[FeistelDecoder.index] >> 16);
                block[1] = (char) data[FeistelDecoder.index];
                block[2] = (char) (data[FeistelDecoder.index + 1] >> 16);
                block[3] = (char) data[FeistelDecoder.index + 1];
                FeistelDecoder.left = (block[0] << 16) + block[1];
                FeistelDecoder.right = (block[2] << 16) + block[3];
                // Applied once before the rounds and once after each block to the same clone, so
                // the key order it leaves carries over into the next pair.
                FeistelDecoder.reorderKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // One Feistel round: left is XORed with the round key, its round-function
                    // result is XORed into right, and the halves swap.
                    FeistelDecoder.right = FeistelDecoder.roundFunction(FeistelDecoder.left ^= keys[round]) ^ FeistelDecoder.right;
                    int swap = FeistelDecoder.left;
                    FeistelDecoder.left = FeistelDecoder.right;
                    FeistelDecoder.right = swap;
                }
                // Undoes the swap from the last round, then XORs right with keys[16] and left with
                // keys[17].
                int swap = FeistelDecoder.left;
                FeistelDecoder.left = FeistelDecoder.right;
                FeistelDecoder.right = swap ^ keys[16];
                FeistelDecoder.left ^= keys[17];
                // An unsigned shift moves the top 16 bits down without sign extension; the char
                // cast keeps the low 16 bits for the second and fourth chars.
                block[0] = (char) (FeistelDecoder.left >>> 16);
                block[1] = (char) FeistelDecoder.left;
                block[2] = (char) (FeistelDecoder.right >>> 16);
                block[3] = (char) FeistelDecoder.right;
                FeistelDecoder.reorderKeys(keys);
                // Each pair writes four chars starting at twice its int index. Example: the pair
                // at index 2 fills decoded[4] to decoded[7].
                decoded[FeistelDecoder.index << 1] = block[0];
                decoded[(FeistelDecoder.index << 1) + 1] = block[1];
                decoded[(FeistelDecoder.index << 1) + 2] = block[2];
                decoded[(FeistelDecoder.index << 1) + 3] = block[3];
                FeistelDecoder.index += 2;
            }
            // Keeps only the first length chars; length must be between 0 and data.length * 2, or
            // the String constructor throws an IndexOutOfBoundsException.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    /**
     * Returns the hashCode implementation that this class inherits through BaseFunction.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
