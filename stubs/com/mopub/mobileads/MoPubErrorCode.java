// Stand-in for the MoPub SDK's com.mopub.mobileads.MoPubErrorCode: only the code the stand-ins report.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
