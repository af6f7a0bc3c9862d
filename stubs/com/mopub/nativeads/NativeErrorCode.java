// Stand-in for the MoPub SDK's com.mopub.nativeads.NativeErrorCode: only the code the stand-ins report.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
