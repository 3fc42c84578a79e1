// Stand-in for the ad SDK's description of a shown ad, which can't be had here; nothing reads it.
package com.anythink.core.api;

public class ATAdInfo {
}
