/*
 * Empty class with no members; PlatformSdk.getScreenInfo declares it as its return type.
 */
package com.calnelor.platform.common;

public class SpecialScreen {
}
