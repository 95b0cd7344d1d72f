// Stand-in for the Pgyer update SDK (update service, not rebuilt): registering checks nothing.
package com.pgyersdk.update;

public class PgyUpdateManager {

    public static class Builder {

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            return this;
        }

        public void register() {
        }
    }
}
