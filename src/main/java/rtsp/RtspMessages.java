/*
 * Maps RTSP method names to codes and back, and parses header values. It reads Public lists into
 * codes, Session headers into an id and a timeout, and Basic or Digest challenges into realm and
 * nonce. It also takes credentials from a URI's user info, and resolve turns a track's control
 * into an absolute URI.
 */
package rtsp;

import auth.Credentials;

import checks.Checks;

import core.MalformedDataException;

import rtspevents.SessionHeader;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parts of RTSP messages. Methods go by code, 1 to 12, in the order of METHODS. */
public final class RtspMessages {
    private static final String[] METHODS = {"ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};
    private static final Pattern AUTH_PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    /**
     * Group 1 is the status code.
     */
    public static final Pattern statusLinePattern = Pattern.compile("RTSP/1\\.0 (\\d+) .+");
    /**
     * Group 1 is the method name, group 2 the request URI.
     */
    public static final Pattern requestLinePattern = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    public static final String lineSeparator = "\r\n";

    public static String methodToString(int method) {
        // A code outside 1 to 12 throws ArrayIndexOutOfBoundsException.
        return METHODS[method - 1];
    }

    public static int parseMethod(String name) {
        // The match is exact and case-sensitive: "PLAY" gives 6, and an unknown name fails the
        // argument check.
        int index = Arrays.asList(METHODS).indexOf(name);
        Checks.checkArgument(index >= 0);
        return index + 1;
    }

    // The codes of the methods that a Public header lists; none when it is absent.
    public static List parsePublicHeader(String value) {
        ArrayList methods = new ArrayList();
        if (value != null) {
            // Names are trimmed, so "OPTIONS, DESCRIBE" gives [4, 2]; one unknown name fails the
            // whole list.
            for (String name : value.split(",")) {
                methods.add(parseMethod(name.trim()));
            }
        }
        return methods;
    }

    // "id[;timeout=seconds]"; without a timeout the server keeps the session for 60 s.
    public static SessionHeader parseSessionHeader(String value) {
        String[] parts = value.split(";\\s*timeout=");
        // "abc;timeout=30" gives id abc with 30000 ms; "abc" alone gives 60000 ms.
        return new SessionHeader(parts[0].trim(), parts.length > 1 ? Long.parseLong(parts[1].trim()) * 1000 : 60000);
    }

    public static Credentials parseUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        // Only user info of the form user:password gives credentials; the password may itself
        // contain colons.
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        String[] parts = userInfo.split(":", 2);
        return new Credentials(parts[0], parts[1]);
    }

    // Basic is scheme 1, Digest 2.
    public static RtspSession.AuthInfo parseAuthenticationInfo(String value) {
        int scheme = value.startsWith("Basic ") ? 1 : value.startsWith("Digest ") ? 2 : 0;
        if (scheme == 0) {
            throw MalformedDataException.create("Unsupported authentication: " + value, null);
        }
        HashMap<String, String> parameters = new HashMap<>();
        // Only quoted name="value" pairs are read, so realm or nonce is null when absent or
        // unquoted.
        for (Matcher matcher = AUTH_PARAMETER.matcher(value); matcher.find(); ) {
            parameters.put(matcher.group(1), matcher.group(2));
        }
        return new RtspSession.AuthInfo(scheme, parameters.get("realm"), parameters.get("nonce"));
    }

    // A reference that is not absolute names a path below the base.
    public static Uri resolve(Uri base, String reference) {
        Uri uri = Uri.parse(reference);
        // A base ending in /stream with "track1" gives /stream/track1; the reference is appended
        // without encoding.
        return uri.isAbsolute() ? uri : base.buildUpon().appendEncodedPath(reference).build();
    }
}
