// Stand-in for the crash-reporting kit (not served by any registry here): nothing is reported.
package com.crashlytics.android;

public class Crashlytics {
}
