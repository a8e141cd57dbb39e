package io.github.lorlabex.hermesVpn.model;

/**
 * One entry of the settings call's data; nothing reads its fields.
 */
public class AppSettings {
}
