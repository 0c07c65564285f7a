package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.cpp.JniHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native library (libcocos2dcpp), which can't be had here: Robolectric
 * runs these in place of JniHelper's native methods. Each call is recorded, name and arguments in
 * order, as "name(arguments)", and printed.
 */
@Implements(JniHelper.class)
public class ShadowJniHelper {
    /**
     * Unlike JniHelper's native methods, which run the game's native code, these calls only land
     * in this static list, which every test fills, so tests clear it before they count.
     */
    public static final List<String> calls = new ArrayList<String>();

    private static void record(String name, Object... args) {
        String arguments = Arrays.deepToString(args);
        // deepToString prints arrays too: putActivitiesPrize(3, {1,2,3}, {100,20,500}) gives "[3,
        // [1, 2, 3], [100, 20, 500]]", and the outer brackets are cut.
        String call = name + "(" + arguments.substring(1, arguments.length() - 1) + ")";
        calls.add(call);
        System.out.println("native " + call);
    }

    @Implementation
    protected static void interactionSuccess() {
        record("interactionSuccess");
    }

    @Implementation
    protected static void interactionFaild() {
        record("interactionFaild");
    }

    @Implementation
    protected static void setPauseCallBackJava(boolean isOpen) {
        record("setPauseCallBackJava", isOpen);
    }

    @Implementation
    protected static void setPurchesButtonEnable(boolean isOpen) {
        record("setPurchesButtonEnable", isOpen);
    }

    @Implementation
    protected static void setGiftTypeAEnable(boolean isOpen) {
        record("setGiftTypeAEnable", isOpen);
    }

    @Implementation
    protected static void setGiftTypeBEnable(boolean isOpen) {
        record("setGiftTypeBEnable", isOpen);
    }

    @Implementation
    protected static void setComplaintsEnable(boolean isOpen) {
        record("setComplaintsEnable", isOpen);
    }

    @Implementation
    protected static void setShowGoldShop(boolean isOpen) {
        record("setShowGoldShop", isOpen);
    }

    @Implementation
    protected static void setSDKExitWindowEnable(boolean isOpen) {
        record("setSDKExitWindowEnable", isOpen);
    }

    @Implementation
    protected static void setLuckOrTime(boolean isOpen) {
        record("setLuckOrTime", isOpen);
    }

    @Implementation
    protected static void putActivitiesPrize(int count, int prizeTypes[], int prizeNumbers[]) {
        record("putActivitiesPrize", count, prizeTypes, prizeNumbers);
    }

    @Implementation
    protected static void setTariffEnable(boolean isOpen) {
        record("setTariffEnable", isOpen);
    }

    @Implementation
    protected static void exitApplication() {
        record("exitApplication");
    }
}
