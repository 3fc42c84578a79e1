// Stand-in for the ad SDK's error, which can't be had here; the stand-in ad SDK never fails.
package com.anythink.core.api;

public class AdError {
}
