// Stand-in for the CheckVersionLib library (not served by Maven Central): only the members this app calls.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/**
 * Request headers of the version check, sent as they were put.
 */
public class HttpHeaders extends LinkedHashMap<String, String> {
}
