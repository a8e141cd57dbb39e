package io.github.lorlabex.hermesVpn.util.io.pem;

/**
 * What PemObjectGenerator produces; nothing in the app reads its contents.
 */
public class PemObject {
}
