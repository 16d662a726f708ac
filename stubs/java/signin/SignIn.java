// Stand-in for the social sign-in SDK that gives the app the signed-in user's profile (not served
// by any registry here). It asks no network: the profile is taken from the Java system property
// "signin.profile", set by the test/start harness, as the JSON the app's Face model parses:
// {"id":"..","name":"..","email":"..","picture":{"data":{"url":".."}}}. Unset: no one is signed in.
package signin;

public class SignIn {
    public static final String PROPERTY = "signin.profile";

    /** The signed-in profile as JSON, or null when no one is signed in. */
    public static String profile() {
        return System.getProperty(PROPERTY);
    }
}
