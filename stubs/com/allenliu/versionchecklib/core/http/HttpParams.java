// Stand-in for the CheckVersionLib library (not served by Maven Central): only the members this app calls.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/**
 * Request parameters of the version check, sent as the query of the GET request.
 */
public class HttpParams extends LinkedHashMap<String, Object> {
}
