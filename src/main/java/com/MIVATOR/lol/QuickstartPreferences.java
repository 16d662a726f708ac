/*
 * RegistrationIntentService writes SENT_TOKEN_TO_SERVER as a preference and sends
 * REGISTRATION_COMPLETE as the action of a local broadcast.
 */
package com.MIVATOR.lol;

/**
 * Constant key strings. Their values must match wherever they are written and read.
 */
public class QuickstartPreferences {
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
