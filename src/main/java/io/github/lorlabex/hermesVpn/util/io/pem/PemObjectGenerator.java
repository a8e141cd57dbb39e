/*
 * Single-method contract for anything that builds a PemObject, failing with
 * PemGenerationException.
 */
package io.github.lorlabex.hermesVpn.util.io.pem;

public abstract interface PemObjectGenerator
{
    public abstract PemObject generate()
            throws PemGenerationException;
}
