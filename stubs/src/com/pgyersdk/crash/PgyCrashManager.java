// Stand-in for the Pgyer crash-report SDK (report service, not rebuilt): no reports are sent.
package com.pgyersdk.crash;

public class PgyCrashManager {

    public static void register() {
    }

    public static void unregister() {
    }
}
