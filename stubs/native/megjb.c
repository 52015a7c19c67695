/* Stand-in for the billing service's native library "megjb" that ApplicationChinaMobile loads:
 * an empty shared library, so that System.loadLibrary("megjb") succeeds. */
