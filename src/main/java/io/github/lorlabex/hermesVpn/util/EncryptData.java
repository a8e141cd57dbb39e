/*
 * Converts text to and from Base64 with android.util.Base64, using the platform default charset
 * for the bytes.
 */
package io.github.lorlabex.hermesVpn.util;

import android.util.Base64;

public class EncryptData {
    public String encrypt(String value){
        // DEFAULT wraps the output every 76 characters and ends it with a newline; decode accepts
        // that form.
        return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);

    }
    public String decrypt(String base64_code){
        return new String(Base64.decode(base64_code, Base64.DEFAULT));

    }
}
