// Stand-in for the Luban image compression library (not served by Maven Central): only the members this app calls.
package top.zibin.luban;

/**
 * Says whether the file at path is to be compressed; false hands the original file on unchanged.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
