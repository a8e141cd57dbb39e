/*
 * Contract for encoders that work with an OutputStream: encode and both decode forms take bytes or
 * a string, return an int and may throw IOException.
 */
package io.github.lorlabex.hermesVpn.util.encoders;

import java.io.IOException;
import java.io.OutputStream;

public abstract interface Encoder
{
    public abstract int encode(byte[] data, int off, int length, OutputStream out)
            throws IOException;

    public abstract int decode(byte[] data, int off, int length, OutputStream out)
            throws IOException;

    public abstract int decode(String data, OutputStream out)
            throws IOException;
}
