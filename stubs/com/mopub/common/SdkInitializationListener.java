// Stand-in for the MoPub SDK's com.mopub.common.SdkInitializationListener.
package com.mopub.common;

/**
 * Empty here; MoPub's declares onInitializationFinished().
 */
public interface SdkInitializationListener {
}
