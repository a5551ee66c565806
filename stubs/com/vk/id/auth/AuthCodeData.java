// Stand-in for the VK ID SDK (sign-in, not served by any registry): an auth code, which this
// stand-in never hands out.
package com.vk.id.auth;

public final class AuthCodeData {
}
