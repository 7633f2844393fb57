// Stand-in for the Kwai open SDK's OpenSdkConfig (com.kwai.opensdk.sdk.model.base): how a request opens
// the Kwai app. Only the task flags act here; the app-market and loading settings are accepted and
// have nothing to act on. The SDK is not served here; see the README's list of stand-ins.
package com.kwai.opensdk.sdk.model.base;

public class OpenSdkConfig {
    public final boolean setNewTaskFlag;
    public final boolean setClearTaskFlag;

    private OpenSdkConfig(Builder builder) {
        setNewTaskFlag = builder.setNewTaskFlag;
        setClearTaskFlag = builder.setClearTaskFlag;
    }

    public static class Builder {
        private boolean setNewTaskFlag = true;
        private boolean setClearTaskFlag = true;

        public Builder setGoToMargetAppNotInstall(boolean value) {
            return this;
        }

        public Builder setGoToMargetAppVersionNotSupport(boolean value) {
            return this;
        }

        public Builder setSetNewTaskFlag(boolean value) {
            setNewTaskFlag = value;
            return this;
        }

        public Builder setSetClearTaskFlag(boolean value) {
            setClearTaskFlag = value;
            return this;
        }

        public Builder setShowDefaultLoading(boolean value) {
            return this;
        }

        public OpenSdkConfig build() {
            return new OpenSdkConfig(this);
        }
    }
}
