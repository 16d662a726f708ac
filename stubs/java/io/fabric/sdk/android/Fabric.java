// Stand-in for the crash-reporting SDK's entry point (not served by any registry here): it starts
// nothing and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) { }
}
