package io.github.lorlabex.hermesVpn.util.io.pem;

import java.io.IOException;

/**
 * Failure to generate a PemObject.
 */
public class PemGenerationException extends IOException {
    public PemGenerationException(String message) {
        super(message);
    }
}
