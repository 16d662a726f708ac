/*
 * Global on/off switch, on by default, that gates every Logs and App log call.
 */
package com.MIVATOR.lol.manra;

public class Config {
    private static boolean log = true;

    public static void setLog(boolean _log) {
        log = _log;
    }

    public static boolean isLog() {
        return log;
    }

}
