/*
 * Declares an empty class with no fields or methods.
 */
package io.github.lorlabex.hermesVpn;

public class SSHTunnelService {
}
