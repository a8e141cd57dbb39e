package io.github.lorlabex.hermesVpn.model.json;

/**
 * The credentials of the logout call: the same username and password as SendLoginRequest.
 */
public class RequestLoginJson extends SendLoginRequest {
}
